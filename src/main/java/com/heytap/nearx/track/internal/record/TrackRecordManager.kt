/*
 * Turns track records into database rows and decides when they get uploaded. A record batch goes
 * to the blacklist rule service and the event rule service, each wrapped in its own observer
 * around the same list. Only the event rule observer acts: it fetches the module config, builds
 * one TrackData subtype per record from its event level, and inserts the batch into the module's
 * database. The insert callback either starts an upload in the main process or forwards the row
 * count to the main process through a content provider update.
 */
package com.heytap.nearx.track.internal.record

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri

import com.heytap.nearx.track.NearxTrackHelper
import com.heytap.nearx.track.TrackContext
import com.heytap.nearx.track.internal.cloudctrl.EventLevel
import com.heytap.nearx.track.internal.common.OverdueDataHelper
import com.heytap.nearx.track.internal.common.TimeoutObserver
import com.heytap.nearx.track.internal.common.content.ContextHolder
import com.heytap.nearx.track.internal.storage.TrackDbManager
import com.heytap.nearx.track.internal.storage.data.ModuleConfig
import com.heytap.nearx.track.internal.storage.data.TrackCoreAllNetBean
import com.heytap.nearx.track.internal.storage.data.TrackCoreWifiBean
import com.heytap.nearx.track.internal.storage.data.TrackNotCoreBean
import com.heytap.nearx.track.internal.storage.data.TrackRealTimeBean
import com.heytap.nearx.track.internal.storage.db.TrackProviderKey
import com.heytap.nearx.track.internal.upload.TrackUploadManager
import com.heytap.nearx.track.internal.utils.LogUtil
import com.heytap.nearx.track.internal.utils.NetworkHelper
import com.heytap.nearx.track.internal.utils.PhoneMsgUtil
import com.heytap.nearx.track.internal.utils.ProcessUtil

import logging.TrackLogger
import model.TrackData

/**
 * The private constructor plus the lazy instance keep one shared manager, reached through the
 * companion's track and trackBatch.
 */
class TrackRecordManager private constructor() {
    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build one
         * instance; building it reads the content resolver, so ContextHolder must already hold a
         * context.
         */
        val instance: TrackRecordManager by lazy { TrackRecordManager() }

        /**
         * A single record goes through the same batch path as a one-element list.
         */
        fun track(trackContext: TrackContext, trackBean: TrackRecord) {
            instance.trackBeans(trackContext, listOf(trackBean))
        }

        fun trackBatch(trackContext: TrackContext, trackBeanList: List<TrackRecord>) {
            instance.trackBeans(trackContext, trackBeanList)
        }

    }

    private val mResolver: ContentResolver = ContextHolder.getContext().contentResolver

    /**
     * The event level alone picks the storage bean, so the level decides which table and upload
     * policy a record gets; the app version and network access are read now, at build time, not at
     * event time.
     */
    private fun buildBean(record: TrackRecord, moduleConfig: ModuleConfig?, level: EventLevel): TrackData {
        val trackData = when (level) {
            EventLevel.REALTIME_DATA -> TrackRealTimeBean()
            EventLevel.CORE_DATA -> {
                TrackCoreAllNetBean()
            }
            EventLevel.SUB_CORE_DATA -> {
                TrackCoreWifiBean()
            }
            EventLevel.NO_CORE_DATA -> {
                TrackNotCoreBean()
            }
        }

        trackData.run {
            eventType = record.eventType
            eventId = record.eventId
            eventTime = record.eventTime
            eventCount = record.eventCount
            appVersion = PhoneMsgUtil.getVersionCode2().toString()
            access = NetworkHelper.getNetworkAccess(ContextHolder.getContext())
            sequenceId = record.sequenceId
            uploadTryCount = 0L
            sessionId = record.sessionId
            eventInfo = record.eventInfo
            // A missing module config leaves the extension field as an empty string rather than
            // null.
            eventExtField = moduleConfig?.eventProperty ?: ""
        }
        return trackData
    }


    /**
     * The URI is the provider base, then the module id, then the action; module "m1" with action
     * "startUpload" gives base/m1/startUpload, and the values carry the data for that action.
     */
    private fun updateUri(moduleId: String, action: String, values: ContentValues) {
        val updateUriStr = "${TrackProviderKey.getDataProviderUri()}/$moduleId/$action"
        mResolver.update(Uri.parse(updateUriStr), values, null, null)
    }


    /**
     * @param list the list of trackBean
     */
    private fun trackBeans(trackContext: TrackContext, list: List<TrackRecord>) {
        // The lock is shared through NearxTrackHelper, so record handling is serialized with other
        // code that takes the same lock.
        synchronized(NearxTrackHelper.getSyncLock()) {
            val moduleId = trackContext.getModuleId()
            trackContext.blackEventRuleService.applyRules(object : TimeoutObserver<List<TrackRecord>>(list) {
                // The blacklist observer's result is discarded; the event rule observer below is
                // built from the original list.
                override fun onTimeout(data: List<TrackRecord>?) {
                    //To do nothing
                }
            })
            trackContext.eventRuleService.applyRules(object : TimeoutObserver<List<TrackRecord>>(list) {
                override fun onTimeout(data: List<TrackRecord>?) {
                    // Nothing is stored or uploaded when the rules return a null or empty list.
                    if (data.isNullOrEmpty()) {
                        return
                    }
                    // Set while the beans are built and read later in the insert callback, so one
                    // real-time record marks the whole batch.
                    var isContainRealTime = false

                    trackContext.getConfig { moduleconfig ->
                        try {
                            val list: MutableList<TrackData> =
                                ArrayList(data.size)
                            data.forEach {
                                val trackData = buildBean(it, moduleconfig, it.eventLevel)
                                if (trackData is TrackRealTimeBean) {
                                    isContainRealTime = true
                                }
                                list.add(trackData)
                            }
                            // An immutable copy is what gets logged and inserted.
                            val trackData = list.toList()
                            TrackLogger.log(
                                "moduleId=[$moduleId], trackData=[$trackData], size=[${trackData.size}]",
                                "TrackRecord"
                            )

                            TrackDbManager.instance.getTrackDataDb(moduleId)
                                .insertTrackData(trackData) { trackNum ->
                                if (ProcessUtil.isMainProcess2()) {
                                    // Reaching the count threshold clears overdue data and runs
                                    // the full upload, which also covers real-time rows; below the
                                    // threshold, only a batch with real-time data flushes this one
                                    // module at once.
                                    if (trackContext.isThresholdReached(trackNum)) {
                                        OverdueDataHelper.clearOverdueData()
                                        trackContext.upload()
                                    } else if (isContainRealTime) {
                                        //upload data in real time
                                        TrackLogger.log(
                                            "moduleId=[$moduleId], realTimeData, upload soon",
                                            "RealTimeDataReceiver"
                                        )
                                        TrackUploadManager.flushModules(listOf(moduleId))
                                    }
                                } else {
                                    //if not main process,notify main process for uploading
                                    val moduleInt = moduleId.toString()
                                    val values = ContentValues()
                                    // These keys are how the main process learns the row count and
                                    // real-time flag, so they must match the names the provider
                                    // reads.
                                    values.put("TrackNum", trackNum)
                                    values.put("isContainRealtime", isContainRealTime)
                                    updateUri(moduleInt, "startUpload", values)
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception while building or inserting is only logged at debug
                            // level and does not reach the caller.
                            LogUtil.d(TrackLogger.getLogger(), "TrackRecordManager", e.toString())
                        }
                    }
                }
            })
        }
    }
}
