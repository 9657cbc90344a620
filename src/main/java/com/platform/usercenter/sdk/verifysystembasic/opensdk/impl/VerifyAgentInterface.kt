/*
 * Declares the delegate contract that VerifyAgent forwards to: a one-time init with a Context,
 * then two start calls that take the caller's Handler, with an empty processToken and no extra
 * params by default.
 */
package com.platform.usercenter.sdk.verifysystembasic.opensdk.impl

import android.content.Context
import android.os.Handler
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessExtraParams
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig

interface VerifyAgentInterface {

    fun init(activity: Context)

    fun startTeenageVerifyForResult(
        activity: Context, app: String, scene: String,
        processToken: String = "",
        handler: Handler
    )

    fun startVerifyForResult(
        activity: Context, param: VerifyBusinessParamConfig, handler: Handler, isVerifyResult: Boolean? = false,
        params: VerifyBusinessExtraParams? = null
    )
}
