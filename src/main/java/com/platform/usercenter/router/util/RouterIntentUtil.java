package com.platform.usercenter.router.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Opens an intent in an app on the device. */
public final class RouterIntentUtil {
    private RouterIntentUtil() {
    }

    /** Starts the intent when an installed app handles it; false when none does. */
    public static boolean openInstalledApp(Activity activity, Intent intent, Bundle options) {
        if (activity == null || intent == null || intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(intent, options);
        return true;
    }
}
