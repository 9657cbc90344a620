/*
 * Pairs an executor with the uiThread flag that JsBridge passes to ThreadUtil.
 */
package app.jsbridge

data class ExecutorInfo(val executor: JsApiExecutor, val uiThread: Boolean)
