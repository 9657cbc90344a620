package com.platform.usercenter.uws.util;

import android.app.Activity;
import android.view.View;

/** Navigation-bar helpers of the usercenter's web pages. */
public final class UwsNavigationUtils {
    private UwsNavigationUtils() {
    }

    /**
     * The decor already keeps the page clear of the navigation bar, so the page's own content
     * needs no bottom padding of its own.
     */
    public static void scrollPageNoNeedPadding(Activity activity, View decorView) {
        View content = activity.findViewById(android.R.id.content);
        if (content != null && content != decorView) {
            content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), 0);
        }
    }
}
