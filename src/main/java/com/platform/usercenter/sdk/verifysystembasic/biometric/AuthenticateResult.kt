package com.platform.usercenter.sdk.verifysystembasic.biometric

import com.platform.usercenter.basic.annotation.Keep

/**
 * 生物识别结果
 */
@Keep
data class AuthenticateResult(
    var code: BiometricResult,
    var msg: String = "",
    var data: String? = null,
    var iv: String? = null
)
