package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import com.heytap.webview.extension.jsapi.IJsApiCallback
import com.heytap.webview.extension.jsapi.JsApi
import com.heytap.webview.extension.jsapi.JsApiObject
import com.platform.usercenter.sdk.verifysystembasic.utils.RefInvokeUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.uws.core.IUwsFragmentInterface
import com.platform.usercenter.uws.core.UwsBaseExecutor
import com.platform.usercenter.uws.data.annotation.UwsSecurityExecutor
import com.usercenter.alifaceverify.AliFaceVerifyWrapper

import org.json.JSONObject

private const val KEY_META_DATA = "meta_data"

private const val TAG = "AliMetaInfoExecutor"

/**
 * Exposed to web pages as the call_meta_task JS API of the verify_sys product.
 */
@JsApi(method = "call_meta_task", product = "verify_sys")
@UwsSecurityExecutor(permissionType = 3, score = 60)
class AliMetaInfoExecutor : UwsBaseExecutor() {

    override fun executeDate(
            fragment: IUwsFragmentInterface,
            jsApiObject: JsApiObject?,
            callback: IJsApiCallback?
    ) {
        try {
            UCLogUtil.i(TAG, "AliMetaInfoExecutor done setResult")
            // The Ali face verify module is optional; report empty meta data when it is absent
            val metaData =
                if (RefInvokeUtil.createObject("com.usercenter.alifaceverify.AliFaceVerifyWrapper") == null) {
                ""
            } else {
                // Reached only when the wrapper class can be created by reflection.
                AliFaceVerifyWrapper.initAliMetaData(fragment.activity)
            }
            val jsonObject = JSONObject()
            jsonObject.put(KEY_META_DATA, metaData)
            invokeSuccess(callback, jsonObject)
        } catch (e: Exception) {
            UCLogUtil.e(TAG, "AliMetaInfoExecutor:$e")
        }
    }
}
