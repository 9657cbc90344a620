package com.platform.usercenter.sdk.verifysystembasic.data

/**
 * The verify page's result as the web activity hands it back under key_verifyResult (JSON):
 * its code and message, and the ticket or whether the user cancelled.
 */
data class InnerVerifyResultData(var code: String?, val msg: String?, val data: Data? = null) {
    data class Data(val ticket: String?, val cancel: Boolean = false)
}
