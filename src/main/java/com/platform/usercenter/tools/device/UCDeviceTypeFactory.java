package com.platform.usercenter.tools.device;

import android.content.Context;
import android.content.res.Configuration;

/** The kind of device the usercenter runs on. */
public final class UCDeviceTypeFactory {

    private UCDeviceTypeFactory() {
    }

    /** A tablet: the screen's smallest width is 600dp or more. */
    public static boolean isPad(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600;
    }
}
