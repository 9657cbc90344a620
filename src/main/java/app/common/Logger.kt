/*
 * Writes app logs to Logcat only while enabled, splitting long messages into chunks, and forwards
 * messages from log to one optional listener. setEnabled only flips the flag, so the listener
 * learns of changes solely through notifyEnabledChanged.
 */
package app.common

import android.util.Log

/**
 * log 日志
 */
object Logger {
    // 接口 log 输出
    interface LogListener {
        fun onLog(msgString: String)

        fun onEnabledChanged(enabled: Boolean)
    }

    private var tag = "cpe_log"
    private var enabled = false
    private var listener: Logger.LogListener? = null

    @JvmStatic
    fun log(msg: String) {
        // The listener hears messages only while logging is enabled, and logError never forwards
        // to it.
        if (enabled) {
            printInfo("", msg)
            if (listener != null) {
                listener!!.onLog(msg)
            }
        }
    }

    fun logError(msg: String) {
        if (enabled) {
            printError("", msg)
        }
    }

    fun printError(subTag: String?, msg: String) {
        if (!enabled) {
            return
        }
        // Logcat caps entry length, so text is cut into 3072-character pieces: a 7000-character
        // message logs 3072, 3072, then 856 characters.
        if (msg.length > 3 * 1024) {
            var logStr = msg
            while (logStr.length > 3 * 1024) {
                val temp = logStr.substring(0, 3 * 1024)
                logStr = logStr.substring(3 * 1024)
                Log.e(tag + "." + subTag, temp)
            }
            Log.e(tag + "." + subTag, logStr)
        } else {
            Log.e(tag + "." + subTag, msg)
        }
    }

    fun printInfo(subTag: String?, msg: String) {
        if (!enabled) {
            return
        }
        if (msg.length > 3 * 1024) {
            var logStr = msg
            while (logStr.length > 3 * 1024) {
                val temp = logStr.substring(0, 3 * 1024)
                Log.i(tag + "." + subTag, temp)
                logStr = logStr.substring(3 * 1024)
            }
            Log.i(tag + "." + subTag, logStr)
        } else {
            Log.i(tag + "." + subTag, msg)
        }
    }

    /**
     * Does not notify the listener; call notifyEnabledChanged separately if it must know.
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun notifyEnabledChanged(enabled: Boolean) {
        if (listener != null) {
            listener!!.onEnabledChanged(enabled)
        }
    }

    fun setListener(listener: Logger.LogListener?) {
        this.listener = listener
    }
}
