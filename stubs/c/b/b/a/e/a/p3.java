// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no key.
package c.b.b.a.e.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** The native ad: a headline and a call to action; no body, icon, rating, advertiser, media or video. */
public class p3 extends UnifiedNativeAd {
    public final Media a = new Media();
    public Image c_4;
    public final String headline;
    public final String callToAction;
    public final VideoController videoController = new VideoController();
    public boolean destroyed;

    public p3(String headline, String callToAction) {
        this.headline = headline;
        this.callToAction = callToAction;
    }

    public static class Media {
        public Object S0() throws RemoteException {
            return null;
        }
    }

    public static class Image {
        public Drawable b;
    }

    @Override public String getHeadline() { return headline; }
    @Override public String getBody() { return null; }
    @Override public String getCallToAction() { return callToAction; }
    @Override public Double getStarRating() { return null; }
    @Override public String getAdvertiser() { return null; }
    @Override public VideoController getVideoController() { return videoController; }
    @Override public void destroy() { destroyed = true; }
}
