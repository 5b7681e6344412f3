/*
 * Shows song titles in a RecyclerView using the recent-song row layout and reports row taps to a
 * listener. The adapter keeps its own list, which setSongs replaces in full. When a row is tapped,
 * its view holder reads that list at the holder's current adapter position.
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

public class RecentAdapter extends RecyclerView.Adapter {

    public List<Song> songs = new ArrayList<>();
    public OnRecentClickListener listener;

    /**
     * Copies the given items into the adapter's list and redraws all rows. The argument must not
     * be this adapter's own songs list, because clear runs first and would empty it. A null
     * argument makes addAll throw.
     */
    public void setSongs(List<Song> songs) {
        this.songs.clear();
        this.songs.addAll(songs);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.song_item_recent, parent, false);
        return new RecentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecentViewHolder recentViewHolder = (RecentViewHolder) holder;
        recentViewHolder.titleView.setText(this.songs.get(position).title);
    }

    @Override
    public int getItemCount() {
        return this.songs.size();
    }

    public class RecentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleView;
        public View rootView;

        public RecentViewHolder(View itemView){
            super(itemView);
            this.titleView = itemView.findViewById(R.id.title);
            this.rootView = itemView.findViewById(R.id.root);
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener must be assigned before any tap, because it is called without a null
            // check. The position is read at click time, so it reflects any moves since the row
            // was bound.
            listener.onRecentClick(getAdapterPosition(), songs.get(getAdapterPosition()));
        }
    }

    public interface OnRecentClickListener{
        void onRecentClick(int position, Song song);
    }
}
