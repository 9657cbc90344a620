package com.platform.usercenter.tools.ui;

import android.app.Activity;
import android.view.WindowManager;

/** Whether the screen of an activity may be captured (it is not while a password is typed). */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static void setDisableScreenShot(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static void setAllowScreenShot(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
}
