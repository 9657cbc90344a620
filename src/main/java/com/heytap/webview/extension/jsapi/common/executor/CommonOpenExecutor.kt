/*
 * Answers the "open" JS API by handing the fragment, arguments and callback to a fresh
 * InnerOpenExecutor and running it at once. Argument handling and callback reporting are left to
 * that class.
 */
package com.heytap.webview.extension.jsapi.common.executor

import com.heytap.webview.extension.jsapi.IJsApiCallback
import com.heytap.webview.extension.jsapi.IJsApiExecutor
import com.heytap.webview.extension.jsapi.IJsApiFragmentInterface
import com.heytap.webview.extension.jsapi.JsApi
import com.heytap.webview.extension.jsapi.JsApiObject

@JsApi(method = "open")
class CommonOpenExecutor : IJsApiExecutor {
    override fun execute(
        fragmentInterface: IJsApiFragmentInterface,
        apiArguments: JsApiObject,
        callback: IJsApiCallback
    ) {
        InnerOpenExecutor(
            fragmentInterface,
            apiArguments,
            callback
        ).execute()
    }
}
