package app.ui.discover;

import android.content.Context;

import androidx.lifecycle.LiveData;

import b.o.q;
import b.o.x;

import com.songbook.app.SongRepository;

import app.model.Song;

import java.util.List;

public class DiscoverViewModel extends x {

    public SongRepository repository;
    public q<List<Song>> recommendedSongs;
    public q<List<Song>> recentSongs;

    public DiscoverViewModel() {
        recommendedSongs = new q<>();
        recentSongs = new q<>();
    }

    /**
     * Creates a new SongRepository on each call and always returns the recentSongs object.
     */
    public LiveData<List<Song>> loadRecentSongs(Context context)
    {
        repository = new SongRepository(context);
        recentSongs.a(repository.getRecentSongs());
        return recentSongs;
    }

    /**
     * Same as loadRecentSongs, but through recommendedSongs; the repository field ends up holding
     * the latest instance.
     */
    public LiveData<List<Song>> loadRecommendedSongs(Context context)
    {
        repository = new SongRepository(context);
        recommendedSongs.a(repository.getRecommendedSongs());
        return recommendedSongs;
    }

}
