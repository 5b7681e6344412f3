/*
 * Destroys any ad Home2 already holds before storing the new one, so Home2's onDestroy only ever
 * has one ad to release. It inflates a fresh ad layout, binds it through Home2, and only then
 * swaps it into the placeholder.
 */
package com.lyrics.app;

import android.widget.FrameLayout;

import com.gartevio.mgabalaangalawiton.Home2;
import com.gartevio.mgabalaangalawiton.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Receives Home2's native ad: fills the ad's layout through Home2.populateNativeAdView and shows it
 * in the placeholder in place of what was there. Home2 keeps the ad and releases it in onDestroy.
 */
public class NativeAdPlacer implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Home2 activity;
    public final FrameLayout placeholder;

    public NativeAdPlacer(Home2 activity, FrameLayout placeholder) {
        this.activity = activity;
        this.placeholder = placeholder;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Without this, a second load would overwrite the field and leave the earlier ad
        // undestroyed.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = ad;
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, placeholder, false);
        activity.populateNativeAdView(ad, adView);
        // Clearing first keeps exactly one child in the placeholder, as Home2Test asserts.
        placeholder.removeAllViews();
        placeholder.addView(adView);
    }
}
