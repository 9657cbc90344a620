/*
 * Measures, on the monotonic elapsed-realtime clock, the time from the owner's onCreate to its
 * onDestroy, and uploads it through AutoTrace as a "process_statistic" event named after the
 * owner's class.
 */
package com.platform.usercenter.observer

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.platform.usercenter.trace.rumtime.AutoTrace

/** Traces how long a login screen's process ran, from its creation to its end. */
class ProcessStatisticMonitorObserver : DefaultLifecycleObserver {
    /**
     * Stays 0 if onCreate never ran, so the reported duration would then count from device boot.
     */
    private var start = 0L

    override fun onCreate(owner: LifecycleOwner) {
        start = SystemClock.elapsedRealtime()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        AutoTrace.get().upload(mapOf(
            "event_id" to "process_statistic",
            "page" to owner.javaClass.simpleName,
            "duration" to (SystemClock.elapsedRealtime() - start).toString()
        ))
    }
}
