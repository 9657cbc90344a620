/*
 * Forwards network-change broadcasts to an optional listener, dropping any that arrive within 1000
 * ms of the last accepted one.
 */
package net.melsatia

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.common.Logger

class NetWorkChangeReceiver(val listener: NetWorkChangeListener?) : BroadcastReceiver() {
    /**
     * Starts at 0, so the first broadcast always passes the time check.
     */
    private var lastChangeTime = 0L
    override fun onReceive(context: Context, intent: Intent) {
        // Ignore broadcasts that arrive within one second of the previous one
        if (System.currentTimeMillis() - lastChangeTime < 1000) {
            return
        }
        // Only accepted broadcasts reset the window: with arrivals at 5000, 5600 and 6100 ms, the
        // second is dropped and the third passes.
        lastChangeTime = System.currentTimeMillis()
        Logger.log("网络状态改变")
        listener?.onNetWorkChange()
    }
}
