/*
 * Converts dip to pixels, rounding half up: 10 dip at density 2.75 gives 28 px.
 */
package com.platform.usercenter.ac.newcommon.util;

import android.content.Context;

/** Display units. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
