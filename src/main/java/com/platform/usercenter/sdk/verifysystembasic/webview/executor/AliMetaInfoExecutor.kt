/*
 * Serves the call_meta_task JS API for the verify_sys product by answering the web page with a
 * JSON object whose meta_data field holds the Ali face-verify meta data. When the wrapper class
 * cannot be created by reflection, or anything throws, meta_data is an empty string and the reply
 * is still a success.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import app.jsbridge.JsApiCallback
import app.jsbridge.JsApiParams
import app.jsbridge.BridgeContext
import app.jsapi.JsApiMapping
import com.heytap.webpro.jsapi.BaseJsApiExecutor
import com.platform.usercenter.sdk.verifysystembasic.utils.RefInvokeUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.heytap.webpro.score.JsApiScore
import com.usercenter.alifaceverify.AliFaceVerifyWrapper

import org.json.JSONObject

private const val KEY_META_DATA = "meta_data"

private const val TAG = "AliMetaInfoExecutor"

@JsApiMapping(method = "call_meta_task", product = "verify_sys")
@JsApiScore(permissionType = 3, score = 60)
class AliMetaInfoExecutor : BaseJsApiExecutor() {

    override fun handleJsApi(
            fragment: BridgeContext,
            params: JsApiParams?,
            callback: JsApiCallback?
    ) {
        try {
            UCLogUtil.i(TAG, "AliMetaInfoExecutor done setResult")
            // The Ali face verify module is optional; report empty meta data when it is absent
            val metaData =
                if (RefInvokeUtil.createObject("com.usercenter.alifaceverify.AliFaceVerifyWrapper") == null) {
                ""
            } else {
                // The meta data is taken from the activity of the calling page.
                AliFaceVerifyWrapper.initAliMetaData(fragment.activity)
            }
            val jsonObject = JSONObject()
            // The reply has the form {"meta_data": "..."} on both the normal path and the fallback
            // path.
            jsonObject.put(KEY_META_DATA, metaData)
            invokeSuccess(callback, jsonObject)
        } catch (e: Exception) {
            UCLogUtil.e(TAG, "AliMetaInfoExecutor:$e")
            // Reply with empty meta data so the page is not left waiting
            val jsonObject = JSONObject()
            jsonObject.put(KEY_META_DATA, "")
            invokeSuccess(callback, jsonObject)
        }
    }
}
