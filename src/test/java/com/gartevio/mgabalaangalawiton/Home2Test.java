/*
 * Robolectric tests of the Home2 screen against the five seeded songs. They cover the counts, the
 * recent and recommended lists, the native ad's placement and release, the menu rows, the search
 * and favourites sheets, and observer cleanup after sheets close. Database writes are made before
 * start so the screen's first load already sees them. Each test relies on beginning with a freshly
 * seeded database. Sheets are found by fragment tag after the looper settles, and opened songs are
 * read from the started ViewLyrics intent.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartevio.mgabalaangalawiton.bottomsheets.Favorites;
import com.gartevio.mgabalaangalawiton.bottomsheets.Menu;
import com.gartevio.mgabalaangalawiton.bottomsheets.Search;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lyrics.app.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class Home2Test {

    /**
     * Kept so tests can drive the lifecycle later, through destroy or recreate.
     */
    ActivityController<Home2> controller;
    Home2 home;

    /**
     * setup runs the activity up to visible; the idle that follows lets posted work and the first
     * list data arrive before any assertion.
     */
    void start() {
        controller = Robolectric.buildActivity(Home2.class).setup();
        home = controller.get();
        idle();
    }

    /**
     * Sheets are shown through fragment transactions that commit later, so the looper is idled
     * first. The result is null when no fragment has the tag, and the cast fails if another
     * fragment type holds it.
     */
    DialogFragment sheet(String tag) {
        idle();
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * requireDialog throws if the sheet has no dialog, so this works only on a sheet that is
     * showing.
     */
    static int state(DialogFragment sheet) {
        return BottomSheetBehavior.from(sheet.requireDialog().findViewById(R.id.design_bottom_sheet)).getState();
    }

    /**
     * Worked case: two favourites give a favourites count of "2", and five seeded songs give a
     * lyrics count of "5". Only River of Mercy has a last_open above 0, so the recent list holds
     * just that song. The recommended list is capped at five, which with five songs is all of
     * them.
     */
    @Test
    public void showsCountsListsAndTheNativeAdAndReleasesTheAd() {
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        database.setFavorite(idOf("Bread for the Road"), 1);
        database.setFavorite(idOf("Evening Candle"), 1);
        ContentValues opened = new ContentValues();
        opened.put("last_open", 1000L);
        database.getWritableDatabase().update("tbl_song", opened, "title = ?", new String[]{"River of Mercy"});
        start();

        assertEquals("5", ((TextView) home.findViewById(R.id.total_lyrics)).getText().toString());
        assertEquals("2", ((TextView) home.findViewById(R.id.total_favorites)).getText().toString());
        RecyclerView recent = home.findViewById(R.id.recRecent);
        assertEquals(Collections.singletonList("River of Mercy"), titles(recent));
        assertEquals(5, titles(home.findViewById(R.id.recRecommended)).size());
        row(recent, 0).performClick();
        assertEquals(idOf("River of Mercy"), openedLyrics(home));

        // NativeAdPlacer leaves exactly one child, the inflated ad view.
        FrameLayout placeholder = home.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView ad = (UnifiedNativeAdView) placeholder.getChildAt(0);
        assertEquals(1, placeholder.getChildCount());
        assertEquals("Ad unit native-home-placeholder", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Open", ((TextView) ad.findViewById(R.id.ad_call_to_action)).getText().toString());
        // INVISIBLE keeps the body's and stars' space in the layout, while GONE removes the
        // icon's.
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_stars).getVisibility());
        // Confirms the view is bound to the same ad object the activity holds.
        assertEquals(home.nativeAd, ad.nativeAd);

        // The reference is taken before destruction so the ad's destroyed flag can still be read
        // once the activity is gone.
        c.b.b.a.e.a.p3 nativeAd = (c.b.b.a.e.a.p3) home.nativeAd;
        controller.pause().stop().destroy();
        assertTrue(nativeAd.destroyed);
    }

    @Test
    public void menuRowsOpenFavouritesAboutAndSettingsAndCloseTheMenu() {
        start();
        // Paired by index with ids. The settings row opens no sheet, so its entry is null and it
        // is checked through the toast instead.
        String[] rows = {"fav", "about", null};
        int[] ids = {R.id.favorites, R.id.about, R.id.settings};
        for (int i = 0; i < ids.length; i++) {
            // The menu is reopened every round because picking a row closes it, as the isAdded
            // check confirms.
            home.findViewById(R.id.ic_menu).performClick();
            Menu menu = (Menu) sheet("");
            menu.requireView().findViewById(ids[i]).performClick();
            idle();
            assertFalse(menu.isAdded());
            if (rows[i] != null) {
                assertTrue(sheet(rows[i]).requireDialog().isShowing());
            }
        }
        // After the loop the latest toast comes from the settings row, the last one tapped.
        assertEquals("Available Soon", ShadowToast.getTextOfLatestToast());
        // The about sheet is still shown from the second round, so its version text can be read.
        assertEquals("1.5", ((TextView) sheet("about").requireView().findViewById(R.id.version)).getText().toString());
    }

    /**
     * Worked case: the empty filter lists all five songs, and the uppercase query "MERCY" still
     * narrows the list to River of Mercy. The heart tap is then checked in the database through
     * favorites and in the row's icon.
     */
    @Test
    public void searchSheetOpensExpandedFiltersTogglesAndOpensASong() {
        start();
        home.findViewById(R.id.search).performClick();
        Search search = (Search) sheet("search");
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, state(search));
        RecyclerView list = search.requireView().findViewById(R.id.recView);
        assertEquals(5, titles(list).size());

        ((SearchView) search.requireView().findViewById(R.id.searchcontainer)).setQuery("MERCY", true);
        idle();
        assertEquals(Collections.singletonList("River of Mercy"), titles(list));
        row(list, 0).findViewById(R.id.ic_favorite).performClick();
        idle();
        assertEquals(Collections.singletonList("River of Mercy"), favorites());
        assertEquals(R.drawable.faveorite_selected, HomeTabsTest.icon(row(list, 0)));

        row(list, 0).performClick();
        assertEquals(idOf("River of Mercy"), openedLyrics(home));
    }

    /**
     * A count of 1 means that after a second query only one refresh reaches the list, so the first
     * query's observer no longer fires. Once both sheets are dismissed and the looper idles, none
     * of their LiveData may keep an observer.
     */
    @Test
    public void closedSheetsStopObservingAndASearchReplacesTheOneBefore() {
        start();
        home.findViewById(R.id.search).performClick();
        Search search = (Search) sheet("search");
        assertEquals(1, refreshesOfASecondSearch(search.requireView().findViewById(R.id.searchcontainer), search.searchAdapter));
        search.dismiss();
        home.findViewById(R.id.ic_menu).performClick();
        sheet("").requireView().findViewById(R.id.favorites).performClick();
        Favorites favourites = (Favorites) sheet("fav");
        favourites.dismiss();
        idle();
        assertFalse(search.searchViewModel.allSongs.hasObservers() || search.searchViewModel.searchResults.hasObservers());
        assertFalse(favourites.favoritesViewModel.favoriteSongs.hasObservers());
    }

    /**
     * A menu that is open when the activity is recreated must not come back afterwards.
     */
    @Test
    public void aMenuOpenWhileTheScreenIsRecreatedCloses() {
        start();
        home.findViewById(R.id.ic_menu).performClick();
        idle();
        home = controller.recreate().get();
        assertNull(sheet(""));
    }

    /**
     * Favourites are listed by title. Deleting the first row must remove it from the list and
     * clear its flag in the database, leaving Song of the Harvest in both.
     */
    @Test
    public void favouritesSheetRemovesAFavouriteAndOpensOne() {
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        database.setFavorite(idOf("Amazing Morning"), 1);
        database.setFavorite(idOf("Song of the Harvest"), 1);
        start();
        home.findViewById(R.id.ic_menu).performClick();
        sheet("").requireView().findViewById(R.id.favorites).performClick();
        Favorites sheet = (Favorites) sheet("fav");
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, state(sheet));
        RecyclerView list = sheet.requireView().findViewById(R.id.recView);
        assertEquals(Arrays.asList("Amazing Morning", "Song of the Harvest"), titles(list));

        row(list, 0).findViewById(R.id.ic_delete).performClick();
        idle();
        assertEquals(Collections.singletonList("Song of the Harvest"), titles(list));
        assertEquals(Collections.singletonList("Song of the Harvest"), favorites());
        row(list, 0).performClick();
        assertEquals(idOf("Song of the Harvest"), openedLyrics(home));
    }
}
