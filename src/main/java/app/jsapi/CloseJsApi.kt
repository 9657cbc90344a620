/*
 * Handles the bridge "close" call by finishing the host activity, then answering success.
 */
package app.jsapi

import app.jsbridge.BridgeContext
import app.jsbridge.JsApiExecutor
import app.jsbridge.JsApiCallback
import app.jsbridge.JsApiParams

@JsApiMapping(method = "close")
class CloseJsApi : JsApiExecutor {
    override fun execute(
        fragment: BridgeContext,
        apiArguments: JsApiParams,
        callback: JsApiCallback
    ) {
        // If no activity is attached, nothing finishes, but success is still sent.
        fragment.activity?.finish()
        callback.success()
    }
}
