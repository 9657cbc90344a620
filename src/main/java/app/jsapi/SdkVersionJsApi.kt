/*
 * Answers "sdk_version" with the fixed string 1.0 under the key version.
 */
package app.jsapi

import app.jsbridge.BridgeContext
import app.jsbridge.JsApiExecutor
import app.jsbridge.JsApiCallback
import app.jsbridge.JsApiParams
import org.json.JSONObject

/**
 * Unlike the other mappings here, this one sets uiThread to false, and the reply touches no view.
 */
@JsApiMapping(method = "sdk_version", uiThread = false)
class SdkVersionJsApi : JsApiExecutor {

    override fun execute(fragment: BridgeContext, apiArguments: JsApiParams, callback: JsApiCallback) {
        callback.success(JSONObject().put("version", "1.0"))
    }

}
