/*
 * Contract for a component that supplies a possibly null context, fetches config by prefix and
 * reports events.
 */
package app.welvara

import android.content.Context

interface WelvaRa {

    fun getContext(): Context?

    fun fetchConfig(prefix: String, function: () -> Unit)
    fun setDebugMode(isDebug: Boolean)
    fun setLogLevel(logLevel: Int)

    fun reportEvent(trackEventInfo: Any, appId: String)
}
