// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no key.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The banner: a plain view that takes the request and shows no ad. */
public class AdView extends View {
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only keeps the request; the SDK's AdView fetches and shows a banner.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
