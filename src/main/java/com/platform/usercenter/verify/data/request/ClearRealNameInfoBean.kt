/*
 * Groups the types for clearing real-name info: a result with a success flag and optional captcha
 * error data, the error codes for that call, and a Request that signs its ticket and token through
 * the shared base class when built.
 */
package com.platform.usercenter.verify.data.request

import com.platform.usercenter.basic.annotation.Keep

@Keep
class ClearRealNameInfoBean {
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
    data class Request(private var ticketNo: String?, private var userToken: String?) : VerifyBaseRequestBase<Request>() {
        /**
         * Runs after the base class has set its bizk and timestamp fields, so signing happens on a
         * fully built object.
         */
        init {
            //token验证
            sign(this)
        }
    }
}
