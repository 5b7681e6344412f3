/*
 * Keeps the Home2 it was made for but overrides none of AdListener's callbacks, so only
 * AdListener's own behaviour runs.
 */
package com.lyrics.app;

import com.gartevio.mgabalaangalawiton.Home2;
import com.google.android.gms.ads.AdListener;

/**
 * The AdListener that Home2 hands its native ad loader.
 */
public class AdEventListener extends AdListener {

    public final Home2 activity;

    public AdEventListener(Home2 activity) {
        this.activity = activity;
    }
}
