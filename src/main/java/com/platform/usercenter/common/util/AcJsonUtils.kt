/*
 * Wraps Gson serialization and deserialization so that any failure is logged through AcLogUtil and
 * becomes an empty string or null rather than an exception.
 */
package com.platform.usercenter.common.util

import com.google.gson.Gson

object AcJsonUtils {
    private const val TAG = "AcJsonUtils"

    @JvmStatic
    fun toJson(value: Any?): String {
        return try {
            // A null value yields "" rather than Gson's "null" text.
            val result = if (value == null) "" else Gson().toJson(value)
            result
        } catch (e: Throwable) {
            AcLogUtil.e(TAG, "toJson error: ${e.message}")
            ""
        }
    }

    /**
     * 转为泛型对象指定类
     */
    @JvmStatic
    fun <T> stringToClass(jsonStr: String?, clazz: Class<T>?): T? {
        return try {
            // A null or empty input makes Gson return null without throwing.
            val result = Gson().fromJson(jsonStr, clazz)
            result
        } catch (e: Throwable) {
            AcLogUtil.e(TAG, "stringToClass error: ${e.message}")
            null
        }
    }
}
