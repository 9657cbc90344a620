/*
 * First real-name step: asks whether the user behind a token is verified. At construction the
 * request builds its own signature by taking UCSignHelper output, adding the secret and hashing
 * the result with MD5. The response compares its status with the companion constants.
 */
package com.platform.usercenter.verify.data.request

import android.text.TextUtils
import com.platform.usercenter.basic.annotation.Keep
import com.platform.usercenter.basic.annotation.NoSign
import com.platform.usercenter.tools.algorithm.MD5Util
import com.platform.usercenter.tools.algorithm.UCSignHelper

/**
 * 实名步骤1.获取认证结果检查是否实名。
 */
@Keep
class CheckUserVerifyStatusBean {

    // 提交User token 检查认证结果 返回是否扫脸
    @Keep
    data class Request(
        // AUTH token 用户标识
        private var userToken: String?)
    {
        @NoSign
        private val BIZK_KEY = "YOUR_BIZK_KEY"

        @NoSign
        private val BIZK_SECRET = "YOUR_BIZK_SECRET"

        @NoSign
        private val ADD = "&"

        /**
         * 项目后台商家id
         */
        private var bizk: String? = BIZK_KEY

        /**
         * 当前时间的时间戳
         */
        private var timestamp: Long? = System.currentTimeMillis()

        @NoSign
        private var sign: String? = null

        /**
         * The property initializers above run first, so bizk and timestamp are already set when
         * signing.
         */
        init {
            val signWithAnnotation: String = UCSignHelper.signWithAnnotation(this);
            sign = MD5Util.md5Hex(signAddKey(signWithAnnotation))
        }

        private fun signAddKey(preSign: String): String {
            var preSign = preSign
            // A non-empty string without & gets a separator first, so "a=1" becomes "a=1&key="
            // followed by BIZK_SECRET. An empty string becomes just the key part.
            if (!(TextUtils.isEmpty(preSign) || preSign.contains(ADD))) {
                preSign += ADD
            }
            preSign += "key=$BIZK_SECRET"
            return preSign
        }
    }

    @Keep
    class UserVerifyStatusResponse {
        //    状态1、UNAUTHENTICATED:未认证
        //        2、AUTHENTICATED ： 已认证
        var certificateStatus: String? = null
        var realName: String? = null
        var idNumber: String? = null

        fun isVerified(): Boolean {
            // Any status other than UNAUTHENTICATED counts as verified, including null.
            return UNAUTHENTICATED != certificateStatus
        }
    }

    companion object {
        // 已认证
        const val AUTHENTICATED = "AUTHENTICATED"

        // 未认证
        const val UNAUTHENTICATED = "UNAUTHENTICATED"
    }
}
