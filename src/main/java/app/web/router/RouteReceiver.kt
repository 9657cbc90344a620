package app.web.router

import android.view.View
import android.webkit.WebView

/**
 * What a web container's onCreateView hands back: the root view, the WebView the page shows in,
 * and the placeholder shown while it loads.
 */
class RouteReceiver {
    var rootView: View? = null
        private set
    var webView: WebView? = null
        private set
    var placeholder: View? = null
        private set

    fun forRoot(root: View) = apply { rootView = root }

    fun withWebView(webView: WebView?) = apply { this.webView = webView }

    fun withPlaceholder(placeholder: View?) = apply { this.placeholder = placeholder }
}
