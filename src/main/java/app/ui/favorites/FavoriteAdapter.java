/*
 * Lists favorite songs by title and lets each row report either an open tap or a delete tap to one
 * listener. setSongs swaps in a new list and redraws every row. Each holder registers itself on
 * both the row root and the delete icon. The id of the clicked view decides which callback fires.
 */
package app.ui.favorites;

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

public class FavoriteAdapter extends RecyclerView.Adapter {

    public List<Song> songs = new ArrayList<>();
    public OnFavoriteClickListener listener;

    /**
     * Clears and then refills the list the adapter owns, so a call with that same list would empty
     * it. Every row is bound again afterwards.
     */
    public void setSongs(List<Song> songs) {
        this.songs.clear();
        this.songs.addAll(songs);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.song_item_favorite, parent, false);
        return new FavoriteViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) holder;
        favoriteViewHolder.titleView.setText(this.songs.get(position).title);
    }

    @Override
    public int getItemCount() {
        return this.songs.size();
    }

    public class FavoriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleView;
        public View rootView;
        public ImageView deleteIcon;

        public FavoriteViewHolder(View itemView){
            super(itemView);
            this.titleView = itemView.findViewById(R.id.title);
            this.rootView = itemView.findViewById(R.id.root);
            rootView.setOnClickListener(this);

            // The delete icon shares this holder as its click handler, so onClick tells the two
            // views apart by their ids.
            this.deleteIcon = itemView.findViewById(R.id.ic_delete);
            this.deleteIcon.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are only reported: a delete through onDeleteClick leaves this list unchanged
            // until setSongs is called with new data. The listener must be non-null.
            if(view.getId() == R.id.root) {
                listener.onItemClick(getAdapterPosition(), songs.get(getAdapterPosition()));
            }else if(view.getId() == R.id.ic_delete) {
                listener.onDeleteClick(getAdapterPosition(), songs.get(getAdapterPosition()));
            }
        }
    }

    public interface OnFavoriteClickListener{
        void onItemClick(int position, Song song);
        void onDeleteClick(int position, Song song);
    }
}
