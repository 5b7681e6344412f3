// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no key.
package c.b.b.a.b.j;

import android.util.Log;

/** Checks and logging of the ads code. */
public final class j {

    public static void a(Object object, Object message) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void d(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
