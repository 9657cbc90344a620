package com.platform.usercenter.sdk.verifysystembasic.trace.rumtime

import com.platform.usercenter.tools.log.UCLogUtil

/** The verify system's traces: each one goes to the log. */
class VerifySysAutoTrace private constructor() {
    fun upload(trace: Map<String, String>) {
        UCLogUtil.i("VerifySysAutoTrace", trace.toString())
    }

    companion object {
        private val INSTANCE = VerifySysAutoTrace()

        @JvmStatic
        fun get() = INSTANCE
    }
}
