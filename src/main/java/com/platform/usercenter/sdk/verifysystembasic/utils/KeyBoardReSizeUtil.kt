package com.platform.usercenter.sdk.verifysystembasic.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * While the soft keyboard is open, shrinks the activity's content to the part of the window it
 * leaves visible, so the page's input stays in view.
 */
class KeyBoardReSizeUtil(private val activity: Activity?) {

    private var content: View? = null
    private var usableHeight = 0
    private val listener = ViewTreeObserver.OnGlobalLayoutListener { resize() }

    fun init() {
        content = (activity?.findViewById<ViewGroup>(android.R.id.content))?.getChildAt(0)
        content?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
    }

    fun release() {
        content?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        content = null
    }

    private fun resize() {
        val view = content ?: return
        val visible = Rect().also { view.getWindowVisibleDisplayFrame(it) }.height()
        if (visible > 0 && visible != usableHeight) {
            usableHeight = visible
            view.layoutParams = view.layoutParams.apply { height = visible }
            view.requestLayout()
        }
    }
}
