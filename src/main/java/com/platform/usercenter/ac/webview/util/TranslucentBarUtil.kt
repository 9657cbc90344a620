/*
 * Sets the status bar color and the light or dark tint of its icons for an Activity's window. Each
 * public entry returns at once unless Version.hasL_MR1() holds. generateTranslucentBar and
 * generateTintBar take the tint from an integer theme resource, through generateTintStatusBar.
 * toStatusbarLight takes it from the night-mode bits of the configuration. All of them end in
 * setStatusBarTextColor, which rewrites the decor view's systemUiVisibility from its current value
 * so that flags set earlier survive.
 */
package com.platform.usercenter.ac.webview.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import com.platform.usercenter.ac.webview.R
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.os.Version
import com.platform.usercenter.tools.ui.BarUtils

object TranslucentBarUtil {
    /**
     * Set or cleared on the hasKitKat branch of setStatusBarTextColor, where the light-status flag
     * is not used.
     */
    private const val SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT = 0x00000010

    private fun generateTintStatusBar(activity: Activity, window: Window) {
        // A resource value of 1 asks for dark icons; any other value clears the light-status bit,
        // giving light icons.
        setStatusBarTextColor(
            window,
            activity.resources.getInteger(R.integer.webview_theme_statusbar_icon_tint_boolean) == 1
        )
    }

    /**
     * true means light mode
     */
    private fun getDarkLightStatus(context: Context?): Boolean {
        return if (context != null) {
            val mode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            // Night mode and undefined mode both yield false.
            Configuration.UI_MODE_NIGHT_NO == mode
        } else {
            // A missing context counts as not light, so toStatusbarLight then asks for light
            // icons.
            false
        }
    }

    /**
     * 设置状态栏字体色值
     * @param window
     * @param iconTint 字体颜色为黑色(true)/白色(false)
     */
    @SuppressLint("ObsoleteSdkInt")
    @JvmStatic
    fun setStatusBarTextColor(window: Window, iconTint: Boolean) {
        if (!Version.hasL_MR1()) {
            return
        }

        // Starts from the current flags so other bits are kept; e.g. 0x0500 (layout fullscreen and
        // stable) with iconTint true becomes 0x2500, and with false stays 0x0500.
        var systemUiVisibility = window.decorView.systemUiVisibility
        if (Version.hasL()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        // 使状态栏支持字体颜色变化
        if (Version.hasM()) {// 只有6.0及以上支持状态栏和虚拟按键反色
            systemUiVisibility = if (iconTint) {
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        } else if (Version.hasKitKat()) {// 4.4以上4.4不具备状态栏字体反色功能
            @Suppress("LocalVariableName")
            systemUiVisibility = if (iconTint) {
                systemUiVisibility or SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT
            } else {
                systemUiVisibility and SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT.inv()
            }
        }
        // Both branches change only the local copy; nothing reaches the window until this write.
        window.decorView.systemUiVisibility = systemUiVisibility
    }

    /** Lays the page out under a transparent status bar, its icons tinted as the theme says. */
    @JvmStatic
    fun generateTranslucentBar(activity: Activity) {
        if (!Version.hasL_MR1()) {
            return
        }
        val window = activity.window
        // OR-ing keeps existing flags while letting content draw beneath the status bar with
        // stable insets.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        generateTintStatusBar(activity, window)
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = BarUtils.getStatusBarHeight()

    @SuppressLint("ResourceType")
    @JvmStatic
    fun generateTintBar(activity: Activity, @ColorRes color: Int) {
        try {
            if (!Version.hasL_MR1()) {
                return
            }

            val window = activity.window
            // The tint is applied before the color, so if getColor throws below, the tint stays
            // set.
            generateTintStatusBar(activity, window)

            if (Version.hasL()) {
                // 最低设置为L
                if (color > 0) {
                    window.statusBarColor = activity.resources.getColor(color)
                } else {
                    window.statusBarColor = Color.TRANSPARENT
                }
            }
        } catch (e: Exception) {
            // Any failure, such as an unknown resource id, is logged and swallowed, and the caller
            // sees no error.
            UCLogUtil.e(e)
        }
    }

    fun toStatusbarLight(window: Window, context: Context?) {
        if (!Version.hasL_MR1()) {
            return
        }
        // Example: a night configuration gives false, clearing the light-status flag for light
        // icons; a day configuration gives true and dark icons.
        setStatusBarTextColor(window, getDarkLightStatus(context))
    }
}
