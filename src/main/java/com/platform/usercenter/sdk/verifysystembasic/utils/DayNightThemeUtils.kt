package com.platform.usercenter.sdk.verifysystembasic.utils

import android.content.Context
import darkmode.DarkModeUtils

object DayNightThemeUtils {

    /** True when the app shows its dark theme. */
    @JvmStatic
    fun getDarkLightStatus(context: Context?): Boolean = context != null && DarkModeUtils.isNightMode(context)
}
