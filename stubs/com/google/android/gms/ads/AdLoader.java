// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no key.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.b.b.a.e.a.dc2;
import c.b.b.a.e.a.p3;

/**
 * Loads one plain native ad for the builder's ad unit, on the main thread: its native-ad listener
 * gets the ad, then its AdListener hears that an ad loaded.
 */
public class AdLoader {
    public final Context context;
    public final dc2 builder;

    public AdLoader(Context context, dc2 builder) {
        this.context = context;
        this.builder = builder;
    }

    /**
     * Always delivers a made-up ad without a network call, unlike the SDK's loader, which fetches
     * an ad and can report a failure instead.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (builder.nativeAdListener != null) {
                builder.nativeAdListener.onUnifiedNativeAdLoaded(new p3("Ad unit " + builder.adUnitId, "Open"));
            }
            if (builder.adListener != null) {
                builder.adListener.onAdLoaded();
            }
        });
    }
}
