/*
 * Forwards the account SDK's account-info result to a React Native Callback, as
 * fastjson-serialized account data on success or an empty string on failure.
 */
package com.telmemex.cpe.common.reactnative

import com.alibaba.fastjson.JSON
import com.facebook.react.bridge.Callback
import com.platform.usercenter.account.ams.apis.AcCallback
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse
import com.platform.usercenter.account.ams.ipc.AcAccountInfo
import app.common.Logger

class AccountInfoCallback(private val callback: Callback) : AcCallback<AcApiResponse<AcAccountInfo>> {
    override fun call(response: AcApiResponse<AcAccountInfo>) {
        Logger.log("登录用户信息 $response")
        if (response.isSuccess) {
            val loginData: AcAccountInfo? = response.data
            //获取用户的基本信息
            val jsonStr = JSON.toJSONString(loginData)
            callback.invoke(jsonStr)
        } else {
            // The empty string is the only failure signal JavaScript receives; the error details
            // in the response are logged but not forwarded.
            callback.invoke("")
        }
    }

}
