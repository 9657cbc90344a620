/*
 * Runs as a no-argument function and, when invoked, builds one record from the outer duration
 * event's type and id, a Dispatcher timestamp and a JSON string serialized in advance, then passes
 * it to TrackRecordManager.track for the given context.
 */
package com.heytap.nearx.track.event

import com.heytap.nearx.track.TrackContext
import com.heytap.nearx.track.internal.record.TrackRecord
import com.heytap.nearx.track.internal.record.TrackRecordManager
import dispatch.Dispatcher

class DurationEndCommit(
    private val outer: DurationTrackEvent,
    private val context: TrackContext,
    private val jsonDataString: String
) : () -> Unit {

    override fun invoke() {
        Dispatcher.withTimestamp { timeStamp ->
            val durationRecord = TrackRecord(
                outer.eventType,
                outer.eventId,
                timeStamp,
                jsonDataString
            )
            TrackRecordManager.track(context, durationRecord)
        }
    }
}
