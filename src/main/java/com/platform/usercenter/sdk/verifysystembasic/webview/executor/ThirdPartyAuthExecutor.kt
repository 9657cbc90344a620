/*
 * Handles the thirdPartyAuth JS call by mapping its "type" argument to a third-party login and
 * handing that login to a ThirdPartyAuthObserver. The observer is created once per executor
 * instance and added to the activity's lifecycle. Each call replaces the observer's callback, so
 * the latest call receives the outcome. A type matching none of the four AuthorizeConstants values
 * starts nothing and leaves the callback unanswered. Any exception while reading the arguments or
 * launching is reported through invokeFailed and logged.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import app.jsbridge.JsApiCallback
import app.jsbridge.BridgeContext
import app.jsbridge.JsApiParams
import com.heytap.webpro.jsapi.BaseJsApiExecutor
import com.heytap.webpro.score.JsApiScore
import app.jsapi.JsApiMapping
import com.platform.usercenter.account.third.ThirdType
import com.platform.usercenter.sdk.verifysystembasic.observer.ThirdPartyAuthObserver
import com.platform.usercenter.sdk.verifysystembasic.utils.AuthorizeConstants
import com.platform.usercenter.tools.log.UCLogUtil

/**
 * description :三方授权登录
 */
@JsApiMapping(product = "verify_sys", method = "thirdPartyAuth")
@JsApiScore(score = 60, permissionType = 3)
class ThirdPartyAuthExecutor : BaseJsApiExecutor() {

    companion object {
        const val TAG = "ThirdPartyAuthExecutor"
    }

    /**
     * Shared across calls on this executor and bound to the activity of the call that created it.
     */
    var mThirdPartyLoginObserver: ThirdPartyAuthObserver? = null

    override fun handleJsApi(
        fragment: BridgeContext,
        apiArguments: JsApiParams?,
        callback: JsApiCallback?
    ) {
        try {
            val args = apiArguments?.jsonObject
            // A null apiArguments gives a null type, which matches no branch of the when below.
            val thirdType = args?.optString("type")
            // The observer is created and registered only once, so it is never added to the
            // lifecycle twice.
            if (mThirdPartyLoginObserver == null) {
                mThirdPartyLoginObserver = ThirdPartyAuthObserver(fragment.activity)
                fragment.activity.lifecycle.addObserver(mThirdPartyLoginObserver!!)
            }
            mThirdPartyLoginObserver?.setmCallback(callback)
            when (thirdType) {
                AuthorizeConstants.AUTH_TYPE_KK -> {
                    mThirdPartyLoginObserver?.launch(
                        ThirdType.KOU_KOU,
                        AuthorizeConstants.AUTHORIZE_PENGUIN
                    )
                }
                AuthorizeConstants.AUTH_TYPE_WX -> {
                    mThirdPartyLoginObserver?.launch(
                        ThirdType.WEI_XIN,
                        AuthorizeConstants.AUTHORIZE_WX
                    )
                }
                AuthorizeConstants.AUTH_TYPE_FB -> {
                    mThirdPartyLoginObserver?.launch(
                        ThirdType.FB,
                        AuthorizeConstants.AUTHORIZE_FB
                    )
                }
                AuthorizeConstants.AUTH_TYPE_GG -> {
                    mThirdPartyLoginObserver?.launch(
                        ThirdType.GG,
                        AuthorizeConstants.AUTHORIZE_GG
                    )
                }
            }
        } catch (e: Exception) {
            invokeFailed(callback)
            UCLogUtil.e(TAG, e)
        }
    }
}
