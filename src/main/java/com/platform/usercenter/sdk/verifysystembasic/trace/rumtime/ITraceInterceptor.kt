/*
 * Hook that takes a trace log map and returns the map to use in its place.
 */
package com.platform.usercenter.sdk.verifysystembasic.trace.rumtime

interface ITraceInterceptor {
    fun intercept(logMap: Map<String, String>): Map<String, String>
}
