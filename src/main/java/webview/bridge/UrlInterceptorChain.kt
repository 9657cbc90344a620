/*
 * Asks registered URL interceptors in order whether to override a navigation, stopping at the
 * first that says yes.
 */
package webview.bridge

import android.net.Uri
import app.jsbridge.BridgeContext
import web.bridge.UrlInterceptor

/**
 * url 拦截器链
 */
class UrlInterceptorChain: UrlInterceptor {
    private val interceptors = arrayListOf<UrlInterceptor>()

    /**
     * 是否重写 url
     */
    override fun shouldOverrideUrl(fragment: BridgeContext, oldUri: Uri, newUri: Uri): Boolean {
        // One true answer ends the loop, so later interceptors never see the URL.
        interceptors.forEach {
            if (it.shouldOverrideUrl(fragment, oldUri, newUri)) {
                return true
            }
        }
        return false
    }

    /**
     * The newest interceptor goes to the front and runs before all earlier ones.
     */
    fun addInterceptorFirst(urlInterceptor: UrlInterceptor){
        interceptors.add(0, urlInterceptor)
    }
}
