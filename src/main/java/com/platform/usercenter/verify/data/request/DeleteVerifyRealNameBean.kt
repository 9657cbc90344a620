/*
 * Holds the types for deleting a verified real name: a result with a success flag and optional
 * captcha error data, and the error codes it can carry. It also holds a Request that, when built,
 * stamps itself with the current time, then stores in sign the MD5 hex of
 * UCSignHelper.signWithAnnotation run over its own fields.
 */
package com.platform.usercenter.verify.data.request

import com.platform.usercenter.basic.annotation.Keep
import com.platform.usercenter.basic.annotation.NoSign
import com.platform.usercenter.tools.algorithm.MD5Util
import com.platform.usercenter.tools.algorithm.UCSignHelper

@Keep
class DeleteVerifyRealNameBean {
    @Keep
    class AuthRealNameDeleteResult {
        var isSuccess: Boolean = false
        var errorData: CaptchaErrorData? = null
    }

    @Keep
    class CaptchaErrorData {
        var tip: String? = null
            private set

        var captchaHtml: String? = null
    }

    companion object {
        // 参数错误（图形验证码错误、accessToken不合法、需要帐号密码登录提示等）
        val AUTH_1112608 = 1112608

        // 达到提交上限 并需要用户重试
        val AUTH_1112609 = 1112609

        // 达到提交上限 但无需用重试
        val AUTH_1112613 = 1112613

        // 系统错误
        val AUTH_1112610 = 1112610
    }

    @Keep
    data class Request(
            private var userToken: String?,
            private var realName: String?,
            private var idNumber: String?,
            private var captchaTicket: String?,
            private var width: String?,
            private var height: String?
    ) {


        private var timestamp: Long? = null

        @NoSign
        private var sign: String? = null

        init {
            // Set before the signing line, so that line runs while timestamp holds the current
            // time rather than null.
            timestamp = System.currentTimeMillis()
            //token验证
            sign = MD5Util.md5Hex(UCSignHelper.signWithAnnotation(this))
        }
    }
}
