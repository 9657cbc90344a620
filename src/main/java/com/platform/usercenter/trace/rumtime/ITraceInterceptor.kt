/*
 * Declares a hook that takes trace attributes and returns a mutable map.
 */
package com.platform.usercenter.trace.rumtime

/**
 *@description trace信息拦截器
 */
interface ITraceInterceptor {
    fun intercept(attributes: Map<String, String>) : MutableMap<String, String>
}
