/*
 * Handles the web page's "call" JS API. It reads a phone number from the arguments, opens the
 * system dialer prefilled with that number, and reports success. When the number is missing or
 * empty, it fails with code 2 instead.
 */
package com.heytap.webview.extension.jsapi.common.executor

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.heytap.webview.extension.jsapi.IJsApiCallback
import com.heytap.webview.extension.jsapi.IJsApiExecutor
import com.heytap.webview.extension.jsapi.IJsApiFragmentInterface
import com.heytap.webview.extension.jsapi.JsApi
import com.heytap.webview.extension.jsapi.JsApiObject

@JsApi(method = "call")
class CommonCallExecutor : IJsApiExecutor {
    override fun execute(
        fragment: IJsApiFragmentInterface,
        apiArguments: JsApiObject,
        callback: IJsApiCallback
    ) {
        val number = apiArguments.getString("number")
        // A null or empty number is rejected before any intent is built.
        if (TextUtils.isEmpty(number)) {
            callback.fail(2, "illegal argument!")
            return
        }
        dial(fragment, number)
        // Success only means the dialer was opened; ACTION_DIAL does not place the call itself.
        callback.success()
    }

    private fun dial(fragment: IJsApiFragmentInterface, number: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        fragment.activity.startActivity(intent)
    }
}
