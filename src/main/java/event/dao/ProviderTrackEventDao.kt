/*
 * Forwards every event operation to TrackEventProvider by ContentResolver.call on its content URI,
 * naming a provider method and passing arguments in a Bundle. Events travel as JSON strings from
 * TrackEventConverter, and an event class travels as its net type and upload type ints. Replies
 * carry an int under "count" or, for queries, a string list under "queryData". A null reply gives
 * 0 or null, and any exception is logged and turned into 0 or null. No lock is taken here.
 */
package event.dao

import android.content.Context
import android.os.Bundle
import app.net.TrackEventConverter
import app.net.getLogger
import app.provider.TrackEventProvider
import app.util.getIntSafely
import app.util.getStringArrayListSafely
import event.model.TrackEvent

/**
 * appId goes into each Bundle that includes it; context is used only for its contentResolver.
 */
class ProviderTrackEventDao(
    private val appId: Long,
    private val context: Context
) : TrackEventDao {

    companion object {
        private const val TAG = "TrackEventDaoProviderImpl"
    }

    override fun insert(data: List<TrackEvent>): Int {
        return runCatching {
            val ls = arrayListOf<String>()
            data.forEach {
                // Each event becomes one JSON string in "eventList"; the reply's "count" is
                // returned, or 0 when the reply is null.
                ls.add(TrackEventConverter.toJson(it).toString())
            }

            val bundle = Bundle().apply {
                putLong("appId", appId)
                putStringArrayList("eventList", ls)
            }

            // This return leaves insert directly, since runCatching is inline.
            return context.contentResolver
                .call(
                    TrackEventProvider.contentUri,
                    "insertEvent",
                    null,
                    bundle
                )?.getIntSafely("count")
                ?: 0

        }.getOrElse {
            getLogger().d(TAG, "insertEvent: error=$it")
            0
        }
    }

    override fun updateCacheStatus(
        ids: List<Long>,
        cacheStatus: Int,
        dataType: Int,
        clazz: Class<out TrackEvent>
    ): Int {

        return runCatching {

            // Ids go as a long array under "_id", and clazz is mapped to net and upload type ints
            // so the provider can pick the table.
            val bundle = Bundle().apply {
                putLongArray("_id", ids.toLongArray())
                putInt("dataType", dataType)
                putInt("eventCacheStatus", cacheStatus)
                TrackEventConverter.apply {
                    putInt("eventNetType", netTypeOf(clazz))
                    putInt("uploadType", uploadTypeOf(clazz))
                }
            }

            val result: Bundle? = context.contentResolver.call(
                TrackEventProvider.contentUri,
                "updateEventCacheStatus",
                null,
                bundle
            )
            return result?.getIntSafely("count") ?: 0
        }.getOrElse {
            getLogger().d(TAG, "updateEventCacheStatus: error=$it")
            0
        }

    }

    override fun queryCount(dataType: Int, clazz: Class<out TrackEvent>): Int {

        return runCatching {

            // Asks for the count of one data type in the table matching clazz's net and upload
            // types.
            val bundle = Bundle().apply {
                putLong("appId", appId)
                putInt("dataType", dataType)
                TrackEventConverter.apply {
                    putInt("eventNetType", netTypeOf(clazz))
                    putInt("uploadType", uploadTypeOf(clazz))
                }
            }

            val result = context.contentResolver.call(
                TrackEventProvider.contentUri,
                "queryEventCount",
                null,
                bundle
            )
            return result?.getIntSafely("count") ?: 0
        }.getOrElse {
            getLogger().d(TAG, "queryEventCount: error=$it")
            0
        }
    }

    override fun remove(data: List<TrackEvent>): Int {
        return runCatching {
            val ls = arrayListOf<String>()
            data.forEach {
                // Removal sends whole events as JSON rather than only their ids.
                ls.add(TrackEventConverter.toJson(it).toString())
            }

            val bundle = Bundle().apply {
                putLong("appId", appId)
                putStringArrayList("eventList", ls)
            }

            val result = context.contentResolver.call(
                TrackEventProvider.contentUri,
                "removeEvent",
                null,
                bundle
            )
            return result?.getIntSafely("count") ?: 0
        }.getOrElse {
            getLogger().d(TAG, "removeEvent: error=$it")
            0
        }
    }

    override fun queryEvents(
        startIndex: Long,
        limit: Int,
        dataType: Int,
        eventCacheStatus: Int,
        clazz: Class<out TrackEvent>
    ): List<TrackEvent>? {
        return runCatching {
            val bundle = Bundle().apply {
                putLong("appId", appId)
                putLong("startIndex", startIndex)
                putInt("limit", limit)
                putInt("dataType", dataType)
                TrackEventConverter.apply {
                    putInt("eventNetType", netTypeOf(clazz))
                    putInt("uploadType", uploadTypeOf(clazz))
                }
                putInt("eventCacheStatus", eventCacheStatus)
            }
            // A null reply returns null at once; a missing or empty "queryData" list does the
            // same.
            val result: Bundle = context.contentResolver.call(
                TrackEventProvider.contentUri,
                "queryEvent",
                null,
                bundle
            ) ?: return null
            val list = result.getStringArrayListSafely("queryData")
            if (list.isNullOrEmpty()) {
                return null
            }
            // Strings that parseEvent cannot read are skipped, so the result can be shorter than
            // "queryData", or even empty.
            ArrayList<TrackEvent>().apply {
                // 解析失败的事件跳过
                list.forEach {
                    TrackEventConverter.parseEvent(it)?.let { event -> add(event) }
                }
            }
        }.getOrElse {
            getLogger().d(TAG, "queryEvent: error=$it")
            null
        }
    }

    override fun queryEventsByCacheStatus(
        startIndex: Long,
        limit: Int,
        eventCacheStatus: Int,
        clazz: Class<out TrackEvent>
    ): List<TrackEvent>? {
        // Passes -1 as dataType; how that value filters is decided by the provider.
        return queryEvents(startIndex, limit, -1, eventCacheStatus, clazz)
    }

}
