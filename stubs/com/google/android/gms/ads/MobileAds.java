// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no key.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Initialises the ads: the listener is answered at once. */
public final class MobileAds {

    /**
     * Answers synchronously with an empty status, unlike the SDK, which reports completion later.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus() {});
    }
}
