/*
 * Binds recommended songs to RecyclerView rows, showing only each title, and passes the position
 * and song of a tapped row to an outside listener. Rows use the recommended-song layout. The song
 * list belongs to the adapter and changes only through setSongs or direct access to the field.
 */
package app.ui.discover;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Song;

import com.gartevio.mgabalaangalawiton.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendedAdapter extends RecyclerView.Adapter {

    public List<Song> songs = new ArrayList<>();
    public OnRecommendedClickListener listener;

    /**
     * Replaces the contents of the internal list, not the reference, and then reports a full data
     * change. Passing the internal list itself would leave it empty.
     */
    public void setSongs(List<Song> songs) {
        this.songs.clear();
        this.songs.addAll(songs);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.song_item_recommended, parent, false);
        return new RecommendedViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecommendedViewHolder recommendedViewHolder = (RecommendedViewHolder) holder;
        recommendedViewHolder.titleView.setText(this.songs.get(position).title);
    }

    @Override
    public int getItemCount() {
        return this.songs.size();
    }

    public class RecommendedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleView;
        public View rootView;

        public RecommendedViewHolder(View itemView){
            super(itemView);
            this.titleView = itemView.findViewById(R.id.title);
            this.rootView = itemView.findViewById(R.id.root);
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener must be set first. getAdapterPosition is looked up when the tap
            // happens, and the same index picks the song that is sent along.
            listener.onRecommendedClick(getAdapterPosition(), songs.get(getAdapterPosition()));
        }
    }

    public interface OnRecommendedClickListener{
        void onRecommendedClick(int position, Song song);
    }
}
