/*
 * Delivers one value to onTimeout on the track handler or the main thread. It is either the data
 * passed to sendData, or the payload once the delay passes first.
 */
package com.heytap.nearx.track.internal.common

import java.util.concurrent.atomic.AtomicBoolean
import trackext.getTrackHandler
import trackext.postToHandler

abstract class TimeoutObserver<T>(
    val payload: T? = null,
    delay: Long = 1000 * 3,
    private val mainThread: Boolean = false
) : Runnable {

    private val sent = AtomicBoolean(false)

    init {
        getTrackHandler().postDelayed(this, delay)
    }

    fun sendData(data: T?) {
        // Only the first caller gets past this, so later calls do nothing.
        if (sent.compareAndSet(false, true)) {
            getTrackHandler().removeCallbacks(this)
            postToHandler(mainThread) { onTimeout(data) }
        }
    }

    override fun run() {
        sendData(payload)
    }

    abstract fun onTimeout(data: T?)
}
