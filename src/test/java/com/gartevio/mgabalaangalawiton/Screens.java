/*
 * Shared static helpers that let the tests act as a person would. They settle the main looper,
 * read row titles, tap rows, count list refreshes, and read the song id handed to ViewLyrics. The
 * database helpers build a new SongRepository each time, so they always read the current rows.
 */
package com.gartevio.mgabalaangalawiton;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.songbook.app.SongRepository;

import org.robolectric.RuntimeEnvironment;

import app.model.Song;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the tests do as a person would: let the screen settle, read rows, tap them. */
final class Screens {

    /**
     * Moves the fake clock two seconds ahead and runs every main-looper task due by then.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Reads only rows that are attached, in child order; a row without a title view throws.
     */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /** How many times the list is refreshed when a second query is submitted. */
    static int refreshesOfASecondSearch(SearchView box, RecyclerView.Adapter<?> adapter) {
        box.setQuery("a", true);
        int[] refreshes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { refreshes[0]++; }
        });
        box.setQuery("b", true);
        return refreshes[0];
    }

    /**
     * Throws if the position is not laid out, because there is then no view holder.
     */
    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The song id that the activity's last start handed to ViewLyrics, or -1. */
    static int openedLyrics(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(ViewLyrics.class.getName())) return -1;
        return intent.getIntExtra("id", -1);
    }

    /**
     * Scans the titles and throws an AssertionError naming the title if none matches.
     */
    static int idOf(String title) {
        for (Song song : new SongRepository(RuntimeEnvironment.getApplication()).getAllSongs()) {
            if (song.title.equals(title)) return song.songId;
        }
        throw new AssertionError(title);
    }

    /**
     * Titles come back in title order, taken from getFavoriteSongs.
     */
    static List<String> favorites() {
        List<String> titles = new ArrayList<>();
        for (Song song : new SongRepository(RuntimeEnvironment.getApplication()).getFavoriteSongs()) titles.add(song.title);
        return titles;
    }
}
