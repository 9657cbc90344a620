/*
 * Mutable result from the verify SDK, whose code is compared against SUCCESS.
 */
package com.platform.usercenter.verify.data

import androidx.annotation.Keep

/**
 * Only code is a JvmField, so Java reads it as a field.
 */
@Keep
data class VerifySdkResult(
    // 返回码 SDK错误码或服务端错误码
    @JvmField
    var code: String? = null,
    // 错误描述
    var msg: String? = null,
    // 认证返回票据
    var ticket: String? = null,
    // 业务编号
    var businessId: String? = null,
    // 认证唯一标识
    var requestCode: String?= null,
){
    companion object{
        const val SUCCESS="VERIFY_RESULT_CODE_SUCCESS"
    }

}
