package com.platform.usercenter.tools.thread;

import android.os.Handler;
import android.os.Looper;

/** Which thread this is, and a way onto the main (UI) thread. */
public final class BackgroundExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BackgroundExecutor() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnUiThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
