/*
 * Robolectric tests of the Home activity's bottom navigation tabs: Discover, Songs, Favourites and
 * About. They mirror what Home2Test checks for the sheets. open builds a new activity after any
 * database writes and taps a tab, while show switches tabs on the same activity and returns the
 * fragment now displayed. Rows are read and tapped through Screens, and opened songs are checked
 * through the ViewLyrics intent's id extra.
 */
package com.gartevio.mgabalaangalawiton;

import static com.gartevio.mgabalaangalawiton.Screens.favorites;
import static com.gartevio.mgabalaangalawiton.Screens.idOf;
import static com.gartevio.mgabalaangalawiton.Screens.idle;
import static com.gartevio.mgabalaangalawiton.Screens.openedLyrics;
import static com.gartevio.mgabalaangalawiton.Screens.refreshesOfASecondSearch;
import static com.gartevio.mgabalaangalawiton.Screens.row;
import static com.gartevio.mgabalaangalawiton.Screens.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartevio.mgabalaangalawiton.ui.dashboard.DashboardFragment;
import com.gartevio.mgabalaangalawiton.ui.home.HomeFragment;
import com.gartevio.mgabalaangalawiton.ui.notifications.NotificationsFragment;
import com.lyrics.app.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.discover.DiscoverViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    Home home;

    /**
     * Builds a new activity on every call, so database changes made before it are seen on the
     * first load.
     */
    View open(int tab) {
        home = Robolectric.buildActivity(Home.class).setup().get();
        return show(tab).requireView();
    }

    /**
     * Idling before the tap lets the navigation finish setting up. Idling after it lets the
     * fragment transaction commit and its data arrive.
     */
    Fragment show(int tab) {
        idle();
        home.findViewById(R.id.nav_view).findViewById(tab).performClick();
        idle();
        return SplashAndHomeTest.shown(home);
    }

    /**
     * In title order, matching the ORDER BY title queries. SongRepositoryTest uses it as the full
     * seed list.
     */
    static final List<String> ALL = Arrays.asList("Amazing Morning", "Bread for the Road", "Evening Candle",
            "River of Mercy", "Song of the Harvest");

    /**
     * Only Evening Candle gets a last_open above 0, so the recent list holds just that song.
     * Recommended order is random, so the titles are sorted before comparing, and a limit of five
     * over five songs returns them all.
     */
    @Test
    public void discoverListsRecentAndRecommendedSongsAndOpensOne() {
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        ContentValues opened = new ContentValues();
        opened.put("last_open", 1000L);
        database.getWritableDatabase().update("tbl_song", opened, "title = ?", new String[]{"Evening Candle"});

        View root = open(R.id.navigation_home);
        RecyclerView recent = root.findViewById(R.id.recRecent);
        RecyclerView recommended = root.findViewById(R.id.recRecommended);
        assertEquals(Collections.singletonList("Evening Candle"), titles(recent));
        List<String> picked = titles(recommended);
        Collections.sort(picked);
        assertEquals(ALL, picked);

        row(recent, 0).performClick();
        assertEquals(idOf("Evening Candle"), openedLyrics(home));
        row(recommended, 2).performClick();
        // The title is read again after the click because the order is random. With all five rows
        // laid out, child index 2 and adapter position 2 are the same row.
        assertEquals(idOf(titles(recommended).get(2)), openedLyrics(home));
    }

    /**
     * Worked case: the first row's initial is "A", from Amazing Morning. Tapping its heart twice
     * sets and then clears the flag, and the icon switches between the two drawables each time.
     */
    @Test
    public void songsTabFiltersTogglesFavouritesAndOpensASong() {
        View root = open(R.id.navigation_dashboard);
        RecyclerView list = root.findViewById(R.id.recView);
        assertEquals(ALL, titles(list));
        assertEquals("A", ((TextView) row(list, 0).findViewById(R.id.inital)).getText().toString());
        assertEquals(R.drawable.favorite, icon(row(list, 0)));

        row(list, 0).findViewById(R.id.ic_favorite).performClick();
        idle();
        assertEquals(Collections.singletonList("Amazing Morning"), favorites());
        assertEquals(R.drawable.faveorite_selected, icon(row(list, 0)));
        row(list, 0).findViewById(R.id.ic_favorite).performClick();
        idle();
        assertEquals(Collections.emptyList(), favorites());
        assertEquals(R.drawable.favorite, icon(row(list, 0)));

        // Trimmed and stripped of quotes, " it's " looks for "its": only the harvest song has it.
        ((SearchView) root.findViewById(R.id.searchcontainer)).setQuery(" it's ", true);
        idle();
        assertEquals(Collections.singletonList("Song of the Harvest"), titles(list));

        row(list, 0).performClick();
        assertEquals(idOf("Song of the Harvest"), openedLyrics(home));
    }

    /**
     * Two favourites are listed by title. Deleting the first removes it from both the list and the
     * database, and tapping the remaining row opens it.
     */
    @Test
    public void favouritesTabRemovesAFavouriteAndOpensOne() {
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        database.setFavorite(idOf("Amazing Morning"), 1);
        database.setFavorite(idOf("River of Mercy"), 1);
        View root = open(R.id.navigation_notifications);
        RecyclerView list = root.findViewById(R.id.recView);
        assertEquals(Arrays.asList("Amazing Morning", "River of Mercy"), titles(list));

        row(list, 0).findViewById(R.id.ic_delete).performClick();
        idle();
        assertEquals(Collections.singletonList("River of Mercy"), titles(list));
        assertEquals(Collections.singletonList("River of Mercy"), favorites());

        row(list, 0).performClick();
        assertEquals(idOf("River of Mercy"), openedLyrics(home));
    }

    @Test
    public void aboutTabShowsTheVersionOverItsBackground() {
        View root = open(R.id.navigation_about);
        assertEquals("1.5", ((TextView) root.findViewById(R.id.version)).getText().toString());
        assertNotNull(((ImageView) root.findViewById(R.id.backImage)).getDrawable());
    }

    /**
     * Switching tabs must leave the previous tab's LiveData without observers. The songs tab must
     * refresh once per new query, as in the sheet test.
     */
    @Test
    public void aTabThatIsLeftStopsObservingAndASearchReplacesTheOneBefore() {
        open(R.id.navigation_home);
        DiscoverViewModel discover = ((HomeFragment) SplashAndHomeTest.shown(home)).homeViewModel;
        DashboardFragment songs = (DashboardFragment) show(R.id.navigation_dashboard);
        assertFalse(discover.recentSongs.hasObservers() || discover.recommendedSongs.hasObservers());

        assertEquals(1, refreshesOfASecondSearch(songs.requireView().findViewById(R.id.searchcontainer), songs.adapter));
        NotificationsFragment favourites = (NotificationsFragment) show(R.id.navigation_notifications);
        assertFalse(songs.viewModel.allSongs.hasObservers() || songs.viewModel.searchResults.hasObservers());
        show(R.id.navigation_home);
        assertFalse(favourites.notificationsViewModel.favoriteSongs.hasObservers());
    }

    /**
     * Compares by the resource id the drawable was created from, read through Robolectric's
     * shadow, because drawables themselves cannot be compared directly.
     */
    static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.ic_favorite)).getDrawable()).getCreatedFromResId();
    }
}
