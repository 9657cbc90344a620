/*
 * Formats an epoch-millisecond timestamp as day, abbreviated month, year and time down to
 * milliseconds, with month names taken from the Chinese locale.
 */
package com.platform.usercenter.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AcDateUtils {
    fun toDateString(value: Long): String {
        //设置时间的显示样式
        val dateFormat = SimpleDateFormat("dd-MMM-yyyy HH:mm:ss:SSS", Locale.CHINA)
        val date = Date(value)
        //返回日期的字符串
        return dateFormat.format(date)
    }
}
