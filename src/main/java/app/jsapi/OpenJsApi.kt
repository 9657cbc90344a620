package app.jsapi

import app.jsbridge.BridgeContext
import app.jsbridge.JsApiCallback
import app.jsbridge.JsApiParams
import com.heytap.webpro.jsapi.BaseJsApiExecutor
import com.heytap.webview.extension.jsapi.common.executor.InnerOpenExecutor

/**
 * "open" hands on to InnerOpenExecutor, as the WebExt copy (CommonOpenExecutor) does; the base
 * answers "failed" with the message of anything it throws.
 */
@JsApiMapping(method = "open")
class OpenJsApi : BaseJsApiExecutor() {
    override fun handleJsApi(fragment: BridgeContext, params: JsApiParams, callback: JsApiCallback) =
        InnerOpenExecutor(fragment, params, callback).execute()
}
