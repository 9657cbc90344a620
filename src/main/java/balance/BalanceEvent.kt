/*
 * Pools event objects in a lock-free queue: obtain reuses a pooled instance or creates one, and
 * clear nulls both timestamp lists before returning the instance to the pool, so a reused event's
 * lists are null until set again.
 */
package balance

import app.track.common.UploadType
import java.util.concurrent.ConcurrentLinkedQueue

class BalanceEvent {
    var eventType: Int = UploadType.TIMING.value
    var timestamps: List<Long>? = emptyList()
    var hashTimestamps: List<Long>? = emptyList()

    @Synchronized
    fun clear() {
        timestamps = null
        hashTimestamps = null
        BalanceEvent.recycle(this)
    }

    companion object {
        private val pool by lazy { ConcurrentLinkedQueue<BalanceEvent>() }

        fun poll(): BalanceEvent? = pool.poll()

        fun obtain(): BalanceEvent = poll() ?: BalanceEvent()

        private fun recycle(event: BalanceEvent): Boolean = pool.offer(event)
    }

}
