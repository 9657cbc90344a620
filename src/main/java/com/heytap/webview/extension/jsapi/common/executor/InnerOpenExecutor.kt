package com.heytap.webview.extension.jsapi.common.executor

import android.net.Uri
import android.os.Bundle
import app.jsbridge.BridgeContext
import app.jsbridge.JsApiCallback
import app.jsbridge.JsApiParams
import app.util.NetworkUtil
import app.web.router.RouterBuilder
import com.heytap.webpro.jsapi.JsApiResponse

/**
 * The page's "open": {url, style, ext}. A web URL goes to the network-URI handler (with the style
 * and the ext values as a bundle); any other URI is opened as a deep link.
 */
class InnerOpenExecutor(
    private val fragment: BridgeContext,
    private val data: JsApiParams,
    private val callback: JsApiCallback
) {
    private var networkUriHandler: ((Uri, String, Bundle) -> Unit)? = null

    fun onNetworkUri(handler: (Uri, String, Bundle) -> Unit) = apply { networkUriHandler = handler }

    fun execute() {
        val url = data.getString("url")
        if (url.isNullOrEmpty()) {
            JsApiResponse.invokeIllegal(callback, "url is empty!")
            return
        }
        val uri = Uri.parse(url)
        val handler = networkUriHandler
        if (NetworkUtil.isWebUri(uri) && handler != null) {
            val ext = Bundle()
            data.jsonObject.optJSONObject("ext")?.let { json -> json.keys().forEach { ext.putString(it, json.optString(it)) } }
            handler(uri, data.getString("style", "default"), ext)
        } else {
            RouterBuilder().setUri(uri).start(fragment.activity)
        }
        callback.success()
    }
}
