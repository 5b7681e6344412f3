package com.gartevio.mgabalaangalawiton.bottomsheets;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.o.r;
import b.o.y;

import app.DatabaseHelper;
import app.model.Song;
import app.ui.favorites.FavoriteAdapter;
import app.ui.favorites.FavoriteViewModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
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
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_favorites, container, false);
        return  view;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        // Runs on every show. The cast throws ClassCastException if the dialog is not a
        // c.b.b.b.r.b_2.
        M0().setOnShowListener(dialog -> {
            c.b.b.b.r.b_2 d = (c.b.b.b.r.b_2) dialog;

            FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
            // STATE_EXPANDED is applied after showing, so the list opens at full height each time.
            BottomSheetBehavior.b(bottomSheet).e(BottomSheetBehavior.STATE_EXPANDED);
        });

        lyricsStore = new DatabaseHelper(p());
        // Built from this fragment, whereas Search builds its view model from p().
        favoritesViewModel = new y(this).a(FavoriteViewModel.class);

        favoritesList = view.findViewById(R.id.recView);
        favoritesList.setHasFixedSize(true);
        favoritesList.setLayoutManager(new LinearLayoutManager(p()));

        favoritesAdapter = new FavoriteAdapter();
        favoritesList.setAdapter(favoritesAdapter);

        // Clicks reach onSongClick and onRemoveClick only once this is set.
        favoritesAdapter.listener = Favorites.this;

        // Each delivered list replaces the adapter's contents as a whole.
        favoritesViewModel.getFavorites(p()).a(p(), new r<List<Song>>() {
            @Override
            public void a(List<Song> songsList) {
                favoritesAdapter.setSongs(songsList);
            }
        });
    }

    @Override
    public void onSongClick(int position, Song song) {
        Intent intent = new Intent(p(), ViewLyrics.class);
        intent.putExtra("id", song.songId);
        a(intent);
    }

    @Override
    public void onRemoveClick(int position, Song song) {
        // The favorite flag is cleared in the store first; the two lines below only update the
        // on-screen list.
        lyricsStore.setFavorite(song.songId, 0);

        // Both calls use the same index. Because position is an int, remove picks the by-index
        // overload, not remove(Object).
        favoritesAdapter.a.a(position, 1);
        favoritesAdapter.songs.remove(position);
    }
}
