/*
 * Base for signed verify requests: each instance records bizk and its creation time. sign builds a
 * parameter string from the subclass's fields, appends key=APP_SECRET, and stores the MD5 hex of
 * the result.
 */
package com.platform.usercenter.verify.data.request

import android.text.TextUtils
import com.platform.usercenter.basic.annotation.Keep
import com.platform.usercenter.basic.annotation.NoSign
import com.platform.usercenter.tools.algorithm.MD5Util
import com.platform.usercenter.tools.algorithm.UCSignHelper

private const val ADD = "&"

private const val BIZK = "YOUR_BIZK"

private const val APP_SECRET = "YOUR_APP_SECRET"

@Keep
abstract class VerifyBaseRequestBase<Request : VerifyBaseRequestBase<Request>> {
    @NoSign
    private var sign: String? = null
    private val bizk: String = BIZK
    private val timestamp: Long = System.currentTimeMillis()

    /**
     * 结尾添加&key=secret
     *
     * @param param 用http url的拼接方式
     */
    private fun signAddKey(param: String): String {
        // Adds a separator only to non-empty input that lacks a trailing &. For example, "a=1"
        // becomes "a=1&key=…", "a=1&" gets no second &, and empty input becomes just "key=…".
        var result = param
        if (!TextUtils.isEmpty(result) && !result.endsWith(ADD)) {
            result = result + ADD
        }
        return result + "key=" + APP_SECRET
    }

    fun sign(request: Request) {
        val paramStr = UCSignHelper.signWithAnnotation(request)
        sign = MD5Util.md5Hex(signAddKey(paramStr))
    }
}
