/*
 * Reads whether the system is in night mode and, on Android M and above, toggles the
 * light-status-bar flag on an activity's decor view.
 */
package com.heytap.webview.extension.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View

/**
 * 状态栏色彩模式工具类，用于判断当前系统（深色模式，浅色模式）以及在 Android M 上设置状态栏色彩模式
 */
object StatusBarUtil {

    /**
     * 判断当前深浅色模式
     */
    fun isNightMode(context: Context): Boolean {
        // The mask drops the mode-type bits, leaving only the night state; an undefined night
        // state counts as not night.
        val currentNightMode = context.getResources().configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK;
        return Configuration.UI_MODE_NIGHT_YES == currentNightMode;
    }

    /**
     * 设置状态栏是否是深色模式
     *
     * @param dark true-深色模式，false-浅色模式
     */
    fun setDarkMode(activity: Activity, dark: Boolean) {
        // The light-status-bar flag exists only from API 23, so older versions are left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        val decorView = activity.window.decorView
        val uiVisibility = decorView.systemUiVisibility
        // Dark sets the light-status-bar flag, giving dark icons; OR and AND-NOT keep every other
        // visibility flag as it was.
        if (dark) {
            decorView.systemUiVisibility = uiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility = uiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
