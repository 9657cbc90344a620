package com.platform.usercenter.support.glide;

import android.widget.ImageView;

/**
 * Shows the account images. This build fetches no image (no image loader is in it): a view shows
 * its placeholder, and the URL it was asked for is kept as the view's tag.
 */
public final class GlideManager {
    private static final GlideManager INSTANCE = new GlideManager();

    private GlideManager() {
    }

    public static GlideManager getInstance() {
        return INSTANCE;
    }

    /** A round image of url in size px, the placeholder shown while there is none. */
    public void setCircularImage(ImageView view, String url, boolean circle, int size, int placeholder, boolean skipCache) {
        view.setTag(url);
        view.setImageResource(placeholder);
    }
}
