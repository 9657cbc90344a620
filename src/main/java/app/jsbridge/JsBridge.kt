/*
 * Routes JS calls to executors and runs each through ThreadUtil with the executor's uiThread flag.
 * A name is looked up in a per-bridge cache first, then among annotated methods on the
 * BridgeContext via JsApiScanner, then in the JsApiRegister class registry. Hits from either
 * source are cached, and unknown names fall back to an UnsupportedExecutor that answers the
 * callback.
 */
package app.jsbridge

import app.jsapi.JsApiMapping
import app.util.ThreadUtil
import com.heytap.webpro.jsapi.JsApiRegister
import org.json.JSONObject
import java.util.LinkedHashMap

/**
 * JS调用JAVA，只使用getActivity
 */
internal class JsBridge(private val fragment: BridgeContext) {
    private val scanner: JsApiScanner = JsApiScanner(fragment)
    private val handlers = LinkedHashMap<String, ExecutorInfo>()

    fun dispatch(method: String?, json: JSONObject?, callback: JsApiCallback) {
        val info = resolveExecutor(method)
        // A null json runs with empty JsApiParams instead.
        ThreadUtil.execute(info.uiThread, Runnable { info.executor.execute(fragment, if (json != null) JsApiParams(json) else JsApiParams(), callback) })
    }

    /**
     * 执行H5的请求，获取前端的请求参数与方法
     * 调用方法
     *
     * @param method   方法名
     * @param params   参数
     * @param callback 回调
     */
    fun callAsync(method: String?, params: String?, callback: JsApiCallback) {

        // With no activity nothing runs, and the callback is never invoked.
        if (fragment.activity != null) {
            val info = resolveExecutor(method)
            ThreadUtil.post(info.uiThread, Runnable { info.executor.execute(fragment, params?.let { JsApiParams.parse(it) } ?: JsApiParams(), callback) })

        }
    }

    fun resolveExecutor(method: String?): ExecutorInfo {
        val name: String = method ?: ""
        // A null name skips the cache lookup but is still searched for as an empty string.
        var result = method?.let { handlers[it] }
        if (result == null) {
            result = scanner.findExecutor(name)
            if (result != null) {
                handlers[name] = result
            }
        }

        if (result == null) {
            result = loadExecutorByName(name)
            if (result != null) {
                handlers[name] = result
            }
        }

        // The fallback is not cached, so an unknown name is searched for again on every call.
        if (result == null) {
            result = ExecutorInfo(UnsupportedExecutor(), true)
        }

        return result
    }

    private fun loadExecutorByName(name: String): ExecutorInfo? {
        var clazz: Class<*>
        var result: ExecutorInfo? = null

        clazz = JsApiRegister.getJsApiExecutor(name) ?:return result
        val mapping = clazz.getAnnotation(JsApiMapping::class.java)
        try {
            val executor = clazz.newInstance() as JsApiExecutor?
            if (executor != null) {
                // Without a JsApiMapping annotation the uiThread flag defaults to true.
                // Instantiation and access failures are swallowed, and the method returns null,
                // which leads to the unsupported fallback.
                result = ExecutorInfo(executor, mapping?.uiThread?:true)
            }
        } catch (e: InstantiationException) {
        } catch (e: IllegalAccessException) {
        }
        return result
    }

}
