package com.platform.usercenter.tools.os;

import android.os.Build;

public final class UCRuntimeEnvironment {

    /** Whether this is an export (outside-China) build; this app is not one. */
    public static boolean sIsExp = false;

    /** Set in builds whose app bars use elevation instead of a divider; this app's are not. */
    public static boolean isRed = false;

    /** The vendor ROM's version code; this device runs no vendor ROM, so 0. */
    public static int mRomVersionCode = 0;

    private UCRuntimeEnvironment() {
    }

    /** The device's brand system, sent as the business system of a request. */
    public static String getXBusinessSystem() {
        return Build.BRAND;
    }
}
