/*
 * Hosts an account web view screen configured from intent extras. onCreate reads
 * key_is_verify_or_teenage. When that flag is false, it styles the status and navigation bars and
 * finishes on an onFinishAll event. When it is true, onActivityResult forwards results to the
 * added fragments instead. The is_panel extra decides what is shown: either
 * AccountPanelDialogFragment inside a bottom sheet, or a layout whose container receives an
 * AccountWebViewFragment through showNewFragment. Either fragment gets the intent extras as its
 * arguments.
 */
package com.platform.account.webview.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.web.router.ViewCacheFragment
import com.coui.appcompat.panel.COUIBottomSheetDialogFragment
import com.coui.appcompat.theme.COUIThemeOverlay
import com.platform.account.webview.R
import com.platform.account.webview.fragment.AccountWebViewFragment
import account.panel.ui.AccountPanelDialogFragment
import com.platform.usercenter.sdk.verifysystembasic.utils.DisplayUtils
import darkmode.DarkModeUtils
import utils.BarUtil
import split.window.KeyedLiveDataStore
import split.window.Logger
import split.window.PanelLayoutUtil
import util.StatusBarUtil

class AccountWebViewActivity : ViewCacheFragment() {

    /**
     * Set in onCreate from the intent and false by default; it gates bar styling, the onFinishAll
     * observer and result forwarding.
     */
    private var isVerifyOrTeenage = false

    /**
     * Every resource lookup here, including the navigation bar color, goes through
     * the resources with the system's font scale undone.
     */
    override fun getResources(): Resources {
        // The !! makes a null from DisplayUtils throw at this point.
        return DisplayUtils.getFontNoScaleResource(this, super.getResources())!!
    }

    @SuppressLint("RestrictedApi")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (isVerifyOrTeenage) {
            // Results are forwarded only in the verify or teenage case.
            for (fragment in supportFragmentManager.fragments) {
                // Fragments that are not added are logged and skipped.
                if (!fragment.isAdded) {
                    Logger.debug("AccountWebViewActivity", "not is Add")
                    continue
                }
                // A NavHostFragment does not receive the result itself; it goes to each fragment
                // in its child manager.
                if (fragment is NavHostFragment) {
                    for (childFragment in fragment.childFragmentManager.fragments) {
                        childFragment.onActivityResult(requestCode, resultCode, data)
                    }
                } else {
                    fragment.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isVerifyOrTeenage = intent.getBooleanExtra("key_is_verify_or_teenage", false)
        if (!isVerifyOrTeenage) {
            if (BarUtil.isStatusBarTransparent()) {
                window.statusBarColor = Color.TRANSPARENT
            }
            if (BarUtil.isNavBarTransparent()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // navigationBarColor can only be set from Lollipop on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.navigationBarColor = resources.getColor(R.color.navigation_bar_color)
                }
            }
            StatusBarUtil.setStatusBarLight(window, DarkModeUtils.isNightMode(this))
        }
        COUIThemeOverlay.getInstance().applyThemeOverlays(this)
        if (intent.getBooleanExtra("is_panel", false)) {
            window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.transparent))
            setTheme(R.style.activity_noneAnimation)
            val panel = AccountPanelDialogFragment()
            val panelDialog = COUIBottomSheetDialogFragment()
            // With both calls, neither cancelling nor touching outside closes the panel.
            panelDialog.setCancelable(false)
            panelDialog.setCanceledOnTouchOutside(false)
            panelDialog.setMainPanelFragment(panel)
            // Arguments are attached before show, so the panel fragment has the extras once it is
            // created.
            panel.arguments = this.intent.extras
            panelDialog.show(supportFragmentManager, "AccountWebViewFragment")
            PanelLayoutUtil.adjustPanelWidth(this, panelDialog)
        } else {
            setContentView(R.layout.activity_layout_ac_webview)
            // After recreation the fragment manager restores the fragment it had, so adding one
            // again here would duplicate it.
            if (savedInstanceState == null) {
                val extras = this.intent?.extras
                // With no extras, the container stays empty.
                extras?.let { showNewFragment(this, AccountWebViewFragment(), R.id.fragment_container_view, extras, true) }
            }
        }
        if (!isVerifyOrTeenage) {
            // If getLiveData returns null, no observer is set; otherwise the observer follows this
            // screen's lifecycle and finishes it only when the value equals "onFinishAll".
            KeyedLiveDataStore.instance.getLiveData("onFinishAll")?.observe(this) { data ->
                if ("onFinishAll" == data) {
                    finish()
                }
            }
        }
    }

    /**
     * Replaces the content of containerViewId with fragment and adds the transaction to the back
     * stack, so back returns to the previous content. A null fragment does nothing, and null
     * arguments leave the fragment's existing arguments in place.
     */
    private fun showNewFragment(activity: FragmentActivity, fragment: Fragment?, containerViewId: Int, arguments: Bundle?, animation: Boolean) {
        if (fragment != null) {
            arguments?.let {
                fragment.arguments = arguments
            }
            val manager: FragmentManager = activity.supportFragmentManager
            val ft = manager.beginTransaction()
            try {
                if (animation) {
                    // Enter and exit get 0, which means no animation; only the pop enter and pop
                    // exit steps use the slide resources.
                    ft.setCustomAnimations(0, R.anim.webview_slide_in_left, 0, R.anim.webview_slide_out_right)
                }
                ft.replace(containerViewId, fragment).addToBackStack(null)
                ft.commit()
            } catch (e: Exception) {
                // A failed transaction is printed and otherwise ignored.
                e.printStackTrace()
            }
        }
    }

    companion object
}
