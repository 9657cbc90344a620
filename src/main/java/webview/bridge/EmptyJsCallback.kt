package webview.bridge

import app.jsbridge.JsApiCallback
import org.json.JSONObject

/**
 * 不做任何处理的 JS 回调
 */
internal class EmptyJsCallback: JsApiCallback {
    override fun onSuccess(obj: JSONObject) {
    }
    override fun onError(code: Any, message: String) {
    }
    override fun respond(code: Any, message: String, obj: JSONObject) {
    }
}
