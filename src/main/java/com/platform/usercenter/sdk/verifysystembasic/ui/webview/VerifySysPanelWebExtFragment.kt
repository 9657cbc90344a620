/*
 * Fills the bottom-sheet panel with one verification web page and hides the drag view and button
 * bar. It marks its own arguments as panel mode and puts a VerifySysBasicWebExtFragment on the
 * child back stack. Back key releases on the dialog are forwarded to that page's checkWebBack.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui.webview

import android.content.DialogInterface.OnKeyListener
import android.view.KeyEvent
import android.view.View
import app.panel.BasePanelFragment
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.tools.log.UCLogUtil

class VerifySysPanelWebExtFragment : BasePanelFragment() {

    override fun initView(view: View?) {
        super.initView(view)
        draggableLinearLayout.setBackgroundColor(resources.getColor(R.color.ac_panel_global_bg))
        draggableLinearLayout.dragView.setVisibility(View.GONE)
        draggableLinearLayout.btnBarLayout.setVisibility(View.GONE)
        val extFragment = VerifySysBasicWebExtFragment()
        val args = requireArguments()
        args.putBoolean(VerifySysWebExtActivity.KEY_PANEL, true)
        extFragment.arguments = args
        // Acts only on ACTION_UP, so one press triggers one back. Returning false leaves the event
        // unconsumed.
        dialogOnKeyListener = OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
                extFragment.checkWebBack()
            }
            return@OnKeyListener false
        }
        val fragmentTransaction = childFragmentManager.beginTransaction()
        try {
            // Putting the first page on the back stack makes the count 1, which backStack treats
            // as the last page and answers by finishing the activity.
            fragmentTransaction.replace(contentResId, extFragment).addToBackStack(null)
            fragmentTransaction.commit()
        } catch (e: java.lang.Exception) {
            UCLogUtil.e("VerifySysBasicWebExtFragment", e.message)
        }

    }
}
