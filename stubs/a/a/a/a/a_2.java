// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no key.
package a.a.a.a;

import android.content.Context;

import c.b.b.a.a.t.b_2;
import c.b.b.a.a.t.c_2;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Initialises the ads: each listener is answered once. */
public final class a_2 {

    public static void a(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new b_2());
    }

    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
