/*
 * Generic result wrapper whose code, message and typed payload are all nullable, defaulting to
 * null.
 */
package com.platform.usercenter.ac.webview.data

import com.platform.usercenter.basic.annotation.Keep

@Keep
data class WebViewResultData<DataType>(
    var code: Int? = null,
    var message: String? = null,
    var resultData: DataType? = null
)
