package popupposition;

import android.content.Context;
import android.os.Build;
import android.view.View;

/** Sizes and shadow of popups and anchored dialogs. */
public final class PopupUtils {
    private PopupUtils() {
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtil.getScreenWidth(context);
    }

    /** Pixels to dp, rounded to the nearest dp. */
    public static int pxToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    /** Casts a shadow of the given size and colour around the view. */
    public static void setShadow(View view, int shadowSize, int shadowColor) {
        view.setElevation(shadowSize);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.setOutlineAmbientShadowColor(shadowColor);
            view.setOutlineSpotShadowColor(shadowColor);
        }
    }
}
