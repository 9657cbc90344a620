package com.heytap.webview.extension.fragment

import android.view.View
import android.webkit.WebView
import app.web.router.RouteReceiver

/**
 * WebExt's view hook: the page's root, its WebView and the layer under the status bar.
 */
class ViewReceiver(private val receiver: RouteReceiver) {

    var statusLayer: View? = null
        private set

    fun receiveRoot(root: View) = apply { receiver.forRoot(root) }

    fun receiveWebView(webView: WebView?) = apply { receiver.withWebView(webView) }

    fun receiveStatusLayer(layer: View?) = apply { statusLayer = layer }
}
