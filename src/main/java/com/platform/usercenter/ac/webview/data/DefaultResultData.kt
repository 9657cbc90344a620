/*
 * Mutable result posted as a LiveEvent, with code defaulting to 0 and a nullable message and
 * result string.
 */
package com.platform.usercenter.ac.webview.data

import com.platform.usercenter.basic.annotation.Keep
import com.platform.usercenter.liveeventbus.core.LiveEvent

@Keep
class DefaultResultData : LiveEvent {
    var code: Int = 0
    var message: String? = null
    var resultData: String? = null
}
