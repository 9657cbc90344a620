package com.platform.usercenter.mbaforceenabled;

import android.content.Context;
import android.content.pm.PackageManager;

/** Another app on the device, as far as the usercenter may use it. */
public final class OutsideApk {

    private OutsideApk() {
    }

    /** Whether that app is installed and not disabled. */
    public static boolean isEnabled(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
