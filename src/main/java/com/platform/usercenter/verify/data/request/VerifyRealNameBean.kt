/*
 * Defines the types for real-name verification with an ID card: a result with a success flag,
 * optional error data (captcha HTML plus a list of current bindings), and an error response. It
 * also defines the error codes and a Request that timestamps itself and stores the MD5 hex of
 * UCSignHelper.signWithAnnotation over its fields.
 */
package com.platform.usercenter.verify.data.request

import com.platform.usercenter.basic.annotation.Keep
import com.platform.usercenter.basic.annotation.NoSign
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.tools.algorithm.MD5Util
import com.platform.usercenter.tools.algorithm.UCSignHelper

@Keep
class VerifyRealNameBean {
    @Keep
    class AuthWithNameCardRes {
        var isSuccess: Boolean = false
        var errorData: AuthErrorData? = null
        var error: CoreResponse.ErrorResp? = null
    }

    @Keep
    class AuthErrorData {
        /**
         * Both captchaHtml and currentBinding can be read but not assigned from outside the class.
         */
        var captchaHtml: String? = null
            private set

        var currentBinding: List<AuthCurrentBinding>? = null
            private set
    }

    @Keep
    class AuthCurrentBinding {

        /**
         * Both fields default to empty strings rather than null, so readers get "" when nothing
         * was assigned.
         */
        var avatarUrl: String = ""
        var accountName: String = ""
    }

    companion object {
        // 参数错误（图形验证码错误、accessToken不合法、需要帐号密码登录提示等）
        val AUTH_1112603 = 1112603

        // 应用已被禁用
        val AUTH_2010003 = 2010003

        // 工作天数未满10天，不允许删除
        val AUTH_1112604 = 1112604

        // 帐号注册未满6个月，不允许删除
        val AUTH_1112605 = 1112605

        // 达到访问接口上限 并需要用户重试
        val AUTH_1112606 = 1112606

        // 达到访问上限 2分钟内不允许重试
        val AUTH_1112607 = 1112607

        // 系统错误
        val AUTH_1112612 = 1112612

        // 未使用后台强制更新
        val AUTH_1112611 = 1112611
    }

    @Keep
    data class Request(
            private var captchaTicket: String?, private var userToken: String?, private var idNumber: String?,
            private var realName: String?, private var width: String?, private var height: String?
    ) {
        private var timestamp: Long? = null

        @NoSign
        private var sign: String? = null

        init {
            // Assigned before the signing line, so signing runs with timestamp holding the current
            // time.
            timestamp = System.currentTimeMillis()
            //token验证
            sign = MD5Util.md5Hex(UCSignHelper.signWithAnnotation(this))
        }

    }

}
