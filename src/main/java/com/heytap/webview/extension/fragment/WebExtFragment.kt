package com.heytap.webview.extension.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import app.web.router.RouteReceiver
import com.heytap.webpro.core.WebProFragment
import web.BaseWebChromeClient

/**
 * The WebExt page: the web container with WebExt's view hook ([ViewReceiver]) and the page's
 * title handed to [onReceivedTitle].
 */
open class WebExtFragment : WebProFragment() {

    final override fun onCreateView(container: ViewGroup?, savedInstanceState: Bundle?, receiver: RouteReceiver) {
        onCreateView(container, savedInstanceState, ViewReceiver(receiver))
    }

    /** Builds the page's views; the default is a WebView filling the fragment. */
    open fun onCreateView(container: ViewGroup?, savedInstanceState: Bundle?, receiver: ViewReceiver) {
        val root = FrameLayout(requireContext())
        val web = WebView(requireContext())
        root.addView(web, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        receiver.receiveRoot(root).receiveWebView(web)
    }

    /** The title of the page the WebView shows. */
    open fun onReceivedTitle(title: String?) {}

    override fun onCreateWebChromeClient(): WebChromeClient = object : BaseWebChromeClient(this) {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            this@WebExtFragment.onReceivedTitle(title)
        }
    }

    class Builder {
        private val builder = WebProFragment.Builder()

        fun setUri(uri: Uri) = apply { builder.setUri(uri) }

        fun addBundle(bundle: Bundle?) = apply { builder.setExtBundle(bundle) }

        fun <T : WebExtFragment> build(context: Context, clazz: Class<T>): T = builder.build(context, clazz)
    }
}
