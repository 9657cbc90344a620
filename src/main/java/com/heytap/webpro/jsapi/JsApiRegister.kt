/*
 * Maps full JS API method names to executor classes; registration stores a class under a name, and
 * internal code looks it up by that same name.
 */
package com.heytap.webpro.jsapi

import androidx.annotation.Keep
import app.jsbridge.JsApiExecutor

@Keep
object JsApiRegister {

    private val executorMap = mutableMapOf<String, Class<out JsApiExecutor>>()

    /**
     * Returns null when no class has been registered for the name.
     */
    internal fun getJsApiExecutor(fullMethodName: String) = executorMap[fullMethodName]

    @Keep
    fun registerJsApiExecutor(fullMethodName: String, clazz: Class<out JsApiExecutor>) {
        // Registering the same name again replaces the earlier class.
        executorMap[fullMethodName] = clazz
    }
}
