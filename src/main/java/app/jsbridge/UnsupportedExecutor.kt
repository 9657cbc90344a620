/*
 * Fallback executor that answers every call with JsApiResponse's unsupported response.
 */
package app.jsbridge

import com.heytap.webpro.jsapi.JsApiResponse

internal class UnsupportedExecutor : JsApiExecutor {
    override fun execute(fragment: BridgeContext?, apiArguments: JsApiParams?, callback: JsApiCallback) {
        JsApiResponse.invokeUnsupported(callback)
    }
}
