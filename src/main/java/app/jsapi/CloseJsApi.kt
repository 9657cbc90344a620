package app.jsapi

import app.jsbridge.BridgeContext
import jsbridge.JsApi
import app.jsbridge.JsApiCallback
import app.jsbridge.JsApiParams
import mapping.JsApiMapping

@JsApiMapping(method = "close")
class CloseJsApi : JsApi {
    override fun execute(
        fragment: BridgeContext,
        apiArguments: JsApiParams,
        callback: JsApiCallback
    ) {
        // If the activity is null, nothing is finished, but the caller still gets success.
        fragment.activity?.finish()
        callback.successWithDefaults()
    }
}
