// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no key.
package c.b.b.a.e.a;

import com.google.android.gms.ads.AdListener;

/** Wraps the AdListener for the loader builder. */
public class wa2 {
    public final AdListener a;

    public wa2(AdListener listener) {
        a = listener;
    }
}
