/*
 * Adjusts activity windows so content draws behind the system bars. The scroll-page and
 * unScrollPage entry points do nothing unless Version.hasS() is true. They then combine immersion,
 * status-bar padding, clearing fitsSystemWindows and choosing light or dark status icons. Clearing
 * fitsSystemWindows and the top padding in activityContainMultiFragmentPage happen only in gesture
 * navigation mode.
 */
package com.platform.usercenter.ac.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import com.platform.usercenter.BaseApp
import com.platform.usercenter.tools.os.Version
import com.platform.usercenter.tools.ui.BarUtils
import com.platform.usercenter.tools.ui.DisplayUtil
import com.platform.usercenter.tools.ui.NavigationUtils

object UcNavigationUtils {
    /**
     * OR'd into systemUiVisibility in place of the light-status flag when hasM is false but
     * hasKitKat is true.
     */
    private val SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT = 0x10

    /** Whether pages adapt to the navigation bar themselves (from S on, as the helpers below do). */
    @JvmStatic
    fun isNeedAdapterNavigation(): Boolean = Version.hasS()

    /**
     * 添加 单个或者多符页面底部fragment容器使用时调用
     */
    @JvmStatic
    fun activityContainMultiFragmentPage(view: View?, vararg fitSystemView: View) {
        // Replaces all padding: the top becomes status-bar height plus 5 dp, and the left, right
        // and bottom become 0.
        if (NavigationUtils.isGestureNavMode(BaseApp.mContext)) {
            view?.setPadding(
                0,
                BarUtils.getStatusBarHeight() + DisplayUtil.dp2px(view.context, 5),
                0,
                0
            )
        }
        // This runs in every mode, but the helper itself returns early unless gesture navigation
        // is on.
        setFitsSystemWindowsFalse(fitSystemView)
    }

    /**
     * 手机沉浸式设置
     */
    private fun immerseNavigation(activity: Activity) {
        NavigationUtils.immerseNavigation(activity)
    }

    /**
     * 可滚动界面, 添加状态栏高度占位
     */
    @JvmStatic
    fun scrollPageNeedStatusBarPadding(activity: Activity, anchorView: View, vararg fitSystemView: View) {
        if (Version.hasS()) {
            immerseNavigation(activity)
            // Immersion is applied first, and the anchor view then gets status-bar height added as
            // room for the bar the page now draws under.
            NavigationUtils.addStatusBarHeightToPage(activity, anchorView)
            setFitsSystemWindowsFalse(fitSystemView)
            setStatusTextColor(activity)
        }
    }

    /**
     * 可滚动界面,无需添加占位高度时调用
     */
    @JvmStatic
    fun scrollPageNoNeedPadding(activity: Activity, vararg fitSystemView: View) {
        if (Version.hasS()) {
            immerseNavigation(activity)
            setFitsSystemWindowsFalse(fitSystemView)
            setStatusTextColor(activity)
        }
    }

    private fun setFitsSystemWindowsFalse(views: Array<out View>) {
        // Outside gesture mode the views keep their fitsSystemWindows setting.
        if (!NavigationUtils.isGestureNavMode(BaseApp.mContext)) return
        views.forEach { view ->
            view.fitsSystemWindows = false
        }
    }

    /**
     * 设置状态栏文字,icon颜色
     */
    private fun setStatusTextColor(activity: Activity) {
        // The activity's dark/light result from DisplayUtil decides whether status-bar icons are
        // drawn dark.
        setStatusTextColor(activity.window, DisplayUtil.getDarkLightStatus(activity))
    }

    /**
     * 页面不滚动的界面调用, 给下方导航栏加一个背景颜色
     * 默认白色
     */
    @JvmStatic
    fun unScrollPage(activity: Activity, @ColorInt color: Int = Color.WHITE) {
        if (Version.hasS()) {
            NavigationUtils.tintNavigationColor(activity, color)
        }
    }

    /**
     * 设置状态栏文字,icon颜色
     */
    private fun setStatusTextColor(window: Window, lightStatus: Boolean) {
        // The current flags are read and only the light-status bit is changed, so other visibility
        // bits already on the decor view are kept.
        if (Version.hasL_MR1()) {
            var flag = window.decorView.systemUiVisibility
            if (Version.hasL()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
            if (Version.hasM()) {
                if (lightStatus) {
                    // The light-status flag makes icons dark; the else branch clears only that
                    // bit.
                    flag = flag or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    flag = flag and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            } else if (Version.hasKitKat()) {
                if (lightStatus) {
                    flag = flag or SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT
                } else {
                    flag = flag and SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT.inv()
                }
            }
            window.decorView.systemUiVisibility = flag
        }
    }
}
