package com.platform.account.webview.webview

import android.content.Context
import android.view.View

/** The WebView of a page shown in the bottom panel: once given a height, it keeps it. */
class AccountPanelWebView(context: Context) : AccountWebView(context) {

    private var fixHeight = 0

    fun setFixHeight(height: Int) {
        fixHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSpec = if (fixHeight > 0) View.MeasureSpec.makeMeasureSpec(fixHeight, View.MeasureSpec.EXACTLY) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
