/*
 * Shows the main song list as a fragment with a background image, a search box and a RecyclerView.
 * All setup happens in onCreateView. It fetches the activity-scoped SongViewModel and observes the
 * song list from loadAllSongs into the adapter. On each submitted query it swaps in a search
 * observation that overwrites the adapter's rows in place. Row taps open ViewLyrics by song id,
 * and favorite taps flip the flag in the database and in the adapter's row. The static getAdapter
 * lets the anonymous observers reach the adapter field.
 */
package com.gartevio.mgabalaangalawiton.ui.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lyrics.app.DatabaseHelper;
import com.lyrics.app.ImageLoader;
import app.model.Song;
import app.ui.songs.SongAdapter;
import app.ui.songs.SongViewModel;

import com.gartevio.mgabalaangalawiton.R;
import com.gartevio.mgabalaangalawiton.ViewLyrics;

import java.util.ArrayList;
import java.util.List;

public class DashboardFragment extends Fragment implements SongAdapter.OnSongClickListener {

    public androidx.appcompat.widget.SearchView searchView;
    public RecyclerView recyclerView;
    public SongAdapter adapter;
    public SongViewModel viewModel;
    public List<Song> results = new ArrayList<>();
    public DatabaseHelper lyricsStore;
    public ImageView backImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        lyricsStore = new DatabaseHelper(requireActivity());
        // Activity scope means that Search sheets in the same activity get this same SongViewModel
        // instance.
        viewModel = new ViewModelProvider(requireActivity()).get(SongViewModel.class);

        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);

        backImage = view.findViewById(R.id.backImage);

        // Called on the main thread, so the image load runs at once instead of being posted.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new ImageLoader().load(R.drawable.ahr, backImage);
            }
        });

        searchView = view.findViewById(R.id.searchcontainer);

        recyclerView = view.findViewById(R.id.recView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        adapter = new SongAdapter();
        recyclerView.setAdapter(adapter);
        adapter.listener = this;

        viewModel.loadAllSongs(requireActivity()).observe(getViewLifecycleOwner(), new Observer<List<Song>>() {
            @Override
            public void onChanged(List<Song> songsList) {
                results = songsList;
                getAdapter(DashboardFragment.this).setSongs(results);
            }
        });

        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Trims whitespace and strips every apostrophe: " don't " becomes "dont".
                String searchQuery = newText.trim().replaceAll("'", "");
                // Drops this view owner's observers on searchResults, so the search registered
                // next is the only one receiving them.
                viewModel.searchResults.removeObservers(getViewLifecycleOwner());

                viewModel.searchSongs(requireActivity(), searchQuery).observe(getViewLifecycleOwner(), new Observer<List<Song>>() {
                    @Override
                    public void onChanged(List<Song> songs) {
                        SongAdapter adapter = getAdapter(DashboardFragment.this);

                        adapter.songs.clear();
                        adapter.songs.addAll(songs);
                        adapter.notifyDataSetChanged();
                    }
                });

                // true marks the submit as handled. onQueryTextChange returns false, so results
                // change only on submit, not while typing.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        return view;
    }

    @Override
    public void onItemClick(int position, Song song) {
        Intent intent = new Intent(requireActivity(), ViewLyrics.class);
        intent.putExtra("id", song.songId);
        startActivity(intent);
    }

    @Override
    public void onFavoriteClick(int position, Song song) {
        // A favorite value of 0 becomes 1, while 1 or any other nonzero value becomes 0.
        int newStatus = song.favorite == 0 ? 1 : 0;

        lyricsStore.setFavorite(song.songId, newStatus);

        // position indexes adapter.songs, which after a submitted search holds the search results.
        getAdapter(this).songs.get(position).favorite = newStatus;
        getAdapter(this).notifyDataSetChanged();
    }

    public static SongAdapter getAdapter(DashboardFragment fragment){
        return fragment.adapter;
    }
}
