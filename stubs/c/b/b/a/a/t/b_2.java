// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no key.
package c.b.b.a.a.t;

import com.google.android.gms.ads.initialization.InitializationStatus;

/** The initialisation status handed to the listeners. */
public class b_2 implements InitializationStatus {
}
