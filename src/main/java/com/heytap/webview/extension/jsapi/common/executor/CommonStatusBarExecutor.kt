/*
 * Answers the "status_bar" JS API by passing the page's dark_model flag and the hosting activity
 * to FragmentUtil.setStatusBarModel, then reporting success.
 */
package com.heytap.webview.extension.jsapi.common.executor

import com.heytap.webview.extension.jsapi.IJsApiCallback
import com.heytap.webview.extension.jsapi.IJsApiExecutor
import com.heytap.webview.extension.jsapi.IJsApiFragmentInterface
import com.heytap.webview.extension.jsapi.JsApi
import com.heytap.webview.extension.jsapi.JsApiObject
import com.heytap.webview.extension.utils.FragmentUtil

@JsApi(method = "status_bar")
class CommonStatusBarExecutor : IJsApiExecutor {
    override fun execute(
        fragment: IJsApiFragmentInterface,
        apiArguments: JsApiObject,
        callback: IJsApiCallback
    ) {
        // A missing dark_model argument is read as false.
        FragmentUtil.setStatusBarModel(fragment.activity, apiArguments.getBoolean("dark_model", false))
        callback.success()
    }
}
