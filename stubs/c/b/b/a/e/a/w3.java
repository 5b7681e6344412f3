// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no key.
package c.b.b.a.e.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Wraps the native-ad listener for the loader builder. */
public class w3 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a;

    public w3(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        a = listener;
    }
}
