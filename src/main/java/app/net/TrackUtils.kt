/*
 * Helpers shared by the track code: a package logger, running lambdas on AppContext's executor,
 * stack traces only when AppContext reports debug, and JSON text that is blank for objects with no
 * keys.
 */
package app.net

import ac.AppContext
import android.util.Log
import org.json.JSONObject

internal var logger = Logger2()

fun runOnTrackThread(runnable: () -> Unit) {
    AppContext.getExecutor().execute(RunnableAdapter(runnable))
}

internal fun Throwable.stackMsg(): String {
    return if (AppContext.isDebug()) {
        Log.getStackTraceString(this)
    } else {
        ""
    }
}

fun JSONObject.toStringFormat(): String {
    return if (length() == 0) "" else "$this"
}
