/*
 * Runs one host method reflectively, passing the params and the callback as its two arguments.
 * Access failures and exceptions thrown by the method are reported through
 * JsApiResponse.invokeIllegal.
 */
package app.jsbridge

import com.heytap.webpro.jsapi.JsApiResponse
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * 注解反射执行器
 */
internal class ReflectExecutor(private val hostObject: Any, private val method: Method) : JsApiExecutor {
    override fun execute(fragment: BridgeContext, apiArguments: JsApiParams, callback: JsApiCallback) {
        try {
            method.isAccessible = true
            method.invoke(hostObject, apiArguments, callback)
        } catch (e: IllegalAccessException) {
            JsApiResponse.invokeIllegal(callback)
        } catch (e: InvocationTargetException) {
            JsApiResponse.invokeIllegal(callback)
        }

    }
}
