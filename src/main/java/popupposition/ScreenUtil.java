package popupposition;

import android.content.Context;

/** Screen sizes for popup placement. */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    /** The display's width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
