/*
 * Starts face verification through TeFaceVerifyWrapper when AuthenticateUtil.faceSupplier matches
 * the one supplier value handled. Seven page arguments and the current screen orientation are
 * copied into a TencentFaceVerifyParam. When all seven are non-empty, the wrapper's result is
 * observed on the activity, and its code and msg are relayed as the success reply. Otherwise the
 * reply carries code 9999 and INPUT_DATA_ERROR. Exceptions thrown while setting up reply
 * invokeFailed.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import android.content.Context
import android.content.res.Configuration
import app.jsbridge.BridgeContext
import app.jsbridge.JsApiCallback
import app.jsbridge.JsApiParams
import com.heytap.webpro.jsapi.BaseJsApiExecutor
import com.heytap.webpro.score.JsApiScore
import com.platform.usercenter.sdk.verifysystembasic.biometric.AuthenticateUtil
import com.platform.usercenter.sdk.verifysystembasic.webview.VerifySysWebExtConstant
import com.platform.usercenter.tools.log.UCLogUtil
import com.usercenter.tefaceverify.TeFaceVerifyWrapper
import org.json.JSONObject
import app.jsapi.JsApiMapping

/**
 * @Description 人脸识别
 */
@JsApiScore(permissionType = 3, score = 60)
@JsApiMapping(method = VerifySysWebExtConstant.CALL_FACE_TASK, product = VerifySysWebExtConstant.PRODUCT)
class FaceSDKExecutor : BaseJsApiExecutor() {

    private fun faceResultData(code: String, msg: String): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("code", code)
        jsonObject.put("msg", msg)
        return jsonObject
    }

    override fun handleJsApi(fragment: BridgeContext, params: JsApiParams?, callback: JsApiCallback?) {
        UCLogUtil.i("FaceSDKExecutor", "FaceSDKExecutor done setResult")
        try {
            val argument = params?.jsonObject
            UCLogUtil.d("FaceSDKExecutor", "argumentJsonObject:$argument")
            // There is no else branch, so any other supplier value sends no reply at all.
            when (AuthenticateUtil.faceSupplier) {
                "TENCENT_YUN" -> {
                    val faceWrapperParam = TeFaceVerifyWrapper.TencentFaceVerifyParam()
                    // Some argument keys differ from the field names: orderNo fills agreementNo,
                    // wbAppId fills openApiAppId and sdkSign fills openApiSign. A missing key
                    // gives an empty string and a null argument gives null, and both fail the
                    // check below.
                    faceWrapperParam.faceId = argument?.optString("faceId")
                    faceWrapperParam.agreementNo = argument?.optString("orderNo")
                    faceWrapperParam.openApiAppId = argument?.optString("wbAppId")
                    faceWrapperParam.openApiNonce = argument?.optString("nonce")
                    faceWrapperParam.openApiUserId = argument?.optString("userId")
                    faceWrapperParam.openApiSign = argument?.optString("sdkSign")
                    faceWrapperParam.keyLicence = argument?.optString("keyLicence")
                    faceWrapperParam.isLandscape = isCurOriLand(fragment.activity)
                    // All seven fields must be neither null nor empty, or verification is not
                    // started.
                    if (!faceWrapperParam.faceId.isNullOrEmpty() &&
                            !faceWrapperParam.agreementNo.isNullOrEmpty() &&
                            !faceWrapperParam.openApiAppId.isNullOrEmpty() &&
                            !faceWrapperParam.openApiNonce.isNullOrEmpty() &&
                            !faceWrapperParam.openApiUserId.isNullOrEmpty() &&
                            !faceWrapperParam.openApiSign.isNullOrEmpty() &&
                            !faceWrapperParam.keyLicence.isNullOrEmpty()) {
                        TeFaceVerifyWrapper.startFaceVerify(fragment.activity, faceWrapperParam)
                                .observe(
                                        fragment.activity
                                ) { result: TeFaceVerifyWrapper.TencentVerifyResult -> invokeSuccess(callback, faceResultData(result.code!!, result.msg!!)) }
                    } else {
                        // Bad input is still sent through invokeSuccess, so the page must check
                        // the code field.
                        invokeSuccess(callback, faceResultData("9999", "INPUT_DATA_ERROR"))
                    }
                }
            }
        } catch (e: Exception) {
            UCLogUtil.e("FaceSDKExecutor", "FaceSDKExecutor:$e")
            invokeFailed(callback)
        }
    }

    /**
     * Returns false only for ORIENTATION_PORTRAIT. Landscape, ORIENTATION_UNDEFINED or an
     * exception while reading the configuration all give true, so an unknown orientation is
     * treated as landscape.
     */
    fun isCurOriLand(context: Context): Boolean {
        var result = true
        try {
            val configuration = context.resources.configuration
            val orientation = configuration.orientation
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                result = false
            }
        } catch (e: Exception) {
            UCLogUtil.e("FaceSDKExecutor", e)
        }
        return result
    }

}
