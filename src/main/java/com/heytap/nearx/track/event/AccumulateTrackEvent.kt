/*
 * Merges repeated identical events of a module into a single record that carries an occurrence
 * count. commit sends the event to one CacheAccumulateEntity per module; that entity's putEvent
 * runs as a task on its own TaskExecutor and keys the event by a digest of its type, id and data.
 * A known key only increments the stored event's count, and a new key starts it with a Dispatcher
 * timestamp. Pending entries are sent as a batch to TrackRecordManager when a count threshold or a
 * time threshold is reached, or for every module when the app moves to the background. eventMap is
 * read and changed only inside tasks posted to the entity's executor.
 */
package com.heytap.nearx.track.event

import com.heytap.nearx.track.TrackContext
import com.heytap.nearx.track.internal.cloudctrl.SDKConfigService
import com.heytap.nearx.track.internal.common.AppLifeListener
import com.heytap.nearx.track.internal.common.AppLifeManager
import com.heytap.nearx.track.internal.record.TrackRecord
import com.heytap.nearx.track.internal.record.TrackRecordManager
import com.heytap.nearx.track.internal.utils.TrackParseUtil
import dispatch.Dispatcher
import executor.TaskExecutor
import org.json.JSONObject
import target.TrackTarget
import trackapi.TrackEventApi
import util.TrackLogger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

open class AccumulateTrackEvent<T : TrackEventApi> : TrackEventApi {
    companion object {
        private val moduleAccumulateCache = ConcurrentHashMap<Long,
                CacheAccumulateEntity>()

        // 必要注册
        init {
            // The listener is registered once, when the companion object is first initialized, and
            // a move to the background flushes every module's pending events.
            AppLifeManager.instance.addListener(object :
                AppLifeListener {
                override fun onBackground() {
                    flushAll()
                }
            })
        }

        fun flushAll() {
            moduleAccumulateCache.values.forEach { entity -> entity.flush() }
        }

        private fun entityOf(context: TrackContext): CacheAccumulateEntity {
            val moduleId = context.moduleId

            // The lookup takes no lock; createEntity is synchronized and checks again, so
            // concurrent first commits for the same module get the same entity.
            val entity =
                moduleAccumulateCache[moduleId] ?: createEntity(context)
            return entity
        }

        @Synchronized
        private fun createEntity(context: TrackContext): CacheAccumulateEntity {
            val moduleId = context.moduleId
            if (moduleAccumulateCache[moduleId] == null) {
                moduleAccumulateCache.putIfAbsent(
                    moduleId,
                    CacheAccumulateEntity(context)
                )
            }
            return moduleAccumulateCache[moduleId]!!
        }
    }

    /**
     * count and timestamp are set by start, while data, eventId and eventType are lateinit and
     * must be assigned before putValue, setTarget or commit, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    internal var count = 0L
    internal var timestamp = 0L
    internal lateinit var data: JSONObject
    internal lateinit var eventId: String

    /**
     * A count of 1 stands for the first occurrence, and its timestamp becomes the record's
     * timestamp.
     */
    internal fun start(timestamp: Long): AccumulateTrackEvent<T> {
        this.count = 1
        this.timestamp = timestamp
        return this
    }

    internal fun incrementCount(): Long {
        return ++count
    }

    override fun commit(context: TrackContext) {
        val entity = entityOf(context)
        entity.putEvent(this as AccumulateTrackEvent<TrackEventApi>)
    }

    override fun setTarget(target: TrackTarget): T {
        TrackParseUtil.fillAnnotatedFields(target, data)
        return this as T
    }

    override fun putValue(key: String, value: Any?): T {
        data.put(key, value)
        return this as T
    }

    /**
     * 累计事件的唯一标识
     */
    internal fun getKey(): String {
        // Because the key includes the serialized data, events that differ in any value are
        // counted separately, and merged events keep the first occurrence's data and timestamp.
        return TrackLogger.digest(eventType + eventId + data)
    }

    internal fun toRecord(): TrackRecord {
        return TrackRecord(
            eventType,
            eventId,
            timestamp,
            TrackLogger.toJsonString(data),
            count
        )
    }

    internal lateinit var eventType: String

    class CacheAccumulateEntity(val trackContext: TrackContext) {

        private val eventMap: MutableMap<String, AccumulateTrackEvent<TrackEventApi>> =
            LinkedHashMap()

        private val executor: TaskExecutor = TaskExecutor()
        private var lastFlushTime: Long = System.currentTimeMillis()
        private val recordCount: AtomicInteger = AtomicInteger()

        fun putEvent(trackEvent: AccumulateTrackEvent<TrackEventApi>) {
            object : TaskExecutor.Task() {
                override fun run() {
                    Dispatcher.withTimestamp { currentTimestamp ->
                        val key = trackEvent.getKey()
                        val event = eventMap[key]
                        if (event != null) {
                            event.incrementCount()
                        } else {
                            // The first event object is stored for its key, and later events with
                            // the same key only raise that object's count.
                            eventMap[key] = trackEvent.start(currentTimestamp)
                        }
                        recordCount.addAndGet(1)
                        if (shouldFlush()) {
                            flush()
                        }
                        finish()
                    }
                }
            }.also(executor::execute)
        }

        private fun shouldFlush(): Boolean {

            val sdkConfig = SDKConfigService.instance
            // The compareAndSet succeeds only when recordCount equals accumulateIntervalCount
            // exactly, and it also resets the counter; for example, with a limit of 50, the 50th
            // putEvent since the last reset triggers a flush and sets the counter to 0.
            val a: Boolean = recordCount.compareAndSet(sdkConfig.accumulateIntervalCount, 0)
            val b: Boolean = Math.abs(System.currentTimeMillis() - lastFlushTime) >= sdkConfig.accumulateIntervalTime

            val shouldFlush = a || b
            return shouldFlush
        }

        /**
         * flush posts a separate task instead of draining inline, so when putEvent calls it, the
         * drain runs after the current task is queued.
         */
        fun flush() {
            object : TaskExecutor.Task() {
                override fun run() {
                    drainRecords()?.also { records ->
                        TrackRecordManager.trackBatch(trackContext, records)
                    }
                    // The time is updated even when nothing was drained, which restarts the time
                    // window either way.
                    lastFlushTime = System.currentTimeMillis()
                    finish()
                }
            }.also(executor::execute)
        }

        private fun drainRecords(): List<TrackRecord>? {
            var records: MutableList<TrackRecord>? = null
            // An empty map returns null, so no empty batch is sent; clearing the map makes the
            // next identical event start again at a count of 1.
            if (eventMap.values.isNotEmpty()) {
                records = ArrayList()
                for (event in eventMap.values) {
                    records.add(
                        event.toRecord()
                    )
                }
                eventMap.clear()
            }
            return records
        }
    }
}
