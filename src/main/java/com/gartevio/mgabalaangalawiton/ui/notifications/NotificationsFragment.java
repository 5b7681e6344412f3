/*
 * Lists the songs marked as favorites, fed by LiveData from a FavoriteViewModel scoped to this
 * fragment. A delete tap clears the song's favorite flag in the database through
 * DatabaseHelper.setFavorite and removes that row from the adapter's list. A row tap starts
 * ViewLyrics with the song's id.
 */
package com.gartevio.mgabalaangalawiton.ui.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import com.lyrics.app.DatabaseHelper;
import com.lyrics.app.ImageLoader;
import app.ui.favorites.FavoriteAdapter;
import app.ui.favorites.FavoriteViewModel;

import com.gartevio.mgabalaangalawiton.R;
import com.gartevio.mgabalaangalawiton.ViewLyrics;

import app.model.Song;

public class NotificationsFragment extends Fragment implements FavoriteAdapter.OnFavoriteClickListener {

    public FavoriteViewModel notificationsViewModel;
    public RecyclerView notificationsRecycler;
    public FavoriteAdapter notificationsAdapter;
    public DatabaseHelper dbHelper;
    public ImageView backImage;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // onDeleteClick uses dbHelper, so a removal before this method runs throws
        // NullPointerException.
        dbHelper = new DatabaseHelper(requireActivity());
        // Unlike the home screen, this ViewModel is scoped to the fragment itself, so it is
        // created again for each new fragment instance.
        notificationsViewModel =
                new ViewModelProvider(this).get(FavoriteViewModel.class);

        View root = inflater.inflate(R.layout.fragment_notifications, container, false);

        //set backimage
        backImage = root.findViewById(R.id.backImage);
        // This is called on the main thread, so the image load runs at once, after backImage has
        // been looked up.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new ImageLoader().load(R.drawable.ahr, backImage);

            }
        });
        notificationsRecycler = root.findViewById(R.id.recView);
        notificationsRecycler.setHasFixedSize(true);
        notificationsRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
        notificationsAdapter = new FavoriteAdapter();
        notificationsRecycler.setAdapter(notificationsAdapter);
        notificationsAdapter.listener = this;

        // The observer is tied to the view lifecycle, and each emitted favorites list replaces the
        // adapter's songs.
        notificationsViewModel.loadFavoriteSongs(requireActivity()).observe(getViewLifecycleOwner(), favorites -> {
            notificationsAdapter.setSongs(favorites);
        });


        return root;
    }

    @Override
    public void onDeleteClick(int position, Song song) {
        // Passing 0 writes the cleared flag for this songId.
        dbHelper.setFavorite(song.songId, 0);
        // This announces a one-row removal at position and then drops that entry from the
        // adapter's songs. position must be a valid index, or remove throws
        // IndexOutOfBoundsException.
        notificationsAdapter.notifyItemRangeRemoved(position, 1);
        notificationsAdapter.songs.remove(position);
    }

    @Override
    public void onItemClick(int position, Song song) {
        // position is ignored, and the song's songId is passed under the key "id".
        Intent intent = new Intent(requireActivity(), ViewLyrics.class);
        intent.putExtra("id", song.songId);
        startActivity(intent);
    }
}
