/*
 * Tests SongRepository directly against the seeded database. They cover title ordering, the
 * favourite flag set and cleared through DatabaseHelper, title-or-lyrics search, and the recent
 * list. The recent list is filled by opening songs through ViewLyricsTest with the clock advanced
 * between opens.
 */
package com.gartevio.mgabalaangalawiton;

import static com.gartevio.mgabalaangalawiton.Screens.idOf;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lyrics.app.DatabaseHelper;
import com.songbook.app.SongRepository;

import app.model.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SongRepositoryTest {

    /**
     * Created fresh for each test method, so no repository state carries over between tests.
     */
    final Context context = RuntimeEnvironment.getApplication();
    final SongRepository repository = new SongRepository(context);

    static List<String> titles(List<Song> songs) {
        List<String> titles = new ArrayList<>();
        for (Song song : songs) titles.add(song.title);
        return titles;
    }

    @Test
    public void seedGivesEverySongByTitleAndFavouritesFollowTheFlag() {
        assertEquals(HomeTabsTest.ALL, titles(repository.getAllSongs()));
        assertEquals(Arrays.asList(), titles(repository.getFavoriteSongs()));

        new DatabaseHelper(context).setFavorite(idOf("Evening Candle"), 1);
        assertEquals(Arrays.asList("Evening Candle"), titles(repository.getFavoriteSongs()));
        // Index 2 in title order is Evening Candle, the song just flagged.
        assertEquals(1, repository.getAllSongs().get(2).favorite);
        new DatabaseHelper(context).setFavorite(idOf("Evening Candle"), 0);
        assertEquals(Arrays.asList(), titles(repository.getFavoriteSongs()));
    }

    /**
     * "WEARY ones" matches only through River of Mercy's lyrics, regardless of case. "up" matches
     * two songs, listed in title order, and the empty query matches all five.
     */
    @Test
    public void searchMatchesTitleOrLyricsIgnoringCaseAndEmptyMatchesAll() {
        assertEquals(Arrays.asList("Song of the Harvest"), titles(repository.searchSongs("harvest")));
        assertEquals(Arrays.asList("River of Mercy"), titles(repository.searchSongs("WEARY ones")));
        assertEquals(Arrays.asList("Amazing Morning", "Bread for the Road"), titles(repository.searchSongs("up")));
        assertEquals(HomeTabsTest.ALL, titles(repository.searchSongs("")));
    }

    /**
     * Each open is expected to stamp last_open with the clock, which moves one second between
     * opens. The later opens of River of Mercy and Amazing Morning overwrite their earlier stamps.
     * That gives River, Amazing, Bread, Evening, Harvest, latest first: five distinct songs within
     * the limit.
     */
    @Test
    public void recentListsOpenedSongsLatestFirstAndAtMostFive() {
        assertEquals(Arrays.asList(), titles(repository.getRecentSongs()));
        String[] opened = {"River of Mercy", "Amazing Morning", "Song of the Harvest", "Evening Candle",
                "Bread for the Road", "Amazing Morning", "River of Mercy"};
        for (String title : opened) {
            ViewLyricsTest.open(idOf(title));
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        assertEquals(Arrays.asList("River of Mercy", "Amazing Morning", "Bread for the Road", "Evening Candle",
                "Song of the Harvest"), titles(repository.getRecentSongs()));
    }
}
