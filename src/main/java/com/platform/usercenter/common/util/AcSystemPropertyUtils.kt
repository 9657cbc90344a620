package com.platform.usercenter.common.util

import android.os.SystemProperties

object AcSystemPropertyUtils {

    /** The system property [key], or [default] when it is unset or cannot be read. */
    @JvmStatic
    fun get(key: String, default: String): String = try {
        SystemProperties.get(key, default)
    } catch (e: Throwable) {
        default
    }
}
