// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no key.
package c.b.b.a.e.a;

import com.google.android.gms.ads.formats.NativeAdOptions;

/** Wraps the native-ad options for the loader builder. */
public class d1 {
    public final NativeAdOptions a;

    public d1(NativeAdOptions options) {
        a = options;
    }
}
