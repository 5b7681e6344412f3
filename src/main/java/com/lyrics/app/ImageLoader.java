/*
 * Sets the resource straight on the view, with no caching or scaling.
 */
package com.lyrics.app;

import android.widget.ImageView;

/**
 * Shows a drawable resource in an image view.
 */
public class ImageLoader {

    public void load(int drawableRes, ImageView imageView) {
        imageView.setImageResource(drawableRes);
    }
}
