/*
 * Tells whether the calling thread is the main thread by comparing its Looper with the main
 * Looper.
 */
package com.platform.usercenter.ac.utils;

import android.os.Looper;

/** Thread checks of the usercenter. */
public final class Util {
    private Util() {
    }

    public static boolean isOnMainThread() {
        // A thread without a Looper gets null here, so it counts as a background thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isOnBackgroundThread() {
        return !isOnMainThread();
    }
}
