/*
 * Reports to the page whether four packages named in AuthorizeConstants exist on the device. Each
 * ApkInfoHelper.isExistPackage result goes under the matching AUTH_TYPE key of one JSON object,
 * and that object is the success reply. This code reads none of the page's arguments.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import app.jsbridge.BridgeContext
import app.jsbridge.JsApiCallback
import app.jsbridge.JsApiParams
import com.heytap.webpro.jsapi.BaseJsApiExecutor
import com.heytap.webpro.score.JsApiScore
import com.platform.usercenter.sdk.verifysystembasic.utils.AuthorizeConstants
import com.platform.usercenter.sdk.verifysystembasic.webview.VerifySysWebExtConstant
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.tools.log.UCLogUtil
import org.json.JSONObject
import app.jsapi.JsApiMapping

@JsApiScore(permissionType = 3, score = 60)
@JsApiMapping(method = VerifySysWebExtConstant.APPLICATION_IS_ENABLED, product = VerifySysWebExtConstant.PRODUCT)
class ApplicationIsEnabledExecutor : BaseJsApiExecutor() {

    companion object {
        const val TAG = "ThirdPartyAuthExecutor"
    }

    override fun handleJsApi(fragment: BridgeContext, params: JsApiParams?, callback: JsApiCallback?) {
        try {
            val json = JSONObject()
            json.put(AuthorizeConstants.AUTH_TYPE_KK, ApkInfoHelper.isExistPackage(fragment.activity, AuthorizeConstants.PKG_KK))
            json.put(AuthorizeConstants.AUTH_TYPE_WX, ApkInfoHelper.isExistPackage(fragment.activity, AuthorizeConstants.PKG_WX))
            json.put(AuthorizeConstants.AUTH_TYPE_FB, ApkInfoHelper.isExistPackage(fragment.activity, AuthorizeConstants.PKG_FB))
            json.put(AuthorizeConstants.AUTH_TYPE_GG, ApkInfoHelper.isExistPackage(fragment.activity, AuthorizeConstants.PKG_GG))
            // The reply is sent only after all four checks, so the page gets every key or, if any
            // step throws, none.
            invokeSuccess(callback, json)
        } catch (e: Exception) {
            // On failure the reply goes out first and the exception is logged afterwards.
            invokeFailed(callback)
            UCLogUtil.e(TAG, e)
        }
    }

}
