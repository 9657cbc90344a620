/*
 * Answers the "call" method by opening the phone dialer with the page's number filled in. A
 * request with no number gets an illegal answer instead.
 */
package app.jsapi

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.jsbridge.BridgeContext
import app.jsbridge.JsApiExecutor
import app.jsbridge.JsApiCallback
import app.jsbridge.JsApiParams
import com.heytap.webpro.jsapi.JsApiResponse

@JsApiMapping(method = "call")
class DialJsApi : JsApiExecutor {
    fun dial(fragment: BridgeContext, number: String) {
        // ACTION_DIAL only shows the number in the dialer and does not place the call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        fragment.activity.startActivity(intent)
    }

    override fun execute(fragment: BridgeContext, apiArguments: JsApiParams, callback: JsApiCallback) {
        val number = apiArguments.getString("number")
        // A null or empty number gets the illegal answer, and no dialer opens.
        if (TextUtils.isEmpty(number)) {
            JsApiResponse.invokeIllegal(callback)
            return
        }
        dial(fragment, number)
        callback.success()
    }

}
