/*
 * Defines five logging levels with one shared signature: a tag, a format string, an optional
 * throwable and format arguments, each returning a Boolean.
 */
package app.net

/**
 * 日志接口
 *
 */
interface Logger {

    fun logVerbose(tag: String, format: String, throwable: Throwable?, vararg args: Any): Boolean

    fun logDebug(tag: String, format: String, throwable: Throwable?, vararg args: Any): Boolean

    fun logInfo(tag: String, format: String, throwable: Throwable?, vararg args: Any): Boolean

    fun logWarn(tag: String, format: String, throwable: Throwable?, vararg args: Any): Boolean

    fun logError(tag: String, format: String, throwable: Throwable?, vararg args: Any): Boolean
}
