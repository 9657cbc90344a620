/*
 * Forwards a login result from the account SDK to a React Native Callback by serializing the whole
 * response, including its success state, with fastjson.
 */
package com.telmemex.cpe.common.reactnative

import com.alibaba.fastjson.JSON
import com.facebook.react.bridge.Callback
import com.platform.usercenter.account.ams.apis.AcCallback
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse
import app.common.Logger

class LoginTokenCallback(private val callback: Callback) : AcCallback<AcApiResponse<AcAccountToken>> {
    override fun call(response: AcApiResponse<AcAccountToken>) {
        Logger.log("登录返回 $response")
        callback.invoke(JSON.toJSONString(response))
    }

}
