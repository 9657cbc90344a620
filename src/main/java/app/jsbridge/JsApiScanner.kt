/*
 * Maps "product.method" names to the annotated public methods of a host object and wraps a match
 * in a ReflectExecutor carrying its uiThread flag. Scan results are cached per host class in a
 * companion map shared by all scanners, so later scanners for the same class skip the scan.
 */
package app.jsbridge

import app.jsapi.JsApiMapping
import java.lang.reflect.Method
import java.util.LinkedHashMap

/**
 * 注解扫描器
 */
class JsApiScanner(private val hostObject: Any) {

    private val mMethods: Map<String, Method> by lazy {
        mCacheMap[hostObject.javaClass] ?: scanMethods(hostObject.javaClass)
    }

    fun findExecutor(methodName: String): ExecutorInfo? {
        val method = mMethods[methodName]
        if (method != null) {
            val executor = ReflectExecutor(hostObject, method)
            val mapping = method.getAnnotation(JsApiMapping::class.java)
            // The annotation is non-null here because only annotated methods enter the map. A
            // fresh executor is built on every call.
            return ExecutorInfo(executor, mapping!!.uiThread)
        }
        return null
    }

    /**
     * 扫描目标对象的所有含有@JsApi注解的方法
     */
    private fun scanMethods(clazz: Class<*>): Map<String, Method> {
        val methodMap = LinkedHashMap<String, Method>()
        for (method in clazz.methods) {
            val mapping = method.getAnnotation(JsApiMapping::class.java)
            if (mapping != null) {
                // For example, product "a" with method "b" gives key "a.b". A later method with
                // the same key replaces the earlier one.
                val key = mapping.product + "." + mapping.method
                methodMap[key] = method
            }
        }
        mCacheMap[hostObject.javaClass] = methodMap
        return methodMap
    }

    companion object {
        private val mCacheMap = LinkedHashMap<Class<*>, Map<String, Method>>()
    }

}
