package app.ui.favorites;

import android.content.Context;

import androidx.lifecycle.LiveData;

import b.o.q;
import b.o.x;

import com.songbook.app.SongRepository;

import app.model.Song;

import java.util.List;

public class FavoriteViewModel extends x {

    public SongRepository repository;
    public q<List<Song>> favoriteSongs;

    public FavoriteViewModel() {
        favoriteSongs = new q<>();
    }

    public LiveData<List<Song>> loadFavoriteSongs(Context context)
    {
        // A new SongRepository is created per call, and the same favoriteSongs object is always
        // returned.
        repository = new SongRepository(context);
        favoriteSongs.a(repository.getFavoriteSongs());
        return favoriteSongs;
    }

}
