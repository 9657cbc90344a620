package com.heytap.msp.account.common;

import android.util.Log;

import androidx.annotation.Keep;

import com.heytap.msp.sdk.base.common.util.SystemUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Every tag is prefixed with TAG. v, d, i and both w methods log only when isDebug() is true,
 * while e and i_ignore always log.
 */
@Keep
public class LogUtils {
    private static final String TAG = "MSP-ACCOUNT-LOG-";
    public static boolean isDebug;

    private static boolean IS_SYSOPEN;

    static {
        // The properties are read once at class load, so IS_SYSOPEN never changes afterwards.
        // Either property parsing as "true" enables logging.
        final boolean assertPanic = Boolean.parseBoolean(SystemUtil.getSystemProperty("persist.sys.assert.panic", "false"));
        final boolean assertEnabled = Boolean.parseBoolean(SystemUtil.getSystemProperty("persist.sys.assert.enable", "false"));
        if (assertPanic || assertEnabled) {
            IS_SYSOPEN = true;
        }
        // isDebug is always false here, since setLoggable cannot run before the class initializer.
        // i_ignore makes this line appear regardless of the switch.
        i_ignore("", "isDebug=" + isDebug + " ,IS_SYSOPEN=" + IS_SYSOPEN);
    }

    /**
     * 设置是否可以打印Log
     */
    public static void setLoggable(boolean isLoggable) {
        isDebug = isLoggable;
    }

    /**
     * 是否可以打印Log
     */
    public static boolean isDebug() {
        // setLoggable(false) cannot silence logs while either system property is set.
        return isDebug || IS_SYSOPEN;
    }

    /**
     * Send a VERBOSE log message.
     *
     * @param tag Used to identify the source of a log message. It usually identifies the class or
     *            activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void v(String tag, String msg) {
        if (isDebug()) {
            Log.v(TAG + tag, msg);
        }
    }

    /**
     * Send a WARN log message.
     *
     * @param tag Used to identify the source of a log message. It usually identifies the class or
     *            activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void w(String tag, String msg) {
        if (isDebug()) {
            Log.w(TAG + tag, msg);
        }
    }

    /**
     * Send a INFO log message.
     *
     * @param tag Used to identify the source of a log message. It usually identifies the class or
     *            activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void i(String tag, String msg) {
        if (isDebug()) {
            Log.i(TAG + tag, msg);
        }
    }

    /**
     * Send a INFO log message ignoring the debug switch.
     *
     * @param tag Used to identify the source of a log message. It usually identifies the class or
     *            activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void i_ignore(String tag, String msg) {
        Log.i(TAG + tag, msg);
    }

    /**
     * Send a DEBUG log message
     *
     * @param tag Used to identify the source of a log message. It usually identifies the class or
     *            activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void d(String tag, String msg) {
        if (isDebug()) {
            Log.d(TAG + tag, msg);
        }
    }

    /**
     * Send a ERROR log message with a throwable
     *
     * @param tag  Used to identify the source of a log message. It usually identifies the class or
     *             activity where the log call occurs.
     * @param msg  Not logged.
     * @param tr   Throwable
     */
    public static void e(final String tag, final String msg, final Throwable tr) {
        Log.e(TAG + tag, "", tr);
    }

    public static void e(final Exception tr) {
        // Logged under the bare TAG with the full stack trace as the message, regardless of the
        // debug switch.
        Log.e(TAG, LogUtils.getStackTrace(tr));
    }

    private static String getStackTrace(final Throwable throwable) {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);

        try {
            throwable.printStackTrace(pw);
            return sw.toString();
        } finally {
            pw.close();
        }
    }

    /**
     * Send a ERROR log message
     *
     * @param tag Used to identify the source of a log message. It usually identifies the class or
     *            activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void e(String tag, String msg) {
        Log.e(TAG + tag, msg);
    }

    /**
     * Send a WARN log message with a throwable
     *
     * @param tag Used to identify the source of a log message.
     * @param tr  The tr you would like logged.
     */
    public static void w(String tag, Throwable tr) {
        if (isDebug()) {
            Log.w(TAG + tag, tr);
        }
    }
}
