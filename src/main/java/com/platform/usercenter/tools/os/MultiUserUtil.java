package com.platform.usercenter.tools.os;

import android.content.Context;
import android.os.Process;

/** The device's users: whether this process runs as the device's primary (owner) user. */
public final class MultiUserUtil {

    private static final int PER_USER_RANGE = 100000;

    private MultiUserUtil() {
    }

    public static boolean isPrimaryUser(Context context) {
        return Process.myUid() / PER_USER_RANGE == 0;
    }
}
