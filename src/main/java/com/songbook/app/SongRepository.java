/*
 * Every read goes through query, which runs a raw SELECT and maps each row to a Song holding id,
 * title and favourite flag. The public methods differ only in their WHERE, ORDER BY and LIMIT
 * clauses. The helper is created here but the database is opened on the first read, which creates
 * and seeds it if needed. Lists are built fresh on every call and are never null: no rows gives an
 * empty list.
 */
package com.songbook.app;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lyrics.app.DatabaseHelper;

import app.model.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the song lists that the view models hand on, from tbl_song.
 */
public class SongRepository {

    /**
     * query reads columns by position, so this order must stay id, title, is_favorite.
     */
    public static final String COLUMNS = "SELECT id, title, is_favorite FROM tbl_song";

    public final DatabaseHelper database;

    public SongRepository(Context context) {
        database = new DatabaseHelper(context);
    }

    public List<Song> getAllSongs() {
        return query(COLUMNS + " ORDER BY title");
    }

    /**
     * Songs whose title or lyrics contain the query, ignoring case; an empty query matches all.
     */
    public List<Song> searchSongs(String query) {
        // SQLite LIKE ignores case only for ASCII letters. A % or _ inside the query also acts as
        // a wildcard, and an empty query gives "%%", which matches every row.
        String pattern = "%" + query + "%";
        return query(COLUMNS + " WHERE title LIKE ? OR content LIKE ? ORDER BY title", pattern, pattern);
    }

    public List<Song> getFavoriteSongs() {
        return query(COLUMNS + " WHERE is_favorite = 1 ORDER BY title");
    }

    /**
     * The songs opened in ViewLyrics, the latest first, at most five.
     */
    public List<Song> getRecentSongs() {
        // Songs still at the default last_open of 0 are excluded, so a fresh database gives an
        // empty list.
        return query(COLUMNS + " WHERE last_open > 0 ORDER BY last_open DESC LIMIT 5");
    }

    /**
     * Up to five songs picked at random.
     */
    public List<Song> getRecommendedSongs() {
        return query(COLUMNS + " ORDER BY RANDOM() LIMIT 5");
    }

    public List<Song> query(String sql, String... args) {
        List<Song> songs = new ArrayList<>();
        // Both the cursor and the database are closed after each call, so the next query reopens
        // the database through the helper.
        try (SQLiteDatabase db = database.getReadableDatabase(); Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                Song song = new Song();
                song.songId = cursor.getInt(0);
                song.title = cursor.getString(1);
                song.favorite = cursor.getInt(2);
                songs.add(song);
            }
        }
        return songs;
    }
}
