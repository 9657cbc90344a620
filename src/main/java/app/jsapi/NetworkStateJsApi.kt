/*
 * Reports the device's current connection type to the page under the key network_state. The value
 * comes from the active network's info.
 */
package app.jsapi

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import app.jsbridge.BridgeContext
import app.jsbridge.JsApiExecutor
import app.jsbridge.JsApiCallback
import app.jsbridge.JsApiParams
import org.json.JSONObject
import java.util.Locale

@JsApiMapping(method = "network_state")
class NetworkStateJsApi : JsApiExecutor {
    /**
     * Uppercases the active network's type name, such as WIFI. For a MOBILE network, non-empty
     * extra info replaces the type name, so extra "abc" gives "ABC". With no active network it
     * returns NO.
     */
    fun getNetworkState(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        return if (netInfo != null) {
            var result = netInfo.typeName.uppercase(Locale.getDefault())
            if ("MOBILE".equals(result, ignoreCase = true)) {
                val extra = netInfo.extraInfo
                if (!TextUtils.isEmpty(extra)) {
                    result = extra.uppercase(Locale.getDefault())
                }
            }
            result
        } else {
            "NO"
        }
    }

    override fun execute(fragment: BridgeContext, apiArguments: JsApiParams, callback: JsApiCallback) {
        // The application context is passed so the connectivity service is looked up outside the
        // activity.
        val state = getNetworkState(fragment.activity.applicationContext)
        callback.success(JSONObject().put("network_state", state))
    }

}
