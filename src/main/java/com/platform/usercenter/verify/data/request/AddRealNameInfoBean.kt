/*
 * Request and response types for submitting a real name and ID number for authentication. Request
 * signs itself when built. The response reports a success flag and, on failure, a CoreResponse
 * error plus optional data with a captcha page and the accounts currently bound.
 */
package com.platform.usercenter.verify.data.request

import com.platform.usercenter.basic.annotation.Keep
import com.platform.usercenter.basic.core.mvvm.CoreResponse

/**
 * 实名步骤2骤。用户信息提交认证
 */
@Keep
class AddRealNameInfoBean {

    companion object {
        val AUTH_1112603 = 1112603
        val AUTH_1112611 = 1112611
        val AUTH_2010003 = 2010003
    }

    // 提交实名信息进行认证
    @Keep
    data class Request(
        // 票据
        private var ticketNo: String?,
        // token 用户标识
        private var userToken: String?,
        // 身份证号
        private var idNumber: String?,
         // 真实姓名
        private var realName: String?,
        )
    : VerifyBaseRequestBase<Request>() {
        init {
            // Runs after the constructor parameters are stored, so the signature is computed from
            // the values passed in.
            sign(this)
        }
    }

    @Keep
    class AuthWithNameCardRes {
        // true 验证有效; false 验证无效。
        var isSuccess = false
        var error: CoreResponse.ErrorResp?= null
        var errorData: AuthErrorData?= null
    }

    @Keep
    class AuthErrorData{
        val captchaHtml:String ?= null
        val currentBinding:List<AuthCurrentBinding> ?= null
    }

    @Keep
    class AuthCurrentBinding{
        // 头像地址
         var avatarUrl:String = ""
        // 展示的用户账户信息
        var accountName:String= ""
    }
}
