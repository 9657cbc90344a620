/*
 * Handles a plain event: values collect in a JSONObject, and each commit writes one record that
 * carries the event's type, its id, a Dispatcher timestamp and the serialized data, all run
 * through TrackLogger.execute. Each commit call produces its own record, and nothing is merged.
 */
package com.heytap.nearx.track.event

import com.heytap.nearx.track.TrackContext
import com.heytap.nearx.track.internal.record.TrackRecord
import com.heytap.nearx.track.internal.record.TrackRecordManager
import com.heytap.nearx.track.internal.utils.TrackParseUtil
import dispatch.Dispatcher
import org.json.JSONObject
import target.TrackTarget
import trackapi.TrackEventApi
import util.TrackLogger

/**
 * 默认事件
 */
open class TrackEvent<T : TrackEventApi>(
    private val eventType: String,
    private val eventId: String
) : TrackEventApi {
    protected val data: JSONObject = JSONObject()

    override fun commit(context: TrackContext) {
        TrackLogger.execute {
            Dispatcher.withTimestamp { timestamp ->
                val record = TrackRecord(
                    eventType,
                    eventId,
                    timestamp,
                    TrackLogger.toJsonString(data)
                )
                TrackRecordManager.track(context, record)
            }
        }
    }

    override fun setTarget(target: TrackTarget): T {
        TrackParseUtil.fillAnnotatedFields(target, data)
        return this as T
    }

    override fun putValue(key: String, value: Any?): T {
        // A null value is skipped, so any value already stored under that key stays in place.
        value?.let { data.put(key, value) }
        return this as T
    }

}
