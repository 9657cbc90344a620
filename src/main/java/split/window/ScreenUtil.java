/*
 * Each call reads fresh display metrics from the context's resources, so the sizes follow the
 * current configuration; the dp sizes divide pixels by density and drop the fraction.
 */
package split.window;

import android.content.Context;
import android.util.DisplayMetrics;

/** The screen's size, in pixels and in dp. */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * The cast truncates rather than rounds: 1080 px at density 2.75 gives 392.7, returned as 392.
     */
    public static int getWidthDp(Context context) {
        return (int) (getScreenWidth(context) / metrics(context).density);
    }

    public static int getHeightDp(Context context) {
        return (int) (getScreenHeight(context) / metrics(context).density);
    }
}
