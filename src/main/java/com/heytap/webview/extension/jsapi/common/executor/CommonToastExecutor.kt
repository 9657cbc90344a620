/*
 * Answers the "toast" JS API by showing the given message as an Android toast on the application
 * context. It fails with code 2 when the message is missing or empty.
 */
package com.heytap.webview.extension.jsapi.common.executor

import android.text.TextUtils
import android.widget.Toast
import com.heytap.webview.extension.jsapi.IJsApiCallback
import com.heytap.webview.extension.jsapi.IJsApiExecutor
import com.heytap.webview.extension.jsapi.IJsApiFragmentInterface
import com.heytap.webview.extension.jsapi.JsApi
import com.heytap.webview.extension.jsapi.JsApiObject

@JsApi(method = "toast")
class CommonToastExecutor : IJsApiExecutor {

    override fun execute(
        fragment: IJsApiFragmentInterface,
        apiArguments: JsApiObject,
        callback: IJsApiCallback
    ) {
        val message = apiArguments.getString("message")
        if (TextUtils.isEmpty(message)) {
            callback.fail(2, "message is nil")
            return
        }
        val durationStr = apiArguments.getString("duration", "SHORT")
        // Only "LONG" or "1" gives a long toast. "SHORT", an absent duration (defaulted to
        // "SHORT") and any other text, such as "0" or lower-case "long", give a short one.
        val duration: Int = when (durationStr) {
            "SHORT" -> Toast.LENGTH_SHORT
            "LONG", "1" -> Toast.LENGTH_LONG
            else -> Toast.LENGTH_SHORT
        }
        Toast.makeText(fragment.activity.applicationContext, message, duration).show()
        callback.success()
    }
}
