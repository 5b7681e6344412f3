// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no key.
package com.google.android.gms.ads;

/** The stand-in's ads carry no video. */
public class VideoController {
    public VideoLifecycleCallbacks callbacks;

    /**
     * Fixed false; the SDK's controller reports whether the ad has video.
     */
    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void a() {
        }
    }
}
