/*
 * Sets the status bar icon tint and background colour. generateTintBar reads a theme integer to
 * choose the icon tint, then sets the bar colour from a resource. toStatusbarLight chooses the
 * tint from the day/night state instead. Both paths go through setStatusBarTextColor, which edits
 * the decor view's systemUiVisibility bits. Nothing happens when the Version.hasL_MR1 check fails.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.os.Version

/**
 * description ：通用的状态栏颜色修改打开
 */
object TranslucentBarUtil {

    // 定制系统上状态栏图标着色标志
    private const val SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT = 4096

    /**
     * A resource value of exactly 1 sets the light flag, and any other value clears it.
     */
    private fun generateTintStatusBar(activity: Activity, window: Window) {
        val tint = activity.resources.getInteger(R.integer.verify_sys_theme_statusbar_icon_tint_boolean)
        setStatusBarTextColor(window, tint == 1)
    }

    private fun setStatusBarTextColor(window: Window, isLight: Boolean) {
        if (!Version.hasL_MR1()) {
            return
        }
        // Starts from the current visibility, so only the tint bit changes and all other UI flags
        // are kept.
        var vis = window.decorView.systemUiVisibility
        if (Version.hasL()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        // On M and above the platform light-status flag is toggled. Below that, the custom tint
        // bit is used instead.
        if (Version.hasM()) {
            vis = if (isLight) {
                vis or SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                vis and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        } else if (Version.hasKitKat()) {
            vis = if (isLight) {
                vis or SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT
            } else {
                vis and SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT.inv()
            }
        }
        window.decorView.systemUiVisibility = vis
    }

    @SuppressLint("ResourceType")
    fun generateTintBar(activity: Activity, @ColorRes color: Int) {
        // Any exception, such as a missing resource, is logged and swallowed. In that case the
        // icon tint may already have been applied while the bar colour was not.
        try {
            if (!Version.hasL_MR1()) {
                return
            }
            val window = activity.window
            generateTintStatusBar(activity, window)
            if (Version.hasL()) {
                // color is a resource id. A non-positive value is treated as no resource, so the
                // bar becomes transparent.
                if (color > 0) {
                    window.statusBarColor = activity.resources.getColor(color)
                } else {
                    window.statusBarColor = Color.TRANSPARENT
                }
            }
        } catch (e: Exception) {
            UCLogUtil.e(e)
        }
    }

    fun toStatusbarLight(window: Window, context: Context?) {
        if (!Version.hasL_MR1()) {
            return
        }
        // The result of getDarkLightStatus is used directly as the isLight argument.
        val light = DayNightThemeUtils.getDarkLightStatus(context)
        setStatusBarTextColor(window, light)
    }
}
