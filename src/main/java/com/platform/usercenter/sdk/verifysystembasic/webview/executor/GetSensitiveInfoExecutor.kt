/*
 * Replies with device identifiers. X_Client_DUID comes from VerifyAgent.getDUID(). Only when
 * verifySdkConfig.isOpen is false, the IMSI of SIM slots 0 and 1 is added as X_Client_IMSI0 and
 * X_Client_IMSI1. The page arguments are logged but never read.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import app.jsbridge.BridgeContext
import app.jsbridge.JsApiCallback
import app.jsbridge.JsApiParams
import com.heytap.webpro.jsapi.BaseJsApiExecutor
import com.heytap.webpro.score.JsApiScore
import com.platform.usercenter.sdk.verifysystembasic.open.VerifySdkClient
import com.platform.usercenter.sdk.verifysystembasic.opensdk.VerifyAgent
import com.platform.usercenter.sdk.verifysystembasic.utils.TelephonyManagerUtils
import com.platform.usercenter.sdk.verifysystembasic.webview.VerifySysWebExtConstant
import com.platform.usercenter.tools.log.UCLogUtil
import org.json.JSONException
import org.json.JSONObject
import app.jsapi.JsApiMapping

/**
 * @Description 可疑信息获取
 */
@JsApiScore(permissionType = 3, score = 60)
@JsApiMapping(method = VerifySysWebExtConstant.GET_SENSITIVE_INFO, product = VerifySysWebExtConstant.PRODUCT)
class GetSensitiveInfoExecutor : BaseJsApiExecutor() {
    private val TAG = "GetSensitiveInfoExecutor"

    override fun handleJsApi(fragment: BridgeContext, params: JsApiParams?, callback: JsApiCallback?) {
        UCLogUtil.i(TAG, "GetSensitiveInfoExecutor done setResult")
        try {
            val argument = params?.jsonObject
            UCLogUtil.d(TAG, "argumentJsonObject:$argument")
            val result = JSONObject()
            try {
                // The elvis operator keeps the key present with an empty value, so every success
                // reply contains X_Client_DUID.
                result.put("X_Client_DUID", VerifyAgent.getDUID() ?: "")
                val verifySdkConfig = VerifySdkClient.get().verifySdkConfig
                if (!verifySdkConfig.isOpen) {
                    val telEntity1 = TelephonyManagerUtils.getTelEntity(fragment.activity, 0)
                    // A null entity leaves this slot's key out entirely, unlike a null imsi, which
                    // is sent as an empty string.
                    telEntity1?.let {
                        result.put("X_Client_IMSI0", (it.imsi ?: ""))
                    }
                    val telEntity2 = TelephonyManagerUtils.getTelEntity(fragment.activity, 1)
                    //如果sim卡有有两张
                    telEntity2?.let {
                        result.put("X_Client_IMSI1", (it.imsi ?: ""))
                    }
                }
                // The reply is sent only after both slots have been read, so it holds one, two or
                // three keys.
                invokeSuccess(callback, result)
            } catch (e: JSONException) {
                // A JSONException replies invokeFailed here. Other exceptions reach the outer
                // catch, which logs and replies invokeFailed.
                invokeFailed(callback)
            }
        } catch (e: Exception) {
            UCLogUtil.e(TAG, "GetSensitiveInfoExecutor:$e")
            invokeFailed(callback)
        }
    }
}
