/*
 * Hosts an account web page in an activity whose resources all come through
 * DisplayUtils.getFontNoScaleResource. onCreate makes the status bar transparent, sets the
 * navigation bar color, switches to light status bar icons and applies theme overlays. It then
 * inflates the layout and, on a first start only, puts an AcWebViewWebExtFragment carrying the
 * intent extras into the container. The fragment goes on the back stack, so the count in the
 * fragment's backStack starts at one.
 */
package com.platform.usercenter.ac.webview.ui

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.heytap.nearx.uikit.utils.NearThemeOverlay
import com.heytap.webview.extension.activity.WebExtActivity
import com.platform.usercenter.ac.webview.util.TranslucentBarUtil
import com.platform.usercenter.ac.webview.R
import com.platform.usercenter.tools.os.Version
import com.platform.usercenter.sdk.verifysystembasic.utils.DisplayUtils

class AccountWebExtActivity : WebExtActivity() {
    /**
     * Every resource lookup goes through this wrapper, including the navigation bar color read in
     * onCreate.
     */
    override fun getResources(): Resources {
        return DisplayUtils.getFontNoScaleResource(this, super.getResources())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // StatusBar透明
        if (Version.hasL()) {
            window.setStatusBarColor(Color.TRANSPARENT)
        }
        if (Version.hasL_MR1()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 支持5.0 NavigationBar颜色微调
                window.navigationBarColor = resources.getColor(R.color.navigation_bar_color)
            }
        }
        TranslucentBarUtil.toStatusbarLight(window, this)
        NearThemeOverlay.getInstance().applyThemeOverlays(this)
        setContentView(R.layout.activity_layout_ac_webview)
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, so adding one again would stack a duplicate.
        if (savedInstanceState == null) {
            if (intent != null) {
                val extras = intent!!.extras
                // With no extras no fragment is shown and the container stays empty.
                extras?.let { showNewFragment(this, AcWebViewWebExtFragment(), R.id.fragment_container_view, it, true) }
            }
        }
    }

    private fun showNewFragment(activity: FragmentActivity?, fragment: Fragment?, container: Int, args: Bundle?, animation: Boolean) {
        if (fragment != null) {
            if (args != null) {
                fragment.arguments = args
            }
            val fragmentManager = activity!!.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            try {
                if (animation) {
                    // Arguments are in the order enter, exit, popEnter, popExit, so only the exit
                    // and pop-exit transitions get animations.
                    transaction.setCustomAnimations(0, R.anim.webview_slide_in_left, 0, R.anim.webview_slide_out_right)
                }
                // replace removes whatever is in the container, and addToBackStack lets a back
                // press undo the transaction.
                transaction.replace(container, fragment).addToBackStack(null)
                // The commit goes through even after state is saved, but it is lost if that state
                // is later restored.
                transaction.commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
