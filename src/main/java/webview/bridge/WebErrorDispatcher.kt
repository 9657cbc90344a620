/*
 * Forwards HTTP load errors and SSL certificate errors to every registered handler in insertion
 * order; no handler can stop delivery to the rest.
 */
package webview.bridge

import android.net.http.SslError
import app.jsbridge.BridgeContext
import web.bridge.WebErrorHandler

/**
 * 错误请求分发器
 */
class WebErrorDispatcher: WebErrorHandler {
    private val handlers = arrayListOf<WebErrorHandler>()

    // 加载错误
    override fun onHttpError(fragment: BridgeContext, errorCode: Int, description: String) =
        handlers.forEach { it.onHttpError(fragment, errorCode, description) }

    // 证书验证错误
    override fun onSslError(fragment: BridgeContext, error: SslError) =
        handlers.forEach { it.onSslError(fragment, error) }


    /**
     * Handlers are appended, so earlier registrations see each error first; one added twice
     * receives it twice.
     */
    fun addHandler(handler: WebErrorHandler) = handlers.add(handler)
}
