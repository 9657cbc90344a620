/*
 * Starts the verification web flow either full screen or inside a bottom-sheet dialog, chosen by
 * the key_is_panel extra. The intent extras become the first page's arguments. The host closes
 * whenever the UI mode changes. Activity results are handed on to every added fragment, and for a
 * NavHostFragment they go to its children.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui.webview

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.web.router.ViewCacheFragment
import com.coui.appcompat.panel.COUIBottomSheetDialogFragment
import com.coui.appcompat.theme.COUIThemeOverlay
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.utils.DisplayUtils
import com.platform.usercenter.tools.log.UCLogUtil

class VerifySysWebExtActivity : ViewCacheFragment() {

    /**
     * Bundle keys shared by this host and both web fragments.
     */
    companion object {
        const val KEY_WEB_URL = "key_web_url"
        const val KEY_OPEN_SDK = "key_open_sdk"
        const val KEY_BRAND = "key_brand"
        const val KEY_PANEL = "key_is_panel"
    }

    /**
     * UI mode seen at creation, compared on each configuration change.
     */
    private var mUiMode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        COUIThemeOverlay.getInstance().applyThemeOverlays(this)
        setContentView(R.layout.verify_sys_activity_layout_webview)
        // In panel mode the window background is transparent, and the sheet cannot be cancelled or
        // dismissed by an outside touch, so closing goes through the page's back handling.
        if (intent.getBooleanExtra(KEY_PANEL, false)) {
            window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.transparent))
            // A restored panel is kept (with its page); only a first start shows a new one.
            val panelFragment = supportFragmentManager.findFragmentByTag("VerifySysBasicWebExtFragment")
                    as? COUIBottomSheetDialogFragment ?: COUIBottomSheetDialogFragment()
            panelFragment.setCancelable(false)
            panelFragment.setCanceledOnTouchOutside(false)
            if (savedInstanceState == null) {
                val fragment = VerifySysPanelWebExtFragment()
                panelFragment.setMainPanelFragment(fragment)
                // The panel fragment receives the intent extras and marks them as panel mode
                // before handing them to the web page.
                fragment.arguments = intent.extras
                panelFragment.show(supportFragmentManager, "VerifySysBasicWebExtFragment")
            }
            // Applied to both a new and a restored panel.
            DisplayUtils.setPanelHeight(this, panelFragment)

        } else {
            setContentView(R.layout.verify_sys_activity_layout_webview)
            // The Elvis operator runs the block only when there is no saved state, so a recreated
            // host keeps its restored fragments. If the intent has no extras, no page is shown.
            savedInstanceState ?: intent?.extras?.let {
                showNewFragment(this, VerifySysBasicWebExtFragment(), R.id.fragment_container_view, it, true)
            }
        }
        mUiMode = resources?.configuration?.uiMode!!
    }

    /**
     * Replaces the container contents and always adds the transaction to the back stack.
     * Animations are set only when addBack is true. A failed commit is printed, and the container
     * stays as it was.
     */
    private fun showNewFragment(
        activity: FragmentActivity?,
        destFragment: Fragment?,
        container: Int,
        args: Bundle?,
        addBack: Boolean
    ) {
        destFragment ?.let {
            if (args != null) {
                destFragment.arguments = args
            }
            val fm = activity!!.supportFragmentManager
            val ft = fm.beginTransaction()
            try {
                if (addBack) {
                    ft.setCustomAnimations(0,
                        R.anim.verify_sys_slide_in_left,
                        0,
                        R.anim.verify_sys_slide_out_right);
                }
                ft.replace(container, destFragment)
                ft.addToBackStack(null)
                ft.commit()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Every resource lookup through this host goes through DisplayUtils.getFontNoScaleResource.
     */
    override fun getResources(): Resources? {
        return DisplayUtils.getFontNoScaleResource(this, super.getResources())
    }

    /**
     * Any uiMode change, such as switching night mode, finishes the host instead of keeping it.
     * For example, a start in light mode followed by a switch to dark mode ends the flow.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val newUi = newConfig.uiMode
        if (newUi != mUiMode) {
            mUiMode = newUi
            finish()
        }
    }

    /**
     * Forwards the result to every added fragment. A NavHostFragment is skipped in favour of its
     * child fragments, and fragments that are not added are only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            if (!fragment.isAdded) {
                UCLogUtil.e("VerifySysBasicWebExtFragment", "not is Add")
            } else {
                if (fragment is NavHostFragment) {
                    val childFragments = fragment.childFragmentManager.fragments
                    for (childFragment in childFragments) {
                        childFragment.onActivityResult(requestCode, resultCode, data)
                    }
                } else {
                    fragment.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }
}
