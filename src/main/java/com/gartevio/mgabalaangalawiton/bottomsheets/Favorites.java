/*
 * Lists the songs that FavoriteViewModel.loadFavoriteSongs emits, in a bottom sheet that opens
 * fully expanded. onViewCreated builds the database helper, the view model and the adapter, then
 * observes the loaded list so that each emission replaces the adapter's rows. A row tap opens
 * ViewLyrics for that song's id. A delete tap writes favorite 0 for the song to the database and
 * removes its row from the adapter's list.
 */
package com.gartevio.mgabalaangalawiton.bottomsheets;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lyrics.app.DatabaseHelper;
import app.model.Song;
import app.ui.favorites.FavoriteAdapter;
import app.ui.favorites.FavoriteViewModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.gartevio.mgabalaangalawiton.R;
import com.gartevio.mgabalaangalawiton.ViewLyrics;

import java.util.List;

public class Favorites extends BottomSheetDialogFragment implements FavoriteAdapter.OnFavoriteClickListener {

    public RecyclerView favoritesList;
    public FavoriteAdapter favoritesAdapter;
    public FavoriteViewModel favoritesViewModel;
    public DatabaseHelper lyricsStore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_favorites, container, false);
        return  view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs on every show. The cast throws ClassCastException if the dialog is not a
        // BottomSheetDialog.
        requireDialog().setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;

            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            // Forces the sheet fully open each time it appears, rather than collapsed to its peek
            // height.
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        lyricsStore = new DatabaseHelper(requireActivity());
        // Built from this fragment, whereas Search builds its view model from requireActivity().
        favoritesViewModel = new ViewModelProvider(this).get(FavoriteViewModel.class);

        favoritesList = view.findViewById(R.id.recView);
        // Tells RecyclerView that adapter changes never resize the list view itself, so it can
        // skip a full relayout on updates.
        favoritesList.setHasFixedSize(true);
        favoritesList.setLayoutManager(new LinearLayoutManager(requireActivity()));

        favoritesAdapter = new FavoriteAdapter();
        favoritesList.setAdapter(favoritesAdapter);

        // Clicks reach onItemClick and onDeleteClick only once this is set.
        favoritesAdapter.listener = this;

        // Observed with the view's lifecycle owner, so updates stop when the sheet's view is
        // destroyed and a recreated view registers afresh.
        favoritesViewModel.loadFavoriteSongs(requireActivity()).observe(getViewLifecycleOwner(), new Observer<List<Song>>() {
            @Override
            public void onChanged(List<Song> songsList) {
                favoritesAdapter.setSongs(songsList);
            }
        });
    }

    @Override
    public void onItemClick(int position, Song song) {
        Intent intent = new Intent(requireActivity(), ViewLyrics.class);
        // The song is passed only as its songId, under the extra key id.
        intent.putExtra("id", song.songId);
        startActivity(intent);
    }

    @Override
    public void onDeleteClick(int position, Song song) {
        // The store is updated before the row goes, and the row is dropped by index, so position
        // must still match the song's place in favoritesAdapter.songs.
        lyricsStore.setFavorite(song.songId, 0);

        favoritesAdapter.notifyItemRangeRemoved(position, 1);
        favoritesAdapter.songs.remove(position);
    }
}
