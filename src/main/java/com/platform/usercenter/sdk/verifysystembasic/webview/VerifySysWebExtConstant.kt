/*
 * Holds the product name and the JS API method names that the web bridge executors register under,
 * plus a few shared keys and one integer code. Each executor's @JsApiMapping pairs PRODUCT with
 * one of these names, so changing a value changes what the page must call.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview

import com.platform.usercenter.basic.annotation.Keep

/**
 * @Description: 验证系统 webview扩展常量定义
 */
@Keep
object VerifySysWebExtConstant {
    /**
     * Every executor here registers under this product, so it must match the product the page
     * calls.
     */
    const val PRODUCT = "verify_sys"

    const val CALL_BIOMETRIC_TASK = "call_biometric_task"
    const val CALL_FACE_TASK = "call_face_task"
    const val GET_CAPTCHA_EXECUTOR = "getCaptcha"
    const val THIRD_PARTY_AUTH = "thirdPartyAuth"
    const val FORGET_PASS_EXECUTOR = "forgetPass"
    const val OPEN = "open"
    const val VERIFY_RESULT_CODE = 145
    const val KEY_VERIFY_RESULT = "key_verifyResult"
    const val GET_COUNTRY_CALLING_CODE = "getCountryCallingCode"
    const val GET_SENSITIVE_INFO = "get_sensitive_info"
    const val APPLICATION_IS_ENABLED = "applicationIsEnabled"
    const val WEB_LAYOUT_RESIZE = "webLayoutResize"
}
