/*
 * Implements BalanceDao by packing each operation into a Bundle tagged with this instance's appId
 * and sending it to the track content provider through ContentResolver.call. The three query
 * methods share one flow: they make the call, read a string list from the reply under a per-method
 * key, and convert each JSON string into an entity with BalanceJsonConverter, skipping any string
 * it cannot parse. The write methods send their arguments and ignore the reply. Every call runs
 * inside runCatching, so provider or parsing failures are logged and show up as null or a no-op
 * instead of an exception.
 */
package app.balance

import android.content.Context
import android.os.Bundle
import app.event.EventInfo
import app.provider.TrackProviderContract
import app.track.BalanceJsonConverter
import app.net.TrackUtils
import app.util.getStringArrayListSafely
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceCompleteness
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceHashCompleteness
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceRealtimeCompleteness

/**
 * Balance DAO that forwards every operation to the track content provider via [android.content.ContentResolver.call].
 */
internal class BalanceEventProvider(private val appId: Long, val context: Context) : BalanceDao {
    /**
     * These Bundle keys must match what the provider reads; the start and end arguments travel
     * under the key names "eventTime" and "num".
     */
    companion object {
        private const val TAG = "Track.BalanceEventDaoProviderImpl"

        private const val b_appId = "appId"
        private const val b_start = "eventTime"
        private const val b_end = "num"
        private const val b_uploadType = "uploadType"
        private const val b_balanceList = "balanceList"

        /**
         * These names serve as reply data keys and log labels, while the calls pass the same
         * method names as string literals, so a rename must change both places.
         */
        private const val b_queryBalanceCompleteness = "queryBalanceCompleteness"
        private const val b_queryBalanceCompletenessData = "queryBalanceCompletenessData"
        private const val b_queryBalanceHashCompleteness = "queryBalanceHashCompleteness"
        private const val b_queryBalanceHashCompletenessData = "queryBalanceHashCompletenessData"
        private const val b_queryBalanceRCompleteness = "queryBalanceRCompleteness"
        private const val b_queryBalanceRealtimeCompletenessData = "queryBalanceRCompletenessData"
        private const val b_insertBalanceCreateCount = "insertBalanceCreateCount"
        private const val b_insertBalanceUploadCount = "insertBalanceUploadCount"
        private const val b_removeBalance = "removeBalance"
        private const val b_cleanOverdueBalance = "cleanOverdueBalance"
    }

    /**
     * Returns null if the provider gives no Bundle, if the data list is missing or empty, or if
     * anything throws; otherwise returns the parsed entries, which can be an empty list when no
     * string parses.
     */
    override fun queryCompletenessList(): List<BalanceCompleteness>? {
        return kotlin.runCatching {
            val call = context.contentResolver.call(TrackProviderContract.providerUri(), "queryBalanceCompleteness", null,
                    Bundle().apply { putLong(b_appId, appId) }
            )
            if (call != null) {
                val value = call.getStringArrayListSafely(b_queryBalanceCompletenessData)
                // Because the runCatching lambda is inlined, this return exits
                // queryCompletenessList itself, not just the block.
                if (value.isNullOrEmpty()) {
                    return null
                }
                value.let {
                    val list = arrayListOf<BalanceCompleteness>()
                    // Strings the converter maps to null are dropped, so three strings with one
                    // malformed yield a two-item list.
                    value.forEach { item ->
                        BalanceJsonConverter.completenessFromJson(item)?.let { model ->
                            list.add(model)
                        }
                    }
                    list
                }
            } else {
                null
            }
        }.onFailure {
            // Failures are only logged at debug level, and the caller sees null.
            TrackUtils.logger.d(TAG, "appId=[$appId] $b_queryBalanceCompleteness: error=$it")
        }.getOrNull()
    }

    /**
     * Same flow as queryCompletenessList, using the hash data key and hashCompletenessFromJson.
     */
    override fun queryHashCompletenessList(): List<BalanceHashCompleteness>? {
        return kotlin.runCatching {
            val call = context.contentResolver.call(TrackProviderContract.providerUri(), "queryBalanceHashCompleteness", null,
                    Bundle().apply { putLong(b_appId, appId) }
            )
            if (call != null) {
                val value = call.getStringArrayListSafely(b_queryBalanceHashCompletenessData)
                if (value.isNullOrEmpty()) {
                    return null
                }
                value.let {
                    val list = arrayListOf<BalanceHashCompleteness>()
                    value.forEach { item ->
                        BalanceJsonConverter.hashCompletenessFromJson(item)?.let { model ->
                            list.add(model)
                        }
                    }
                    list
                }
            } else {
                null
            }
        }.onFailure {
            TrackUtils.logger.d(TAG, "appId=[$appId] $b_queryBalanceHashCompleteness: error=$it")
        }.getOrNull()
    }

    /**
     * Same flow as queryCompletenessList, using the realtime data key and
     * realtimeCompletenessFromJson.
     */
    override fun queryRealtimeCompletenessList(): List<BalanceRealtimeCompleteness>? {
        return kotlin.runCatching {
            val call = context.contentResolver.call(TrackProviderContract.providerUri(), "queryBalanceRCompleteness", null,
                    Bundle().apply { putLong(b_appId, appId) }
            )
            if (call != null) {
                val value = call.getStringArrayListSafely(b_queryBalanceRealtimeCompletenessData)
                if (value.isNullOrEmpty()) {
                    return null
                }
                value.let {
                    val list = arrayListOf<BalanceRealtimeCompleteness>()
                    value.forEach { item ->
                        BalanceJsonConverter.realtimeCompletenessFromJson(item)?.let { model ->
                            list.add(model)
                        }
                    }
                    list
                }
            } else {
                null
            }
        }.onFailure {
            TrackUtils.logger.d(TAG, "appId=[$appId] $b_queryBalanceRCompleteness: error=$it")
        }.getOrNull()
    }

    /**
     * The reply Bundle is discarded and a failure is only logged, at error level, so callers
     * cannot tell whether the count was stored.
     */
    override fun insertCreateCompleteness(start: Long, end: Long, uploadType: Int) {
        kotlin.runCatching {
            context.contentResolver.call(TrackProviderContract.providerUri(), "insertBalanceCreateCount", null,
                    Bundle().apply {
                        putLong(b_appId, appId)
                        putLong(b_start, start)
                        putLong(b_end, end)
                        putInt(b_uploadType, uploadType)
                    }
            )
        }.onFailure {
            TrackUtils.logger.e(TAG, "appId=[$appId] $b_insertBalanceCreateCount: error=${it}")
        }
    }

    /**
     * Mirrors insertCreateCompleteness with the upload-count method, logging failures at debug
     * level.
     */
    override fun insertUploadCompleteness(start: Long, end: Long, uploadType: Int) {
        kotlin.runCatching {
            context.contentResolver.call(TrackProviderContract.providerUri(), "insertBalanceUploadCount", null,
                    Bundle().apply {
                        putLong(b_appId, appId)
                        putLong(b_start, start)
                        putLong(b_end, end)
                        putInt(b_uploadType, uploadType)
                    }
            )
        }.onFailure {
            TrackUtils.logger.d(TAG, "appId=[$appId] $b_insertBalanceUploadCount: error=${it}")
        }
    }

    override fun removeCompletenessList(list: List<EventInfo>?) {
        // A null or empty list returns before any provider call is made.
        list ?: return
        if (list.isEmpty()) {
            return
        }
        kotlin.runCatching {
            val removeList = arrayListOf<String>()
            // Each event is serialized with eventToJson and sent as its string form, one JSON
            // string per event in list order.
            list.forEach {
                val json = BalanceJsonConverter.eventToJson(it)
                removeList.add(json.toString())
            }
            context.contentResolver.call(TrackProviderContract.providerUri(), "removeBalance", null, Bundle().apply {
                putLong(b_appId, appId)
                putStringArrayList(b_balanceList, removeList)
            })
        }.onFailure {
            TrackUtils.logger.d(TAG, "appId=[$appId] $b_removeBalance: error=${it}")
        }
    }

    override fun cleanOverdue() {
        kotlin.runCatching {
            // Only the appId is sent; no cutoff time is passed from this side.
            context.contentResolver.call(TrackProviderContract.providerUri(), "cleanOverdueBalance", null, Bundle().apply {
                putLong(b_appId, appId)
            })
        }.onFailure {
            TrackUtils.logger.d(TAG, "appId=[$appId] $b_cleanOverdueBalance: error=${it}")
        }
    }
}
