/*
 * Handles "status_bar" by setting dark mode on the host activity's status bar from the page's
 * dark_model flag, then answering success.
 */
package app.jsapi

import app.jsbridge.BridgeContext
import app.jsbridge.JsApiExecutor
import app.jsbridge.JsApiCallback
import app.jsbridge.JsApiParams
import com.heytap.webview.extension.utils.StatusBarUtil

@JsApiMapping(method = "status_bar")
class StatusBarJsApi : JsApiExecutor {

    override fun execute(fragment: BridgeContext, apiArguments: JsApiParams, callback: JsApiCallback) {
        // A missing dark_model counts as false.
        StatusBarUtil.setDarkMode(fragment.activity, apiArguments.optBoolean("dark_model", false))
        callback.success()
    }

}
