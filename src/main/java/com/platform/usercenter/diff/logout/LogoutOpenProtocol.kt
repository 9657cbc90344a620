/*
 * Builds the logout request and parses its reply. LogoutParam holds the user token and a
 * timestamp, signs itself once when it is built, and points at the logout endpoint. The protocol
 * turns the returned JSON into a CommonResponse that wraps an empty LogoutResult. parseData must
 * run before getParserResult, because mResult is lateinit.
 */
package com.platform.usercenter.diff.logout

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.platform.usercenter.ac.support.net.CommonResponse
import com.platform.usercenter.ac.support.net.toolbox.INetParam
import com.platform.usercenter.ac.support.net.toolbox.SecurityProtocol
import com.platform.usercenter.ac.support.network.UCURLProvider
import com.platform.usercenter.basic.annotation.NoSign
import com.platform.usercenter.tools.algorithm.MD5Util
import com.platform.usercenter.tools.algorithm.UCSignHelper

class LogoutOpenProtocol : SecurityProtocol<CommonResponse<LogoutResult>>() {
    private lateinit var mResult: CommonResponse<LogoutResult>
    override fun parseData(json: String) {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so the parser
        // can build CommonResponse<LogoutResult>.
        mResult = CommonResponse.fromJson(json, object : TypeToken<CommonResponse<LogoutResult>>() {}.type) as CommonResponse<LogoutResult>
    }

    override fun getParserResult(): CommonResponse<LogoutResult> {
        // Throws UninitializedPropertyAccessException if parseData has not yet assigned mResult.
        return mResult
    }

    /**
     * logout
     * @param userToken String
     * @property timestamp Long
     * @property sign String
     */
    class LogoutParam(
            var userToken: String) : INetParam() {
        var timestamp = System.currentTimeMillis()
        @NoSign
        var sign: String

        /**
         * Runs after userToken and timestamp are set, so the signature sees their values; it is
         * computed once, and later changes to userToken do not update sign.
         */
        init {
            val a2sign = UCSignHelper.signWithAnnotation(this)
            sign = MD5Util.md5Hex(a2sign)
        }

        override fun getOpID(): Int {
            return 0
        }

        override fun getUrl(): String {
            return UCURLProvider.getUCHTTPSURL() + "v5.7/logout"
        }

    }

    @Keep
    class LogoutResult
}
