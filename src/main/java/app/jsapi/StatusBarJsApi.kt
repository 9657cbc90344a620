package app.jsapi

import app.jsbridge.BridgeContext
import jsbridge.JsApi
import app.jsbridge.JsApiCallback
import app.jsbridge.JsApiParams
import mapping.JsApiMapping
import statusbar.StatusBarHelper

@JsApiMapping(method = "status_bar")
class StatusBarJsApi : JsApi {

    override fun execute(fragment: BridgeContext, apiArguments: JsApiParams, callback: JsApiCallback) {
        // The key is spelled "dark_model". Leaving it out falls back to false, not dark mode.
        StatusBarHelper.setDarkMode(fragment.activity, apiArguments.optBoolean("dark_model", false))
        callback.successWithDefaults()
    }

}
