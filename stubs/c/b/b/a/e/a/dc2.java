// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no key.
package c.b.b.a.e.a;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Native ad loader builder for one ad unit; I0() gives what AdLoader is made from. */
public class dc2 {
    public final Context context;
    public final String adUnitId;
    public UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
    public NativeAdOptions options;
    public AdListener adListener;

    public dc2(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void a(w3 listener) throws RemoteException {
        nativeAdListener = listener.a;
    }

    public void a(d1 options) throws RemoteException {
        this.options = options.a;
    }

    public void b(wa2 listener) throws RemoteException {
        adListener = listener.a;
    }

    public dc2 I0() throws RemoteException {
        return this;
    }
}
