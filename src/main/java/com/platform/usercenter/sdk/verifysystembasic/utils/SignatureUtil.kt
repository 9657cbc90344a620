/*
 * Appends a key parameter to a query-style parameter string to form the string that gets signed.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import android.text.TextUtils

/**
 * @description: 签名服务器下发配置使用的签名
 */
object SignatureUtil {

    /**
     * 给请求参数拼接签名密钥
     *
     * @param signParams 待签名的请求参数
     * @return 拼接密钥后的待签名串
     */
    fun sign(signParams: String): String {
        var toBeSign = signParams
        // An "&" is added only to non-empty input without one. "a=1" becomes "a=1&key=..." and
        // empty input becomes just "key=...".
        if (!TextUtils.isEmpty(toBeSign) && !toBeSign.endsWith("&")) {
            toBeSign += "&"
        }
        toBeSign += "key=" + Constant.APPCET
        return toBeSign
    }
}
