package com.platform.usercenter.sdk.verifysystembasic.utils

import com.platform.usercenter.tools.json.JsonUtil

/** JSON text of a bean and back: the verify system's name for tools.json.JsonUtil. */
object JsonUtils {

    @JvmStatic
    fun toJson(obj: Any?): String = JsonUtil.toJson(obj)

    @JvmStatic
    fun <T> stringToClass(json: String?, clazz: Class<T>): T? = JsonUtil.stringToClass(json, clazz)
}
