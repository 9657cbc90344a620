/*
 * Implements JsApiCallback with success, error and invoke all doing nothing, so anything passed to
 * them is discarded.
 */
package webview.bridge

import app.jsbridge.JsApiCallback
import org.json.JSONObject

/**
 * 不做任何处理的 JS 回调
 */
internal class EmptyJsCallback: JsApiCallback {
    override fun success(data: JSONObject) {
    }
    override fun error(code: Any, message: String) {
    }
    override fun invoke(code: Any, msg: String, data: JSONObject) {
    }
}
