/*
 * Shows a home screen with two vertical song lists, recent and recommended, each filled from
 * LiveData of a DiscoverViewModel that is shared with the host activity. A tap on a row in either
 * list starts ViewLyrics with that song's id. The fragment also starts the Mobile Ads SDK while
 * the view is being built. It loads the same background drawable twice: once as soon as the view
 * exists, and again after a one-second timer. If nativeAd was set elsewhere, it is released in
 * onDestroy.
 */
package com.gartevio.mgabalaangalawiton.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.lyrics.app.ImageLoader;
import app.ui.discover.RecentAdapter;
import app.ui.discover.RecommendedAdapter;
import app.ui.discover.DiscoverViewModel;

import com.gartevio.mgabalaangalawiton.R;
import com.gartevio.mgabalaangalawiton.ViewLyrics;

import app.model.Song;

public class HomeFragment extends Fragment implements RecommendedAdapter.OnRecommendedClickListener,
        RecentAdapter.OnRecentClickListener {

    /**
     * The ViewModel is scoped to the activity, so the instance and its loaded data outlive this
     * fragment's view and are shared with any other fragment of the same activity that asks for
     * DiscoverViewModel.
     */
    public DiscoverViewModel homeViewModel;

    public RecyclerView recentRecycler, recommendedRecycler;
    public RecommendedAdapter recommendedAdapter;
    public RecentAdapter recentAdapter;
    public ImageView backImage;

    public UnifiedNativeAd nativeAd;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {


        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must run between attach and detach.
        homeViewModel =
                new ViewModelProvider(requireActivity()).get(DiscoverViewModel.class);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_home, container, false);


//        Ads starts
        MobileAds.initialize(requireActivity(), new OnInitializationCompleteListener() {
            // The completion callback is empty, so nothing waits for the SDK to finish starting
            // before the lists are set up.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        final FrameLayout adContainerView = root.findViewById(R.id.fl_adplaceholder);

//        Ads ends

        recentRecycler = root.findViewById(R.id.recRecent);
        // This only promises that adapter changes never resize the RecyclerView itself, which lets
        // it skip a layout pass on updates.
        recentRecycler.setHasFixedSize(true);
        recentRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // With nested scrolling off, the list does not hand its scroll gestures to a scrolling
        // parent.
        recentRecycler.setNestedScrollingEnabled(false);
        recentAdapter = new RecentAdapter();
        recentRecycler.setAdapter(recentAdapter);
        // The listener is set right after construction so that row taps reach onRecentClick.
        recentAdapter.listener = this;
        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // so a recreated view does not stack duplicate observers. Each emission replaces the
        // adapter's whole list.
        homeViewModel.loadRecentSongs(requireActivity()).observe(getViewLifecycleOwner(), songs -> {
            recentAdapter.setSongs(songs);
        });

        recommendedRecycler = root.findViewById(R.id.recRecommended);
        recommendedRecycler.setHasFixedSize(true);
        recommendedRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recommendedRecycler.setNestedScrollingEnabled(false);
        recommendedAdapter = new RecommendedAdapter();
        recommendedRecycler.setAdapter(recommendedAdapter);
        recommendedAdapter.listener = this;
        // This follows the same pattern as the recent list: each emitted list replaces the
        // recommended adapter's songs.
        homeViewModel.loadRecommendedSongs(requireActivity()).observe(getViewLifecycleOwner(), songs -> {
            recommendedAdapter.setSongs(songs);
        });


        return root;
    }

    /**
     * adapterPosition is ignored, and only the song's songId is passed on, under the key "id".
     */
    @Override
    public void onRecommendedClick(int adapterPosition, Song song) {
        Intent intent = new Intent(requireActivity(), ViewLyrics.class);
        intent.putExtra("id", song.songId);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // This class never assigns nativeAd, so the call runs only if other code sets it.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The ad is released before the superclass tears the fragment down.
        super.onDestroy();
    }

    @Override
    public void onRecentClick(int position, Song song) {
        Intent intent = new Intent(requireActivity(), ViewLyrics.class);
        intent.putExtra("id", song.songId);
        startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        backImage = view.findViewById(R.id.backImage);
        // onViewCreated already runs on the main thread, so runOnUiThread runs the loader right
        // away and does not queue it.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new ImageLoader().load(R.drawable.ahr, backImage);
            }
        });

        //refresh after 1 seconds
        new CountDownTimer(1000, 1000) {

            // The tick interval equals the total duration, so this does nothing and only onFinish
            // matters.
            public void onTick(long millisUntilFinished) {
            }

            // This fires once, about 1000 ms after start, and loads the same drawable into
            // backImage again.
            public void onFinish() {
                // If the fragment has been detached by now, requireActivity throws, and the empty
                // catch skips the reload without any error.
                try {

                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new ImageLoader().load(R.drawable.ahr, backImage);
                        }
                    });

                } catch (Exception e) {
                }
            }
        }.start();
    }
}
