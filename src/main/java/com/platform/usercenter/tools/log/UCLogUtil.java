/*
 * Thin wrappers over android.util.Log, in which each overload without a tag delegates to its
 * tagged form with TAG.
 */
package com.platform.usercenter.tools.log;

import android.util.Log;

/**
 * The usercenter's log: every line goes to android.util.Log under the usercenter tag, or the tag
 * given.
 */
public final class UCLogUtil {
    private static final String TAG = "UserCenter";

    private UCLogUtil() {
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Throwable throwable) {
        e(TAG, throwable);
    }

    public static void e(String tag, Throwable throwable) {
        // The throwable's toString becomes the message, and the throwable itself is passed on so
        // that Log appends its stack trace; a null throwable logs "null".
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
