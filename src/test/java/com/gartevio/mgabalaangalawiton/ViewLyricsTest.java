/*
 * Exercises the lyrics screen under Robolectric. Opened with an "id" extra, it must show that
 * song's title and text and hand its banner an ad request, and the Up item must finish it. A
 * missing or unknown id must leave both text views empty. Destroying it must leave its timer
 * unusable. open() builds the activity from an intent and runs idle() before returning; text()
 * reads a TextView's text by view id.
 */
package com.gartevio.mgabalaangalawiton;

import static com.gartevio.mgabalaangalawiton.Screens.idOf;
import static com.gartevio.mgabalaangalawiton.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class ViewLyricsTest {

    /**
     * A null id puts no extra at all, so the missing-id case is an intent without "id", not one
     * holding a null value.
     */
    static ViewLyrics open(Integer id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewLyrics.class);
        if (id != null) intent.putExtra("id", id);
        ViewLyrics lyrics = Robolectric.buildActivity(ViewLyrics.class, intent).setup().get();
        idle();
        return lyrics;
    }

    static String text(ViewLyrics lyrics, int id) {
        return ((TextView) lyrics.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSongRequestsTheBannerAndUpFinishes() {
        ViewLyrics lyrics = open(idOf("Bread for the Road"));
        assertEquals("Bread for the Road", text(lyrics, R.id.song_title));
        assertTrue(text(lyrics, R.id.content).startsWith("Break the bread and pass the cup,\n"));
        // The AdView used in these tests sets request only in loadAd, so a non-null value means
        // the activity asked for a banner.
        assertNotNull(((AdView) lyrics.findViewById(R.id.adView)).request);

        // android.R.id.home is the Up item; clickMenuItem delivers it to the activity as a
        // selected menu item.
        shadowOf(lyrics).clickMenuItem(android.R.id.home);
        assertTrue(lyrics.isFinishing());
    }

    @Test
    public void leavingStopsThePlaybackTimer() {
        // Takes the activity through pause, stop and destroy. java.util.Timer.schedule throws
        // IllegalStateException once the timer has been cancelled, so the throw shows the timer
        // was stopped along the way. A fresh TimerTask rules out the other cause, a task already
        // scheduled.
        ViewLyrics lyrics = Robolectric.buildActivity(ViewLyrics.class).setup().pause().stop().destroy().get();
        assertThrows(IllegalStateException.class, () -> lyrics.timer.schedule(new TimerTask() {
            @Override public void run() {}
        }, 0));
    }

    @Test
    public void noOrUnknownIdShowsNoSong() {
        // Both a missing extra and id 99, which the test expects to match no song, must give empty
        // title and content.
        for (Integer id : new Integer[]{null, 99}) {
            ViewLyrics lyrics = open(id);
            assertEquals("", text(lyrics, R.id.song_title));
            assertEquals("", text(lyrics, R.id.content));
        }
    }
}
