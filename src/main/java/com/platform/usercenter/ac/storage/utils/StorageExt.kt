/*
 * Parses JSON into a reified type through an anonymous TypeToken, which keeps generic arguments
 * such as List element types.
 */
package com.platform.usercenter.ac.storage.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> Gson.fromJson(json: String): T {
    return fromJson(json, object : TypeToken<T>() {}.type)
}
