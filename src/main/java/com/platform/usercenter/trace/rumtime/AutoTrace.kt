package com.platform.usercenter.trace.rumtime

import com.platform.usercenter.tools.log.UCLogUtil

/**
 * The usercenter's trace upload. No statistics service is reachable here, so each trace is
 * written to the log (tag "AutoTrace").
 */
class AutoTrace private constructor() : IUploadFactory {

    override fun upload(attrs: Map<String, String>) {
        UCLogUtil.i("AutoTrace", attrs.toString())
    }

    companion object {
        private val INSTANCE = AutoTrace()

        @JvmStatic
        fun get(): AutoTrace = INSTANCE
    }
}
