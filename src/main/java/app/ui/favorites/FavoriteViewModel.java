/*
 * Holds the favorite songs in one MutableLiveData created with the view model. loadFavoriteSongs
 * builds a repository from the given context and sets the fetched list as the value on the calling
 * thread. It returns the same LiveData each time.
 */
package app.ui.favorites;

import android.content.Context;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.songbook.app.SongRepository;

import app.model.Song;

import java.util.List;

public class FavoriteViewModel extends ViewModel {

    public SongRepository repository;
    public MutableLiveData<List<Song>> favoriteSongs;

    public FavoriteViewModel() {
        favoriteSongs = new MutableLiveData<>();
    }

    public LiveData<List<Song>> loadFavoriteSongs(Context context)
    {
        repository = new SongRepository(context);
        favoriteSongs.setValue(repository.getFavoriteSongs());
        return favoriteSongs;
    }

}
