/*
 * Holds the recent and the recommended song lists as two MutableLiveData objects, both created
 * once in the constructor. Each load method fetches its list from a repository and publishes it
 * into the matching LiveData. It then returns that same object for observers.
 */
package app.ui.discover;

import android.content.Context;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.songbook.app.SongRepository;

import app.model.Song;

import java.util.List;

public class DiscoverViewModel extends ViewModel {

    public SongRepository repository;
    public MutableLiveData<List<Song>> recommendedSongs;
    public MutableLiveData<List<Song>> recentSongs;

    public DiscoverViewModel() {
        recommendedSongs = new MutableLiveData<>();
        recentSongs = new MutableLiveData<>();
    }

    public LiveData<List<Song>> loadRecentSongs(Context context)
    {
        // A new repository is built from the caller's context on every load, and setValue must run
        // on the main thread.
        repository = new SongRepository(context);
        recentSongs.setValue(repository.getRecentSongs());
        return recentSongs;
    }

    public LiveData<List<Song>> loadRecommendedSongs(Context context)
    {
        repository = new SongRepository(context);
        recommendedSongs.setValue(repository.getRecommendedSongs());
        return recommendedSongs;
    }

}
