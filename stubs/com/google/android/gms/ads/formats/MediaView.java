// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no key.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.b.b.a.e.a.oe2;

/** Holds an ad's media content; the stand-in's ads have none, so it stays empty. */
public class MediaView extends FrameLayout {
    public oe2 mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the content; the SDK's MediaView renders it.
     */
    public void setMediaContent(oe2 mediaContent) {
        this.mediaContent = mediaContent;
    }
}
