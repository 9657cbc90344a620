package com.platform.account.webview.webview

import android.content.Context
import android.webkit.WebView

/** The account pages' WebView: it tells a listener how far the page has scrolled. */
open class AccountWebView(context: Context?) : WebView(context!!) {

    fun interface OnScrollListener {
        fun onScroll(left: Int, top: Int, oldLeft: Int, oldTop: Int)
    }

    private var scrollListener: OnScrollListener? = null

    fun setOnScrollListener(listener: OnScrollListener?) {
        scrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScroll(l, t, oldl, oldt)
    }
}
