/*
 * Shared constants: a product name, two action names, and the codes 1 and 2 that separate a result
 * from a cancel.
 */
package com.platform.usercenter.ac.webview

import com.platform.usercenter.basic.annotation.Keep

@Keep
object AcWebExtConstant {
    const val PRODUCT = "account"

    const val OPEN = "open"

    const val GET_DEV_ID_INFO = "GetDevIdInfo"

    const val WEB_VIEW_RESULT_CODE = 1
    const val WEB_VIEW_CANCEL_CODE = 2
}
