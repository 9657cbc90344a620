package web

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.heytap.webpro.core.WebProFragment

/**
 * The container's WebViewClient: a URL the page navigates to goes through the fragment's URL
 * interceptors (deep links leave the page) before the WebView loads it.
 */
open class BaseWebViewClient(protected val fragment: WebProFragment) : WebViewClient() {

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        return fragment.urlInterceptor.shouldOverrideUrl(fragment, Uri.parse(view.url ?: ""), Uri.parse(url))
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        @Suppress("DEPRECATION")
        return shouldOverrideUrlLoading(view, request.url.toString())
    }
}
