package darkmode;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

public class DarkModeUtils {

    public static boolean isNightMode(@NonNull Context context) {
        // uiMode packs several flags, so the night bits are masked first. An undefined night mode
        // counts as not night.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static void setForceDark(@NonNull View view, boolean value) {
        // setForceDarkAllowed exists only from API 29. Below that this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.setForceDarkAllowed(value);
        }
    }

    /**
     * Follows a night-mode change of the configuration: the activity's views are allowed forced
     * dark only while the new configuration is in night mode.
     */
    public static void onConfigurationChanged(@NonNull Activity activity, @NonNull Configuration newConfig) {
        boolean night = (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        setForceDark(activity.getWindow().getDecorView(), night);
    }
}
