/*
 * Base activity for the SDK screens. After AppCompat creation it colours the status and navigation
 * bars, asks TranslucentBarUtil for a light status bar, and applies COUI theme overlays. Every
 * resource lookup goes through DisplayUtils.getFontNoScaleResource, including the bar colours read
 * here.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui.base

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.coui.appcompat.theme.COUIThemeOverlay
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.utils.DisplayUtils
import com.platform.usercenter.sdk.verifysystembasic.utils.TranslucentBarUtil
import com.platform.usercenter.tools.os.Version

open class BaseActivity : AppCompatActivity() {

    private fun setWindow() {

        val window = window

        // On 5.1 and later this transparent colour is replaced by white just below.
        if (Version.hasL()) {
            window.statusBarColor = Color.TRANSPARENT
        }

        if (Version.hasL_MR1()) {
            // The window must draw system bar backgrounds for the navigation and status bar
            // colours to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                window.navigationBarColor =
                    resources.getColor(R.color.verify_sys_navigation_bar_color)
                window.statusBarColor =
                    resources.getColor(R.color.verify_sys_white)
            }
        }

        TranslucentBarUtil.toStatusbarLight(window, this@BaseActivity)
    }

    /**
     * Wraps resources on every call, so layouts and colour lookups all see the adjusted font
     * scaling.
     */
    override fun getResources(): Resources {
        return DisplayUtils.getFontNoScaleResource(this@BaseActivity, super.getResources())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWindow()

        // Runs after super.onCreate, so a theme that a subclass sets before calling super is
        // already in place.
        COUIThemeOverlay.getInstance().applyThemeOverlays(this)


    }

}
