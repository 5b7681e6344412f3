/*
 * Runs the app's home screen. onCreate requests one native ad for a placeholder frame, loads a
 * background image, shows how many songs and how many favorite songs tbl_song holds, and fills two
 * vertical lists, recent and recommended, from LiveData returned by DiscoverViewModel. A tap on a
 * song in either list opens ViewLyrics with the song id as the int extra "id". The menu icon opens
 * a Menu sheet whose callback routes to About, Favorites or a toast, and the search text opens a
 * Search sheet. attachBaseContext wraps the context with ViewPump, and the end of onCreate
 * initializes ViewPump with a Calligraphy font interceptor.
 */
package com.gartevio.mgabalaangalawiton;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.b.b.a.e.a.d1;
import c.b.b.a.e.a.dc2;
import c.b.b.a.e.a.oe2;
import c.b.b.a.e.a.p3;
import c.b.b.a.e.a.s9;
import c.b.b.a.e.a.w3;
import c.b.b.a.e.a.wa2;
import c.b.b.a.e.a.wb2;
import com.lyrics.app.AdEventListener;
import com.lyrics.app.DatabaseHelper;
import com.lyrics.app.ImageLoader;
import com.lyrics.app.NativeAdPlacer;
import app.model.Song;
import app.ui.discover.DiscoverViewModel;
import app.ui.discover.RecentAdapter;
import app.ui.discover.RecommendedAdapter;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.gartevio.mgabalaangalawiton.bottomsheets.About;
import com.gartevio.mgabalaangalawiton.bottomsheets.Favorites;
import com.gartevio.mgabalaangalawiton.bottomsheets.Menu;
import com.gartevio.mgabalaangalawiton.bottomsheets.Search;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

/**
 * Acts as the click listener for both song adapters; onCreate assigns itself to each adapter's
 * listener field, so taps in both lists end in onRecentClick or onRecommendedClick.
 */
public class Home2 extends AppCompatActivity implements RecommendedAdapter.OnRecommendedClickListener, RecentAdapter.OnRecentClickListener {

    public UnifiedNativeAd nativeAd;
    public FrameLayout adPlaceholder;
    public TextView searchView;
    public ImageView menuIcon;
    public TextView titleView;
    public TextView totalFavoritesView, totalLyricsView;
    public RecentAdapter recentAdapter;
    public RecyclerView recommendedRecycler, recentRecycler;
    public DiscoverViewModel viewModel;
    public RecommendedAdapter recommendedAdapter;
    public ImageView backImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home2);
        // The completion listener is empty, and the ad request below is sent without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        // The ad unit id comes from the native_home string resource, so changing it needs no code
        // change.
        String adUnitId = getString(R.string.native_home);

        // Build the native ad loader for the home placeholder.
        c.b.b.a.b.j.j.a(this, "context cannot be null");
        dc2 adLoaderBuilder = wb2.j.b.a(this, adUnitId, new s9());
        NativeAdPlacer adPlacer = new NativeAdPlacer(this, adPlaceholder);
        // Each builder call has its own try block: a RemoteException is logged and the next step
        // still runs, so one failing option does not stop the others.
        try {
            adLoaderBuilder.a(new w3(adPlacer));
        } catch (RemoteException e) {
            c.b.b.a.b.j.j.d("Failed to add google native ad listener", e);
        }
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.a = true;
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder, null);
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.e = videoOptions;
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();
        try {
            adLoaderBuilder.a(new d1(nativeAdOptions));
        } catch (RemoteException e) {
            c.b.b.a.b.j.j.d("Failed to specify native ad options", e);
        }
        AdEventListener adListener = new AdEventListener(this);
        try {
            adLoaderBuilder.b(new wa2(adListener));
        } catch (RemoteException e) {
            c.b.b.a.b.j.j.d("Failed to set AdListener.", e);
        }
        // If the final build throws, adLoader is set to null and the check below skips loadAd, so
        // the screen still loads, just without an ad.
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(this, adLoaderBuilder.I0());
        } catch (RemoteException e) {
            c.b.b.a.b.j.j.c("Failed to build AdLoader.", e);
            adLoader = null;
        }

        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder()
                    .build());
        }

        backImage = findViewById(R.id.backImage);
        menuIcon = findViewById(R.id.ic_menu);
        menuIcon.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                onMenuClick();
            }
        });
        searchView = findViewById(R.id.search);
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                (new Search()).show(getSupportFragmentManager(), "search");
            }
        });
        // onCreate already runs on the UI thread, and runOnUiThread runs the Runnable at once in
        // that case, so the image load starts before the rest of onCreate.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageLoader loader = new ImageLoader();
                loader.load(R.drawable.booth_brothers, backImage);
            }
        });
        // A one-second countdown whose onFinish loads the same drawable into backImage a second
        // time; onTick does nothing, and any exception from posting the load is ignored.
        new CountDownTimer(1000, 1000){
            @Override
            public void onFinish() {
                 try {
                     runOnUiThread(new Runnable() {
                         @Override
                         public void run() {
                             ImageLoader loader = new ImageLoader();
                             loader.load(R.drawable.booth_brothers, backImage);
                         }
                     });

                 }catch (Exception e){

                 }

            }

            @Override
            public void onTick(long l) {

            }
        }.start();

        // A ViewModelProvider scoped to this activity returns the same DiscoverViewModel across
        // configuration changes instead of building a new one.
        viewModel = new ViewModelProvider(this).get(DiscoverViewModel.class);
        titleView = findViewById(R.id.title);
        // A TextView only scrolls marquee-ellipsized text while it is selected, so this matters if
        // the layout sets marquee on the title.
        titleView.setSelected(true);
        Typeface titleFont = Typeface.createFromAsset(getAssets(),"fonts/Courgette-Regular.ttf");
        titleView.setTypeface(titleFont);
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        Typeface font = Typeface.createFromAsset(getAssets(),"fonts/Sora-VariableFont_wght.ttf");



        totalLyricsView = findViewById(R.id.total_lyrics);
        totalFavoritesView = findViewById(R.id.total_favorites);
        totalLyricsView.setTypeface(font);
        totalFavoritesView.setTypeface(font);

        // COUNT(*) always yields exactly one row, so the loop body runs once; with 250 rows in
        // tbl_song, lyricsCount becomes 250. It stays 0 only when the cursor is null.
        Cursor lyricsCursor = dbHelper.getReadableDatabase()
                .rawQuery("SELECT COUNT(*) as num_song FROM tbl_song", null);
        int lyricsCount = 0;
        if (lyricsCursor != null) {
            lyricsCursor.moveToFirst();
            while (!lyricsCursor.isAfterLast()) {
                lyricsCount = lyricsCursor.getInt(lyricsCursor.getColumnIndex("num_song"));
                lyricsCursor.moveToNext();
            }
            lyricsCursor.close();
        }
        // Appending an empty string turns the count into text; passing the int alone to setText
        // would be read as a string resource id.
        totalLyricsView.setText(lyricsCount+"");

        // Counts only rows whose is_favorite equals 1; rows holding 0 or NULL are left out, and as
        // above the single result row is read once.
        Cursor favoritesCursor = dbHelper.getReadableDatabase()
                .rawQuery("SELECT COUNT(*) as num_fav FROM tbl_song WHERE is_favorite = 1", null);
        int favoritesCount = 0;
        if (favoritesCursor != null) {
            favoritesCursor.moveToFirst();
            while (!favoritesCursor.isAfterLast()) {
                favoritesCount = favoritesCursor.getInt(favoritesCursor.getColumnIndex("num_fav"));
                favoritesCursor.moveToNext();
            }
            favoritesCursor.close();
        }
        totalFavoritesView.setText(favoritesCount+"");




        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, and
        // disabling nested scrolling leaves scrolling to any scrolling parent in the layout.
        recentRecycler = findViewById(R.id.recRecent);
        recentRecycler.setHasFixedSize(true);
        recentRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recentRecycler.setNestedScrollingEnabled(false);
        recentAdapter = new RecentAdapter();
        recentRecycler.setAdapter(recentAdapter);
        // Setting the adapter's listener to this routes a tap on a recent song to onRecentClick.
        recentAdapter.listener = this;

        // Observing with this activity as LifecycleOwner delivers lists only while the activity is
        // started and removes the observer on destroy; each new list replaces the adapter's songs.
        viewModel.loadRecentSongs(this).observe(this, new Observer<List<Song>>() {
            @Override
            public void onChanged(List<Song> songs) {
                recentAdapter.setSongs(songs);
            }
        });

        recommendedRecycler = findViewById(R.id.recRecommended);
        recommendedRecycler.setHasFixedSize(true);
        recommendedRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recommendedRecycler.setNestedScrollingEnabled(false);
        recommendedAdapter = new RecommendedAdapter();
        recommendedRecycler.setAdapter(recommendedAdapter);
        // Routes taps on recommended songs to onRecommendedClick.
        recommendedAdapter.listener = this;

        viewModel.loadRecommendedSongs(this).observe(this, new Observer<List<Song>>() {
            @Override
            public void onChanged(List<Song> songs) {
                recommendedAdapter.setSongs(songs);
            }
        });



        // The interceptor gives fonts/poppins_reg.ttf to views that set no font through the
        // fontPath attribute.
        ViewPump calligraphy = ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/poppins_reg.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()))
                .build();
        ViewPump.init(calligraphy);
    }

    /**
     * Fills a UnifiedNativeAdView from a loaded ad: first each asset view is registered with the
     * ad view, then filled or hidden, and only then is the ad bound with setNativeAd, so the
     * registered views are in place when binding happens.
     */
    public final void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        // Set the media view.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Media content and icon are read from the ad's implementation class.
        p3 nativeAdImpl = (p3) nativeAd;
        // mediaContent stays null when the ad reports no media or the lookup throws
        // RemoteException, and that null is still passed to setMediaContent.
        oe2 mediaContent;
        try {
            if (nativeAdImpl.a.S0() != null) {
                mediaContent = new oe2(nativeAdImpl.a.S0());
            } else {
                mediaContent = null;
            }
        } catch (RemoteException e) {
            c.b.b.a.b.j.j.c("", e);
            mediaContent = null;
        }
        adView.getMediaView().setMediaContent(mediaContent);

        // Optional assets are hidden when missing.
        if (nativeAd.getBody() == null) {
            // INVISIBLE keeps the view's space in the layout, so the ad's layout does not shift
            // when the body is missing.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAdImpl.c_4 == null) {
            // Unlike the other optional assets, a missing icon uses GONE, so it takes no space at
            // all.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Bind the native ad to its view.
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getVideoController();

        // Register video lifecycle callbacks when the ad has video content.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void a() {
                }
            });
        }
    }

    /**
     * position is not used; the song's id goes in the "id" extra, which ViewLyrics reads with
     * getIntExtra and ignores unless it is above 0.
     */
    @Override
    public void onRecentClick(int position, Song song) {
        Intent intent = new Intent(this, ViewLyrics.class);
        intent.putExtra("id", song.songId);
        startActivity(intent);
    }




    /**
     * Same path as onRecentClick: a recommended song opens ViewLyrics with its id as the "id"
     * extra.
     */
    @Override
    public void onRecommendedClick(int position, Song song) {
        Intent intent = new Intent(this, ViewLyrics.class);
                intent.putExtra("id", song.songId);
                startActivity(intent);
    }

    /**
     * Wrapping the base context lets ViewPump intercept view inflation for this activity, which
     * the Calligraphy font setup relies on.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Destroys the native ad before super.onDestroy; a null field means there is nothing to
     * release.
     */
    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    public final void onAboutClick() {
        (new About()).show(getSupportFragmentManager(), "about");
    }



    public final void onFavoritesClick() {
        (new Favorites()).show(getSupportFragmentManager(), "fav");
    }


    /**
     * Reached from the menu's SETTINGS item.
     */
    public final void showComingSoon() {
        Toast.makeText(this, "Available Soon", Toast.LENGTH_SHORT).show();
    }


    /**
     * Builds a fresh Menu sheet on each call; navigate matches item strings exactly, so ABOUT,
     * SETTINGS and FAVORITES each dispatch, and any other string does nothing.
     */
    public final void onMenuClick() {
        Menu menu = new Menu(new Menu.MenuListener() {
            public void navigate(String item) {

                switch (item) {
                    case "ABOUT":
                        onAboutClick();
                        break;
                    case "SETTINGS":
                        showComingSoon();
                        break;
                    case "FAVORITES":
                        onFavoritesClick();
                        break;
                }

            }
        });
        menu.show(getSupportFragmentManager(), "");
    }



}
