/*
 * Data holder carrying a single log level string, marked @Keep so shrinking leaves it intact.
 */
package com.platform.usercenter.account.ams.ipc

import androidx.annotation.Keep

@Keep
data class TraceLogBean(
        /**
         * 日志等级  logLevel
         */
        val level: String) {
}
