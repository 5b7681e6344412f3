/*
 * Keeps the full song list and the latest search results in two separate MutableLiveData objects.
 * Each method builds a repository from the given context, fetches the list synchronously and
 * publishes it with setValue, which must run on the main thread.
 */
package app.ui.songs;

import android.content.Context;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.songbook.app.SongRepository;

import app.model.Song;

import java.util.List;

public class SongViewModel extends ViewModel {

    public SongRepository repository;
    public MutableLiveData<List<Song>> allSongs;
    public MutableLiveData<List<Song>> searchResults;

    public SongViewModel() {
        allSongs = new MutableLiveData<>();
        searchResults = new MutableLiveData<>();
    }

    public LiveData<List<Song>> loadAllSongs(Context context)
    {
        repository = new SongRepository(context);
        allSongs.setValue(repository.getAllSongs());
        return allSongs;
    }

    public LiveData<List<Song>> searchSongs(Context context, String query)
    {
        repository = new SongRepository(context);
        // Each search overwrites the previous results in the same LiveData, so observers see only
        // the latest query.
        searchResults.setValue(repository.searchSongs(query));
        return searchResults;
    }

}
