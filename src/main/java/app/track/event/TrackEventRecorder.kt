/*
 * Turns a caller's event group, id and properties into a TrackBean on one of two single-thread
 * executors, then runs it through the blacklist and rule filters. It encrypts the event JSON with
 * the app key and inserts it into the table picked by upload type and network type. The result
 * reaches the caller's callback as a row id and a result code: -100 when filtered, -101 when
 * encryption fails, -200 when the insert fails, and 200 on success. Two maintenance methods page
 * through realtime events in batches of 100. They mark the events or remove them by rule type,
 * then flush the realtime cache.
 */
package app.track.event

import app.bitmap.BitMapRecorder
import app.core.AppContext
import app.core.ConfigManager
import app.net.AesUtils
import app.net.CommonUtil
import app.net.TrackEventConverter
import app.net.TrackParseUtil
import app.net.TrackUtils
import app.net.toFormattedString
import app.storage.StorageHelper
import app.timing.TaskScheduler
import app.track.entity.TrackEvent
import app.track.model.TrackDbHub
import app.track.type.DataType
import app.track.type.NetType
import app.track.type.UploadType
import app.track.upload.TrackUploadManager
import balance.BalanceEvent
import com.oplus.nearx.track.internal.record.TrackBean
import com.oplus.nearx.track.internal.remoteconfig.RemoteConfigManager
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashWifi
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventRealTime
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventWifi
import event.dao.TrackEventDao
import org.json.JSONObject
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Records track events: filters, encrypts and stores them, and updates their cache status.
 */
class TrackEventRecorder(
    private val appId: Long,
    private val trackEventDao: TrackEventDao,
    private val remoteConfigManager: RemoteConfigManager,
) {

    /**
     * Created on the first event whose bitmap config has sendToDcc set, then reused by later
     * events on either executor.
     */
    private var bitMapRecorder: BitMapRecorder? = null
        private set

    /**
     * Runs events whose rule is not enabled; tasks run one at a time in submission order, so these
     * events are stored in the order they were tracked.
     */
    private val timingExecutor: ExecutorService =
        Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "track_timing_task_${appId}")
        }
    /**
     * Runs events whose rule is enabled, so they do not queue behind work on the timing executor.
     */
    private val realTimeExecutor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "track_realTime_task_$appId")
    }

    /**
     * Returns null only when encryption yields null. Otherwise it always returns one of five
     * entity classes that carry the same encrypted data, time, data type and cache status, with
     * encryptType 1.
     */
    private fun buildEventEntity(bean: TrackBean): TrackEvent? {
        // Any net type other than all-net, such as wifi, sends the event to a wifi table below.
        val isMainTrackNetwork = bean.event_net_type.value == NetType.NET_TYPE_ALL_NET.value
        val uploadType = bean.upload_type
        val dataType = bean.data_type
        val trackEventJson = TrackParseUtil.buildTrackJson(bean, appId)

        // The bitmap config is looked up in the database for every event, by group and id.
        val bitMapConfigDao = TrackDbHub.get(appId).bitMapConfigDao()
        val bitMapConfig = bitMapConfigDao.query(bean.event_group, bean.event_id)
        TrackUtils.logger.i(
            "TrackRecord",
            "appId=[$appId] event_group: ${bean.event_group}, event_id: ${bean.event_id} bitMapConfig= $bitMapConfig"
        )
        if (bitMapConfig.sendToDcc) {
            if (bitMapRecorder == null) {
                bitMapRecorder = BitMapRecorder(AppContext.context())
            }
            bitMapRecorder?.record(
                trackEventJson,
                bitMapConfig.recordFlag
            )
        }
        TrackUtils.logger.i(
            "TrackRecord",
            "appId=[$appId] uploadType[$uploadType], track event unencrypted data=[${
                TrackEventConverter.withoutClientId(
                    trackEventJson
                )
            }]"
        )

        // Because run is inline, the return null inside the elvis block exits buildEventEntity
        // itself, and saveEvent then reports -101.
        val encryptEventData = run {
            val eventContent = trackEventJson.toString()
            AesUtils.encrypt(eventContent, ConfigManager.get(appId).key()) ?: run {
                TrackUtils.logger.e(
                    "TrackRecord",
                    "appId=[$appId], result=[success:false, msg:\"event encrypt failed\"], data=[$trackEventJson.toString()]"
                )
                return null
            }
        }
        // REALTIME ignores the network type. HASH picks hash all-net or hash wifi. Every other
        // upload type picks all-net or wifi; for example, HASH with a wifi net type builds
        // TrackEventHashWifi.
        val event = when (uploadType) {
            UploadType.REALTIME.value -> TrackEventRealTime(
                _id = 0L,
                eventData = encryptEventData,
                eventTime = bean.event_time,
                encryptType = 1,
                dataType = dataType,
                eventCacheStatus = bean.event_cache_status
            )

            UploadType.HASH.value -> if (isMainTrackNetwork) TrackEventHashAllNet(
                _id = 0L,
                eventData = encryptEventData,
                eventTime = bean.event_time,
                encryptType = 1,
                dataType = dataType,
                eventCacheStatus = bean.event_cache_status
            ) else TrackEventHashWifi(
                _id = 0L,
                eventData = encryptEventData,
                eventTime = bean.event_time,
                encryptType = 1,
                dataType = dataType,
                eventCacheStatus = bean.event_cache_status
            )

            else -> if (isMainTrackNetwork) TrackEventAllNet(
                _id = 0L,
                eventData = encryptEventData,
                eventTime = bean.event_time,
                encryptType = 1,
                dataType = dataType,
                eventCacheStatus = bean.event_cache_status
            ) else TrackEventWifi(
                _id = 0L,
                eventData = encryptEventData,
                eventTime = bean.event_time,
                encryptType = 1,
                dataType = dataType,
                eventCacheStatus = bean.event_cache_status
            )
        }
        return event
    }

    /**
     * The bean returned by the rule filter, not the input, is what gets saved and passed to the
     * callback.
     */
    private fun filterBlacklist(bean: TrackBean): TrackBean? {
        //remove event in the blacklist
        if (BlacklistFilter.filter(bean, appId) == null) {
            TrackUtils.logger.e(
                "TrackRecord",
                "appId=[$appId], result=[success:false, msg:\"event is filtered by the blacklist\"], data=[$bean]"
            )
            // A null here makes trackEvent report -100 and nothing is stored.
            return null
        }
        val trackBean = EventRuleFilter.apply(bean, appId)
        return trackBean
    }

    private fun saveEvent(
        bean: TrackBean,
        callback: (rowId: Int, isRealtime: Boolean, isTransSuccess: Boolean, resultCode: Int) -> Unit
    ) {
        val isRealTime = bean.is_realtime
        val uploadType = bean.upload_type
        val dataType = bean.data_type
        // Bitmap recording happens inside this call, before encryption, so it still happens even
        // if encryption later fails.
        val event = buildEventEntity(bean)

        if (event == null) {
            // Row id 0 and code -101 mean the entity could not be built, so no insert was
            // attempted.
            callback.invoke(0, isRealTime, false, -101)
            return
        }
        // insert into database
        val insertResult = trackEventDao.insert(listOf(event))
        // The DAO signals a failed insert with -1; any other value counts as saved.
        val isSaveSuccess = insertResult != -1
        if (!isSaveSuccess) {
            TrackUtils.logger.e(
                "TrackRecord",
                "appId=[$appId], result=[success:false, msg:\"event save database failed\"], data=[$bean]"
            )
            // The failed insert result (-1) is passed as the row id together with code -200.
            callback.invoke(insertResult, isRealTime, isSaveSuccess, -200)
            return
        }
        val isTechData = dataType == DataType.TECH.value
        // isSaveSuccess is always true here; a balance record is written only for events with
        // cache status 1 whose data type is not TECH.
        if (isSaveSuccess && event.eventCacheStatus == 1 && !isTechData) {
            updateEventCacheStatus(listOf(event), uploadType)
        }
        // On success, the row id reported to the caller is the counter's update result, which
        // takes the insert result as input.
        val rowId = TrackDbHub.get(appId).statusHelper().counter()
            .update(appId, dataType, uploadType, insertResult)
        callback.invoke(rowId, isRealTime, isSaveSuccess, 200)
    }

    private fun trackEvent(
        bean: TrackBean,
        callBack: (bean: TrackBean, rowId: Int, isTransSuccess: Boolean, isRealtime: Boolean, resultCode: Int) -> Unit
    ) {
        TrackUtils.logger.e("TrackEvent", "appId=[$appId], data=[$bean]]")

        val trackBean = filterBlacklist(bean)
        if (trackBean == null) {
            // The original, unfiltered bean is reported because the filters produced none.
            callBack.invoke(bean, 0, false, false, -100)
            return
        }
        saveEvent(trackBean) { rowId, isRealtime, isTransSuccess, resultCode ->
            callBack.invoke(trackBean, rowId, isRealtime, isTransSuccess, resultCode)
        }
    }

    /**
     * Returns at once. Building the bean, filtering and saving all happen later on an executor
     * thread, and the callback is invoked on that thread.
     */
    fun trackAsync(
        eventGroup: String, eventId: String, properties: JSONObject,
        callBack: (bean: TrackBean, rowId: Int, isRealtime: Boolean, isTransSuccess: Boolean, resultCode: Int) -> Unit
    ) {
        // The first-request flag, the formatted properties and the event time are all gathered on
        // the executor thread, at run time rather than submit time.
        val runnable = Runnable {

            var eventTime = 0L
            var eventTimeType = 1

            // When remote is enabled the flag comes from the database hub; otherwise it comes from
            // shared preferences, defaulting to true if never stored.
            val isFirstRequestFromNetWork = if (AppContext.isRemoteEnabled()) {
                TrackDbHub.get(appId).isFirstRule()
            } else {
                StorageHelper.sp(appId).getBoolean("is_first_request_event_rule",true)
            }

            // If formatting throws, the event is still recorded with "{}" as its properties.
            val propertyJson = try {
                properties.toFormattedString()
            } catch (e: Exception) {
                TrackUtils.logger.d("TrackExt", e.toString())
                "{}"
            }

            // The two vars are read right after this call, so only a callback that runs before it
            // returns takes effect; otherwise the bean keeps time 0 and type 1.
            TaskScheduler.obtainEventTime { time, timeType -> eventTime = time; eventTimeType = timeType }

            val bean = TrackBean(
                event_group = eventGroup,
                event_id = eventId,
                event_time = eventTime,
                properties = propertyJson,
                event_time_type = eventTimeType,
                is_first_request_from_network = isFirstRequestFromNetWork,
            )
            trackEvent(bean, callBack)
        }
        // The rule check runs on the caller's thread at submit time and only chooses the executor.
        if (EventRuleFilter.isRuleEnabled(appId, eventGroup, eventId)) {
            realTimeExecutor.execute(runnable)
        } else {
            timingExecutor.execute(runnable)
        }
    }

    /**
     * Stores a balance record with the events' times for [uploadType] when the remote config enables it.
     */
    private fun updateEventCacheStatus(
        events: List<TrackEvent>,
        uploadType: Int
    ) {
        // Nothing is stored when the remote config is disabled.
        if (remoteConfigManager.isEnabled()) {
            BalanceEvent.obtain().apply {
                eventType = uploadType
                // One record covers the whole list; a full page of 100 events gives 100
                // timestamps.
                timestamps = events.map { it.eventTime }
            }.also { TrackDbHub.get(appId).balanceDao().insert(it) }
        }
    }

    /**
     * Marks every realtime event the paged query returns with cache status 1 and data type BIZ,
     * writes balance records, then flushes the realtime cache.
     */
    fun updateCacheStatusWhenRuleError() {
        // The loop below does repeated database work, so a main-thread call only logs and returns;
        // nothing is updated or flushed.
        if (CommonUtil.isMainThread()) {
            TrackUtils.logger.i(
                "TrackRecord",
                "appId=$appId, updateEventCacheStatusWhenEventRuleError should not run on main thread!"
            )
            return
        }
        val startTime = System.currentTimeMillis()
        // Paging is by id: each query starts at startId and returns at most 100 events.
        var startId = 0L
        do {
            val events = trackEventDao.queryEventsByCacheStatus(
                startId,
                100,
                0,
                TrackEventRealTime::class.java
            )
            // An empty or null page ends the loop early; the flush after the loop still runs.
            if (events.isNullOrEmpty()) {
                TrackUtils.logger.i(
                    "TrackRecord",
                    "appId=$appId, updateEventCacheStatusWhenEventRuleError queryEvent return empty data"
                )
                break
            }
            val uploadType = TrackEventConverter.uploadTypeOf(TrackEventRealTime::class.java)
            val innerStartTime = System.currentTimeMillis()
            val idsInGroup = events.map { it._id }
            // All ids in the page are updated in one call; updateSize can be smaller than the page
            // and is only logged.
            val updateSize = trackEventDao.updateCacheStatus(
                idsInGroup,
                1,
                DataType.BIZ.value,
                TrackEventRealTime::class.java
            )
            TrackUtils.logger.i(
                "TrackRecord",
                "appId=$appId, trackEventDao updateEventCacheStatusWhenEventRuleError event size=[${events.size}], really updateSize=[$updateSize]"
            )
            updateEventCacheStatus(events, uploadType)
            // A page with last id 104 makes the next query start at 105; a page shorter than 100
            // ends the loop.
            startId = events.last()._id + 1

        } while (events.size >= 100)

        (TrackDbHub.get(appId).uploadManager() as TrackUploadManager).realtimeUploader.flushRealtimeCache()
        // Logs the total time, including the flush.
        TrackUtils.logger.i(
            "TrackRecord",
            "appId=$appId, updateEventCacheStatusWhenEventRuleError consume times=[${System.currentTimeMillis() - startTime}]"
        )
    }

    /**
     * Like the error variant, but it parses each event and acts on its rule type. Type 1 is marked
     * with status 1 and BIZ and gets a balance record, type -1 is deleted, and any other type is
     * left unchanged.
     */
    fun updateCacheStatusWhenRuleSuccess() {
        if (CommonUtil.isMainThread()) {
            TrackUtils.logger.i(
                "TrackRecord",
                "appId=$appId, updateEventCacheStatusWhenEventRuleSuccess should not run on main thread!"
            )
            return
        }
        val startTime = System.currentTimeMillis()
        var startId = 0L
        do {
            val events = trackEventDao.queryEventsByCacheStatus(
                startId,
                100,
                0,
                TrackEventRealTime::class.java
            )
            if (events.isNullOrEmpty()) {
                TrackUtils.logger.i(
                    "TrackRecord",
                    "appId=$appId, updateEventCacheStatusWhenEventRuleSuccess queryEvent return empty data"
                )
                break
            }
            val uploadType = TrackEventConverter.uploadTypeOf(TrackEventRealTime::class.java)
            val innerStartTime = System.currentTimeMillis()
            // Each event is parsed back into a bean so that EventRuleFilter can classify it for
            // this appId.
            events.groupBy {
                EventRuleFilter.typeOf(
                    appId,
                    TrackParseUtil.parseEvent(appId, it)
                )
            }
                .forEach { (type, events) ->
                    when (type) {
                        1 -> {
                            val idsInGroup = events.map { it._id }
                            val updateSize = trackEventDao.updateCacheStatus(
                                idsInGroup,
                                1,
                                DataType.BIZ.value,
                                TrackEventRealTime::class.java
                            )
                            TrackUtils.logger.i(
                                "TrackRecord",
                                "appId=$appId, trackEventDao updateEventCacheStatusWhenEventRuleSuccess event size=[${events.size}], really updateSize=[$updateSize]"
                            )
                            updateEventCacheStatus(events, uploadType)
                        }
                        -1 -> {
                            // Deleted events get no balance record.
                            val removeSize = trackEventDao.remove(events)
                            TrackUtils.logger.i(
                                "TrackRecord",
                                "appId=$appId, trackEventDao removeEvent event size=[${events.size}], really removeSize=[$removeSize]"
                            )
                        }
                    }
                }
            // Logs only this page's processing time, measured from innerStartTime.
            TrackUtils.logger.i(
                "TrackRecord",
                "updateEventCacheStatusWhenEventRuleSuccess consume times=[${System.currentTimeMillis() - innerStartTime}]"
            )
            // Because startId moves past the whole page, events left unchanged by an unmatched
            // type are not fetched again in this run.
            startId = events.last()._id + 1
        } while (events != null && events.size >= 100)

        (TrackDbHub.get(appId).uploadManager() as TrackUploadManager).realtimeUploader.flushRealtimeCache()
        TrackUtils.logger.i(
            "TrackRecord",
            "appId=$appId, updateEventCacheStatus consume times=[${System.currentTimeMillis() - startTime}]"
        )
    }
}
