/*
 * Shows each song as a row with its title, its first letter and a favorite icon, and passes taps
 * on the row or the icon to a listener. setSongs replaces the adapter's own list. Binding reads
 * each song's favorite flag to choose one of two drawables, and each holder tells the two tap
 * targets apart by view id.
 */
package app.ui.songs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Song;

import com.gartevio.mgabalaangalawiton.R;

import java.util.ArrayList;
import java.util.List;

public class SongAdapter extends RecyclerView.Adapter {

    public List<Song> songs = new ArrayList<>();
    public OnSongClickListener listener;

    public void setSongs(List<Song> songs) {
        this.songs.clear();
        this.songs.addAll(songs);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.song_item, parent, false);
        return new SongViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SongViewHolder songViewHolder = (SongViewHolder) holder;
        songViewHolder.titleView.setText(this.songs.get(position).title);
        // Takes the first character after trimming surrounding whitespace, so a title of "  River
        // Song" shows "R". A title that is empty or only whitespace throws
        // StringIndexOutOfBoundsException, and a null title throws NullPointerException.
        songViewHolder.initialView.setText(this.songs.get(position).title.trim().substring(0, 1));

        int isFavoriteId = this.songs.get(position).favorite;
        // A favorite value of 0 selects the plain icon. Any other value, such as 1 or -1, selects
        // the highlighted icon.
        int finalFavoriteId = (isFavoriteId == 0) ? R.drawable.favorite : R.drawable.faveorite_selected;
        songViewHolder.getFavoriteIcon(songViewHolder).setImageResource(finalFavoriteId);
    }

    @Override
    public int getItemCount() {
        return this.songs.size();
    }

    public class SongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleView;
        public TextView initialView;
        public View rootView;
        public ImageView favoriteIcon;

        public SongViewHolder(View itemView){
            super(itemView);
            this.titleView = itemView.findViewById(R.id.title);
            this.initialView = itemView.findViewById(R.id.inital);
            this.rootView = itemView.findViewById(R.id.root);
            rootView.setOnClickListener(this);

            this.favoriteIcon = itemView.findViewById(R.id.ic_favorite);
            this.favoriteIcon.setOnClickListener(this);
        }

        /**
         * Returns the icon of the holder passed in, not of this one. The bind code passes the
         * holder itself, so the two are the same.
         */
        public ImageView getFavoriteIcon(SongViewHolder songViewHolder) {
            return songViewHolder.favoriteIcon;
        }

        @Override
        public void onClick(View view) {
            // Favorite taps are only reported. The icon changes only when the row is bound again,
            // for example after setSongs is called with updated favorite values.
            if(view.getId() == R.id.root) {
                listener.onItemClick(getAdapterPosition(), songs.get(getAdapterPosition()));
            }else if(view.getId() == R.id.ic_favorite) {
                listener.onFavoriteClick(getAdapterPosition(), songs.get(getAdapterPosition()));
            }
        }
    }

    public interface OnSongClickListener{
        void onItemClick(int position, Song song);
        void onFavoriteClick(int position, Song song);
    }
}
