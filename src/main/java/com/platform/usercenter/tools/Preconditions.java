package com.platform.usercenter.tools;

import android.os.Looper;

/** Guards of the usercenter's worker code. */
public final class Preconditions {
    private Preconditions() {
    }

    /** Throws IllegalStateException when called on the main thread. */
    public static void checkNotOnMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("must not be called on the main thread");
        }
    }
}
