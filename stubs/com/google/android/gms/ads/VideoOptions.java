// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no key.
package com.google.android.gms.ads;

public class VideoOptions {
    public final boolean startMuted;

    public VideoOptions(Builder builder, Object unused) {
        startMuted = builder.a;
    }

    public static final class Builder {
        /** Start muted. */
        public boolean a;
    }
}
