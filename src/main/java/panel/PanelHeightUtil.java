package panel;

import android.content.Context;
import android.content.res.Configuration;
import android.view.WindowInsets;

/** The height a bottom panel may take: the screen less the system bars' insets. */
public final class PanelHeightUtil {
    private PanelHeightUtil() {
    }

    /** The configuration defaults to the context's; without insets only the screen's height counts. */
    public static int getMaxHeight(Context context, Configuration configuration, WindowInsets insets) {
        Configuration config = configuration != null ? configuration : context.getResources().getConfiguration();
        int height = (int) (config.screenHeightDp * context.getResources().getDisplayMetrics().density);
        if (insets != null) {
            height -= insets.getSystemWindowInsetTop() + insets.getSystemWindowInsetBottom();
        }
        return Math.max(height, 0);
    }
}
