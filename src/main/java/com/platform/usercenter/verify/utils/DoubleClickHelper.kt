package com.platform.usercenter.verify.utils

import android.os.SystemClock

/** Tells a second tap that follows the one before within half a second. */
object DoubleClickHelper {
    private const val INTERVAL = 500L
    private var lastClick = 0L

    @JvmStatic
    fun isDouble(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val double = lastClick != 0L && now - lastClick < INTERVAL
        lastClick = now
        return double
    }
}
