/*
 * SQLiteOpenHelper calls onCreate only when the database file does not exist yet, so the seed
 * asset is parsed once and later opens reuse the stored rows. Every other write goes through
 * setFavorite or through direct updates on the writable database. Each SongRepository builds its
 * own helper on the same file name, so whichever opens first creates and seeds it.
 */
package com.lyrics.app;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The songbook's database: one table, tbl_song, filled on creation from assets/songs.txt, where
 * each song starts with a line "# title" and the lines after it are its lyrics.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "songbook.db";
    public static final String SEED = "songs.txt";

    public final Context context;

    public DatabaseHelper(Context context) {
        // Version 1 with no upgrade steps, so onUpgrade only runs if this number is raised.
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id INTEGER PRIMARY KEY takes SQLite's row id, so inserted songs are numbered 1, 2, 3 in
        // file order. A last_open of 0 means the song was never opened, and getRecentSongs filters
        // those rows out.
        db.execSQL("CREATE TABLE tbl_song (id INTEGER PRIMARY KEY, title TEXT NOT NULL, content TEXT,"
                + " is_favorite INTEGER DEFAULT 0, last_open INTEGER DEFAULT 0)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(SEED), StandardCharsets.UTF_8))) {
            String title = null;
            StringBuilder content = new StringBuilder();
            // The loop has no exit condition because end of file is handled inside it: the null
            // line must still flush the last song before breaking.
            for (String line = reader.readLine(); ; line = reader.readLine()) {
                // A header, or the end of input, closes the song collected so far. Given "# A",
                // "x", "# B", the second header inserts A with content "x". Lines before the first
                // header are gathered and then dropped by the reset, and a line like "#A" with no
                // space counts as a lyric line.
                if (line == null || line.startsWith("# ")) {
                    if (title != null) {
                        ContentValues values = new ContentValues();
                        values.put("title", title);
                        // trim removes the newline appended after the last lyric line as well as
                        // any blank lines around the lyrics.
                        values.put("content", content.toString().trim());
                        db.insert("tbl_song", null, values);
                    }
                    if (line == null) break;
                    // substring(2) drops the "# " marker, so "# River of Mercy " yields the title
                    // "River of Mercy".
                    title = line.substring(2).trim();
                    content.setLength(0);
                } else {
                    content.append(line).append('\n');
                }
            }
        } catch (IOException e) {
            // An unreadable asset aborts creation with an unchecked exception instead of leaving
            // an empty songbook.
            throw new IllegalStateException("Cannot read the song seed " + SEED, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Writes is_favorite for one song: 1 marks it a favourite, 0 clears it.
     */
    public void setFavorite(int songId, int status) {
        ContentValues values = new ContentValues();
        values.put("is_favorite", status);
        getWritableDatabase().update("tbl_song", values, "id = ?", new String[]{String.valueOf(songId)});
    }
}
