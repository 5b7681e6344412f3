/*
 * Drives the app's activities under Robolectric. The splash activity must show a banner image with
 * a drawable and must not be finishing right after setup; only after idle() must it have started
 * Home and be finishing. Home must hide its action bar and have a Calligraphy interceptor first in
 * ViewPump. Clicking each of its four bottom-navigation tabs must change the nav host's primary
 * fragment and the selected item. shown() reads the current fragment through the NavHostFragment's
 * child fragment manager.
 */
package com.gartevio.mgabalaangalawiton;

import static com.gartevio.mgabalaangalawiton.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.gartevio.mgabalaangalawiton.ui.about.About;
import com.gartevio.mgabalaangalawiton.ui.dashboard.DashboardFragment;
import com.gartevio.mgabalaangalawiton.ui.home.HomeFragment;
import com.gartevio.mgabalaangalawiton.ui.notifications.NotificationsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashAndHomeTest {

    @Test
    public void splashShowsBannerThenOpensHomeAndFinishes() {
        // setup() takes the activity through create, start and resume and makes it visible, which
        // isShown() needs to be true.
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView banner = splash.findViewById(R.id.img_banner);
        assertTrue(banner.isShown());
        assertNotNull(banner.getDrawable());
        // Before idle() the splash must not be finishing, so the hand-off to Home must not happen
        // synchronously during setup.
        assertFalse(splash.isFinishing());

        idle();
        // getNextStartedActivity returns null if nothing was started, which would fail the next
        // line with a NullPointerException rather than a failed assertion.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeHidesItsBarAndItsFourTabsSwitchFragments() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        idle();
        assertFalse(home.getSupportActionBar().isShowing());
        // Only the first interceptor is checked, so any that come after it are not constrained.
        assertTrue(ViewPump.get().interceptors().get(0) instanceof CalligraphyInterceptor);
        BottomNavigationView navView = home.findViewById(R.id.nav_view);
        assertEquals(4, navView.getMenu().size());
        assertTrue(shown(home) instanceof HomeFragment);

        // The tabs start away from Home and end on it, so every click changes the shown fragment;
        // tabs[i] must stay paired with fragments[i].
        int[] tabs = {R.id.navigation_dashboard, R.id.navigation_notifications, R.id.navigation_about, R.id.navigation_home};
        Class<?>[] fragments = {DashboardFragment.class, NotificationsFragment.class, About.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            // The item view is found by its menu id and clicked, so selection goes through the
            // view's click handling, as a tap would.
            navView.findViewById(tabs[i]).performClick();
            idle();
            // Exact classes are compared, so a subclass of the expected fragment would fail here,
            // unlike the instanceof check above.
            assertEquals(fragments[i], shown(home).getClass());
            assertEquals(tabs[i], navView.getSelectedItemId());
        }
    }

    /**
     * Takes the fragment the nav host has made primary; it can be null, which makes an instanceof
     * check false. If no fragment has R.id.nav_host_fragment, the lookup gives null and the child
     * fragment manager call throws a NullPointerException. If another fragment type has that id,
     * the cast throws ClassCastException.
     */
    static Fragment shown(Home home) {
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
