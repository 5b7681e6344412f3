// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no key.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    public final VideoOptions videoOptions;

    public NativeAdOptions(Builder builder) {
        videoOptions = builder.e;
    }

    public static final class Builder {
        /** Video options. */
        public VideoOptions e;

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
