package app.ui.songs;

import android.content.Context;

import androidx.lifecycle.LiveData;

import b.o.q;
import b.o.x;

import com.songbook.app.SongRepository;

import app.model.Song;

import java.util.List;

public class SongViewModel extends x {

    public SongRepository repository;
    public q<List<Song>> allSongs;
    public q<List<Song>> searchResults;

    public SongViewModel() {
        allSongs = new q<>();
        searchResults = new q<>();
    }

    /**
     * Builds a new SongRepository on every call and always returns the same allSongs object.
     */
    public LiveData<List<Song>> loadAllSongs(Context context)
    {
        repository = new SongRepository(context);
        allSongs.a(repository.getAllSongs());
        return allSongs;
    }

    /**
     * Same pattern as loadAllSongs; every query goes through the one searchResults object.
     */
    public LiveData<List<Song>> searchSongs(Context context, String query)
    {
        repository = new SongRepository(context);
        searchResults.a(repository.searchSongs(query));
        return searchResults;
    }

}
