/*
 * Answers the "network_state" JS API with a JSON object whose network_state field names the active
 * connection. The connectivity service is looked up through the application context. The resolved
 * label is passed to callback success, and it is NO when there is no active network.
 */
package com.heytap.webview.extension.jsapi.common.executor

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import com.heytap.webview.extension.jsapi.IJsApiCallback
import com.heytap.webview.extension.jsapi.IJsApiExecutor
import com.heytap.webview.extension.jsapi.IJsApiFragmentInterface
import com.heytap.webview.extension.jsapi.JsApi
import com.heytap.webview.extension.jsapi.JsApiObject
import org.json.JSONObject

@JsApi(method = "network_state")
class CommonNetworkStateExecutor : IJsApiExecutor {
    override fun execute(fragment: IJsApiFragmentInterface, apiArguments: JsApiObject, callback: IJsApiCallback) {
        val activity = fragment.activity
        val activeNetworkType = getActiveNetworkType(activity.applicationContext)
        val result = JSONObject().put("network_state", activeNetworkType)
        callback.success(result)
    }

    /**
     * get active network type.
     *
     * @param context application context
     * @return NO without an active network, otherwise the upper-cased type name,
     *         or for mobile networks the upper-cased extra info when present
     */
    private fun getActiveNetworkType(context: Context): String {
        val connectivityManager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // NO stays the result when activeNetworkInfo is null.
        var result = "NO"
        val activeNetInfo = connectivityManager.activeNetworkInfo
        if (activeNetInfo != null) {
            result = activeNetInfo.typeName
            result = result.toUpperCase()

            // If typeName "mobile" is upper-cased to "MOBILE", it matches here, and any non-empty
            // extra info replaces it after upper-casing. A "WIFI" type name is returned unchanged.
            if (TYPE_MOBILE.equals(result, ignoreCase = true)) {
                val mobileInfo = activeNetInfo.extraInfo
                if (!TextUtils.isEmpty(mobileInfo)) {
                    result = mobileInfo!!.toUpperCase()
                }
            }
        }

        return result
    }

    companion object {
        private const val TYPE_MOBILE = "MOBILE"
    }
}
