/*
 * Second panel of the bottom sheet, holding BiometricSelectAcFragment under a toolbar that has a
 * back arrow. The toolbar arrow, a released back key and the child's selection of a bound account
 * all go through back(). It enables dragging when it is built and disables dragging before
 * returning to the first panel.
 */
package com.platform.usercenter.ui.biometric

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import com.heytap.nearx.uikit.utils.NearDrawableUtil
import com.heytap.nearx.uikit.widget.panel.NearBottomSheetDialogFragment
import com.heytap.nearx.uikit.widget.panel.NearPanelFragment
import com.platform.usercenter.account.BiometricTrace
import com.platform.usercenter.account.R
import com.platform.usercenter.trace.rumtime.AutoTrace

class BiometricSelectAcPanelFragment : NearPanelFragment() {
    /**
     * The cast throws unless this panel lives inside a NearBottomSheetDialogFragment.
     */
    private val parent: NearBottomSheetDialogFragment
        get() = parentFragment as NearBottomSheetDialogFragment

    fun back() {
        // Dragging is turned off first because initView turns it on, and the first panel should
        // not stay draggable.
        parent.setDraggable(false)
        parent.backToFirstPanel()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(panelView: View) {
        super.initView(panelView)
        dragView.visibility = View.INVISIBLE
        val toolbar = getToolbar()
        // The toolbar can be null, so all of the title and navigation setup is skipped in that
        // case.
        if (toolbar != null) {
            toolbar.visibility = View.VISIBLE
            toolbar.setTitle(toolbar.context.getString(R.string.ac_ui_update_title))
            toolbar.setIsTitleCenterStyle(false)
            toolbar.setNavigationIcon(NearDrawableUtil.getDrawable(toolbar.context, R.drawable.icon_back_black))
            toolbar.setNavigationOnClickListener {
                back()
                AutoTrace.get().upload(BiometricTrace.changeAccountPageReturn())
            }
        }
        childFragmentManager.beginTransaction().replace(contentResId, BiometricSelectAcFragment()).commit()
        setDialogOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
                back()
                AutoTrace.get().upload(BiometricTrace.changeAccountPageReturn())
            }
            false
        }
        parent.setDraggable(true)
    }
}
