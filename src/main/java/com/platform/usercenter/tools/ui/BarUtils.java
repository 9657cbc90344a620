package com.platform.usercenter.tools.ui;

import android.content.res.Resources;

/** System bar sizes. */
public final class BarUtils {
    private BarUtils() {
    }

    /** The status bar's height in pixels, from the system's dimension; 0 when it has none. */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
