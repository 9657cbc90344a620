/*
 * Shows the page's message as a toast for "toast" calls and answers success. A null or empty
 * message gets an illegal answer, and no toast is shown.
 */
package app.jsapi

import android.text.TextUtils
import android.widget.Toast
import app.jsbridge.BridgeContext
import app.jsbridge.JsApiExecutor
import app.jsbridge.JsApiCallback
import app.jsbridge.JsApiParams
import com.heytap.webpro.jsapi.JsApiResponse

@JsApiMapping(method = "toast")
class ToastJsApi : JsApiExecutor {
    override fun execute(fragment: BridgeContext, apiArguments: JsApiParams, callback: JsApiCallback) {
        val message = apiArguments.getString("message")
        if (TextUtils.isEmpty(message)) {
            JsApiResponse.invokeIllegal(callback, "message is empty!")
            return
        }
        var duration = Toast.LENGTH_SHORT
        // "1" or "LONG" gives the long toast. "SHORT", a missing value or any other string keeps
        // the short one.
        when (apiArguments.optString("duration", "SHORT")) {
            "1", "LONG" -> duration = Toast.LENGTH_LONG
            "SHORT" -> duration = Toast.LENGTH_SHORT
        }
        val activity = fragment.getActivity()
        Toast.makeText(activity.applicationContext, message, duration).show()
        callback.success()
    }
}
