/*
 * Shows the title and lyrics of one song from tbl_song, chosen by the int intent extra "id", and
 * stamps that row's last_open column with the current time before reading it. onCreate also loads
 * a banner ad, the background image and two slide-in animations, and sets up ViewPump fonts. A
 * MediaPlayer is created together with a daemon Timer that runs playbackTask every 300 ms;
 * onDestroy cancels the timer and then releases the player. The toolbar's up button finishes the
 * activity.
 */
package com.gartevio.mgabalaangalawiton;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lyrics.app.DatabaseHelper;
import com.lyrics.app.ImageLoader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Timer;
import java.util.TimerTask;

public class ViewLyrics extends AppCompatActivity {
    public TextView lyricsView;
    public TextView titleView;
    public DatabaseHelper database;
    public RelativeLayout artistImageLayout;
    public AdView adView;
    public Timer timer;
    public ImageView backImage;
    public MediaPlayer mediaPlayer;



    /**
     * Runs on the Timer's background thread, not the UI thread, every 300 ms. A TimerTask can only
     * be scheduled once; each activity instance gets its own from this field initializer, so the
     * single schedule call in onCreate is valid.
     */
    public TimerTask playbackTask = new TimerTask() {
        @Override public void run() {
            if (mediaPlayer.isPlaying()) {

            }
        }}; // TimerTask


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_lyrics);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // The banner request is sent right after initialize, without waiting for its empty
        // completion listener.
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        backImage = findViewById(R.id.backImage);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageLoader loader = new ImageLoader();
                loader.load(R.drawable.booth_brothers, backImage);

            }
        });


        ViewPump calligraphy = ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/poppins_reg.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()))
                .build();
        ViewPump.init(calligraphy);


        database = new DatabaseHelper(this);
        lyricsView = findViewById(R.id.content);
        titleView = findViewById(R.id.song_title);
        // An empty action bar title leaves the song title to titleView.
        getSupportActionBar().setTitle("");

        artistImageLayout = findViewById(R.id.artist_image);
        Animation animSlideInLeft = AnimationUtils.loadAnimation(this, R.anim.left_to_right);
        artistImageLayout.startAnimation(animSlideInLeft);

        Animation animSlideInRight = AnimationUtils.loadAnimation(this, R.anim.right_to_left);
        titleView.startAnimation(animSlideInRight);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // A missing extra yields 0, and only ids above 0 are looked up; otherwise both text views
        // keep their layout content.
        int id = getIntent().getIntExtra("id", 0);

        if (id>0){
            SQLiteDatabase db = database.getReadableDatabase();
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            // last_open is updated before the read and holds System.currentTimeMillis(); when no
            // row has this id, the update touches zero rows and the query returns none.
            SQLiteDatabase wDb = database.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("last_open", System.currentTimeMillis());
            wDb.update("tbl_song", cv, "id = ?", new String[]{String.valueOf(id)});
            String[] sqlSelect = {"id", "title", "content"};
            builder.setTables("tbl_song");
            Cursor cursor = builder.query(db, sqlSelect, "id = ?", new String[]{String.valueOf(id)}, null, null, null);
            String content = null;
            String title = null;
            // With no matching row, content and title stay null, and setText(null) shows empty
            // text.
            if (cursor!=null && cursor.moveToFirst()){
                int songId = cursor.getInt(cursor.getColumnIndex("id"));
                title = cursor.getString(cursor.getColumnIndex("title"));
                content = cursor.getString(cursor.getColumnIndex("content"));
            }
            if (cursor != null) cursor.close();
            lyricsView.setText(content);
            titleView.setText(title);
        }
        mediaPlayer = new MediaPlayer();
        // Timer(true) runs its thread as a daemon, so it does not keep the process alive; the task
        // starts at once and repeats every 300 ms until onDestroy cancels it.
        timer = new Timer(true);
        timer.schedule(playbackTask, 0, 300);
    }

    /**
     * Stops the timer before the player that its task reads is released.
     */
    @Override
    public void onDestroy() {
        timer.cancel();
        mediaPlayer.release();
        super.onDestroy();
    }



    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The up arrow enabled in onCreate arrives as android.R.id.home and closes this
            // screen; other items go to the superclass, and handled ones return true.
            case android.R.id.home: finish(); break;
            default: return super.onOptionsItemSelected(item);
        }
        return true;
    }


}
