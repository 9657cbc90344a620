package app.jsapi

import app.jsbridge.BridgeContext
import jsbridge.JsApi
import app.jsbridge.JsApiCallback
import app.jsbridge.JsApiParams
import org.json.JSONObject
import mapping.JsApiMapping

/**
 * uiThread = false is fine here because execute touches no UI.
 */
@JsApiMapping(method = "sdk_version", uiThread = false)
class SdkVersionJsApi : JsApi {

    override fun execute(fragment: BridgeContext, apiArguments: JsApiParams, callback: JsApiCallback) {
        // Always reports "1.0", whatever arguments arrive.
        callback.onSuccess(JSONObject().put("version", "1.0"))
    }

}
