// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no key.
package c.b.b.a.e.a;

import android.content.Context;

/** Entry point of the loader builders: wb2.j.b.a(context, adUnitId, creator). */
public final class wb2 {
    public static final wb2 j = new wb2();
    public final Builders b = new Builders();

    public static final class Builders {
        public dc2 a(Context context, String adUnitId, s9 creator) {
            return new dc2(context, adUnitId);
        }
    }
}
