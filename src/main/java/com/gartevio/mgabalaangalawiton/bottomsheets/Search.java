/*
 * Shows a bottom sheet, opened fully expanded, that lists the songs from loadAllSongs and narrows
 * the list when a query is submitted. Songs come from an activity-scoped SongViewModel. The full
 * list is observed once, and each submit swaps in a new search observation whose results overwrite
 * the adapter's rows in place. Row taps open ViewLyrics for the song id, and favorite taps flip
 * the song's flag both in the database and in the adapter's copy. The static getAdapter gives the
 * anonymous observers access to the sheet's adapter field.
 */
package com.gartevio.mgabalaangalawiton.bottomsheets;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lyrics.app.DatabaseHelper;
import app.model.Song;
import app.ui.songs.SongAdapter;
import app.ui.songs.SongViewModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.gartevio.mgabalaangalawiton.R;
import com.gartevio.mgabalaangalawiton.ViewLyrics;

import java.util.ArrayList;
import java.util.List;

public class Search extends BottomSheetDialogFragment implements SongAdapter.OnSongClickListener {

    public androidx.appcompat.widget.SearchView searchView;
    public RecyclerView resultsList;
    public SongAdapter searchAdapter;
    public SongViewModel searchViewModel;
    public List<Song> results = new ArrayList<>();
    public DatabaseHelper lyricsStore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_search, container, false);
        return  view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        requireDialog().setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;

            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            // Opens the sheet fully expanded, rather than at its collapsed peek height, on every
            // show.
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        lyricsStore = new DatabaseHelper(requireActivity());
        // Scoped to the activity, so this sheet and a DashboardFragment in the same activity share
        // one SongViewModel, and it outlives the sheet.
        searchViewModel = new ViewModelProvider(requireActivity()).get(SongViewModel.class);

        ImageView backImage = view.findViewById(R.id.backImage);
        searchView = view.findViewById(R.id.searchcontainer);

        resultsList = view.findViewById(R.id.recView);
        resultsList.setHasFixedSize(true);
        resultsList.setLayoutManager(new LinearLayoutManager(requireActivity()));

        searchAdapter = new SongAdapter();
        resultsList.setAdapter(searchAdapter);
        searchAdapter.listener = this;

        searchViewModel.loadAllSongs(requireActivity()).observe(getViewLifecycleOwner(), new Observer<List<Song>>() {
            @Override
            public void onChanged(List<Song> songsList) {
                results = songsList;
                getAdapter(Search.this).setSongs(results);
            }
        });

        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Trims whitespace and removes every apostrophe; e.g. "  it's love " becomes "its
                // love".
                String searchQuery = newText.trim().replaceAll("'", "");
                // Detaches all observers this view's lifecycle owner registered on searchResults
                // before the new search observer is added.
                searchViewModel.searchResults.removeObservers(getViewLifecycleOwner());

                searchViewModel.searchSongs(requireActivity(), searchQuery).observe(getViewLifecycleOwner(), new Observer<List<Song>>() {
                    @Override
                    public void onChanged(List<Song> songs) {
                        SongAdapter adapter = getAdapter(Search.this);

                        // Refills the adapter's own list in place instead of replacing it, then
                        // redraws every row.
                        adapter.songs.clear();
                        adapter.songs.addAll(songs);
                        adapter.notifyDataSetChanged();
                    }
                });

                // Returning true marks the submit as handled, so SearchView skips its default
                // submit action. Typing alone starts no search, because onQueryTextChange returns
                // false.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    @Override
    public void onItemClick(int position, Song song) {
        Intent intent = new Intent(requireActivity(), ViewLyrics.class);
        intent.putExtra("id", song.songId);
        startActivity(intent);
    }

    @Override
    public void onFavoriteClick(int position, Song song) {
        // Only 0 counts as not favorite: 0 becomes 1, while 1 or any other value becomes 0.
        int newStatus = song.favorite == 0 ? 1 : 0;

        lyricsStore.setFavorite(song.songId, newStatus);

        // Mirrors the stored value into the adapter's row at position, so the row redraws with the
        // new status without reloading from the store.
        getAdapter(this).songs.get(position).favorite = newStatus;
        getAdapter(this).notifyDataSetChanged();
    }

    public static SongAdapter getAdapter(Search search){
        return search.searchAdapter;
    }
}
