/*
 * Uploads stored track events for one appId, data type and event class in batches of at most 100
 * rows. uploadTrack picks the primary host by data type, checks the upload switch and the hosts,
 * initializes the context and runs uploadWithRetry. Each loop pass queries the rows after
 * lastEventId, decrypts and reshapes them (packData, decryptItemData, buildUploadJson) and sends
 * them through uploadEvents with backup-host fallback. After a successful send, the rows are
 * deleted, a balance event may be recorded and the upload state is stored. lastEventId,
 * uploadTryCount and uploadHost are mutable fields shared by these steps.
 */
package app.track.upload

import android.os.SystemClock
import balance.BalanceEvent
import com.oplus.nearx.track.internal.remoteconfig.BackupDomainManager
import com.oplus.nearx.track.internal.remoteconfig.RemoteConfigManager
import common.DataType
import common.JsonUtils
import common.NetType
import context.AppContext
import event.dao.TrackEventDao
import event.TrackEvent
import app.track.model.TrackDbHub
import org.json.JSONArray
import org.json.JSONObject
import request.TrackUploadRequest
import response.UploadResponse
import task.TaskScheduler
import app.net.AesUtils
import app.net.TrackEventConverter
import app.net.TrackParseUtil
import util.getStackMsg
import util.logger

class TrackUploadTask(
    val appId: Long,
    val eventType: Int,
    val dataType: Int,
    eventNetType: NetType,
    val trackEventDao: TrackEventDao,
    val remoteConfigManager: RemoteConfigManager
) {
    /**
     * Chosen from the net type value and the event type; it is both the DAO query's entity class
     * and the name in the logs.
     */
    val eventClass: Class<out TrackEvent> = TrackEventConverter.eventClassOf(eventNetType.value(), eventType)

    /**
     * Created on the first send only.
     */
    val trackUploadRequest by lazy {
        TrackUploadRequest(appId)
    }

    /**
     * Stays empty until uploadTrack assigns it; calling uploadWithRetry without uploadTrack sends
     * every batch to the backup host.
     */
    var uploadHost: String = ""
    val eventCache = TrackDbHub.of(appId).balanceTracker()
    /**
     * Lower bound for the next query; it moves only after a successful batch, so a failed batch is
     * queried again.
     */
    var lastEventId = 0L
    var uploadTryCount = 0

    /**
     * 业务数据与技术数据使用各自的备用域名
     */
    fun getBackupHost() =
        if (dataType == DataType.BIZ.value()) {
            BackupDomainManager.bizBackupDomain()
        } else {
            BackupDomainManager.techBackupDomain()
        }

    fun ensureInitialized() {
        if (AppContext.holder().context() == null) {
            AppContext.holder().initialize()
        }
    }

    /**
     * The limit of 100 matches the batch-size check in uploadWithRetry that ends the loop on a
     * short batch.
     */
    fun queryTrackEvents(): List<TrackEvent>? {
        return trackEventDao.queryEvents(lastEventId, 100,
                dataType, 1, eventClass)
    }

    /**
     * Rows that decrypt to null or empty, and rows whose JSON fails to build, are left out of the
     * array, so it can be shorter than listData. removeTrackEvents still receives the whole
     * listData after a successful send.
     */
    fun packData(postTime: Long, listData: List<TrackEvent>): JSONArray {
        val jsonArray = JSONArray()
        listData.forEach {
            val decryptData = decryptItemData(it)
            if (decryptData.isNullOrEmpty()) {
                return@forEach
            }
            try {
                buildUploadJson(decryptData, postTime)?.run {
                    jsonArray.put(this)
                }
            } catch (e: Exception) {
                logger.e("UploadTask", getStackMsg(e))
            }

        }
        return jsonArray
    }

    /**
     * 1 将body中的$event_access移入head中
     * 2 带有head_switch时填充head的extra类字段
     */
    fun buildUploadJson(trackData: String, postTime: Long): JSONObject? {
        // For example, body {"$event_access":"x","head_switch":1} with an empty head leaves head
        // holding $event_access "x" plus the extra fields, and body holding neither key.
        return runCatching {
            val trackJson: JSONObject = JSONObject(trackData)
            val head = trackJson.optJSONObject("head")
            val body = trackJson.optJSONObject("body")
            if (head != null && body != null) {
               val eventAccess = body.optString("\$event_access")
                if (eventAccess.isNotEmpty()) {
                    body.remove("\$event_access")
                }
                // If head already has $event_access, that value is kept and the body's copy is
                // still dropped.
                if (!head.has("\$event_access") && eventAccess.isNotEmpty()) {
                    head.put("\$event_access", eventAccess)
                }
                if (body.has("head_switch")) {
                    val timeSwitch = body.optLong("head_switch")
                    TrackParseUtil.fillExtraFields(appId, head, postTime, timeSwitch)
                    body.remove("head_switch")
                }
            }

            logger.i("TrackUpload", "appId=[$appId] dataType[$dataType], classType=[${eventClass.simpleName}] dataJson=${TrackEventConverter.withoutClientId(trackJson)}")

            return trackJson
        }.onFailure {
            logger.e("UploadTask", getStackMsg(it))
        }.getOrNull()
    }


    /**
     * Decrypts with the app's secret key from TrackDbHub and the row's own encryptType, logging
     * the elapsed realtime taken.
     */
    fun decryptItemData(item: TrackEvent): String? {
        val start = SystemClock.elapsedRealtime()
        val decryptData = AesUtils.decryptWithFallback(
                item.data, TrackDbHub.of(appId).secretKey(), item.encryptType)
        logger.i("TrackUpload", "appId=[$appId] dataType[$dataType], classType=[${eventClass.simpleName}] " +
                "event data do AES Decode spends time=${SystemClock.elapsedRealtime() - start}")

        if (decryptData.isNullOrEmpty()) {
            logger.i("TrackUpload", "appId=[$appId] dataType[$dataType], classType=[${eventClass.simpleName}] decryptData is null}")
        }

        return decryptData
    }

    /**
     * Any deletion count above zero counts as success, even when it is lower than the list size.
     */
    fun removeTrackEvents(trackEvents: List<TrackEvent>): Boolean {
        val removeEventSize = trackEventDao.remove(trackEvents)
        val removeSuccess = removeEventSize > 0

        logger.i("TrackUpload", "appId[$appId] removeTrackEventList removeSuccess=$removeSuccess")

        return removeSuccess
    }

    /**
     * Builds one BalanceEvent for the whole batch, holding the eventTime of each row.
     */
    fun recordUploadEvents(trackEvents: List<TrackEvent>, netType: Int) {
        if (remoteConfigManager.isBalanceEnabled()) {
            val event = BalanceEvent.obtain().apply {
                eventType = netType
                hashTimestamps = mutableListOf<Long>().apply {
                    trackEvents.forEach {
                        add(it.eventTime)
                    }
                }
            }
            eventCache.submitEvent(event)
        }
    }


    fun uploadEvents(trackEvents: List<TrackEvent>): Boolean {
        var result = false
        var response: UploadResponse
        var postTime = 0L
        TaskScheduler.requestTime { nowMillis, _ ->
            postTime = nowMillis
        }

        // 格式化数据
        val uploadData = packData(postTime, trackEvents).toString()

        // A blank primary host leads to a single send to the backup host. A failed primary send is
        // repeated on the backup only when the backup is non-blank; getBackupHost is evaluated
        // again on each use.
        var traceUploadHost = uploadHost
        uploadHost.let {
            if (traceUploadHost.isBlank()) {
                if (dataType == DataType.BIZ.value()) {
                    logger.i("TrackUpload", "appId=[$appId] bizGlobalDomain is not configured, use bizBackupDomain uploadHost=${getBackupHost()}")
                } else {
                    logger.i("TrackUpload", "appId=[$appId] techGlobalDomain is not configured, use techBackupDomain uploadHost=${getBackupHost()}")
                }
                traceUploadHost = getBackupHost()
                response = trackUploadRequest.send(traceUploadHost, uploadData)
            } else {
                response = trackUploadRequest.send(traceUploadHost, uploadData)
                if (!response.isSuccessful()) {
                    if (dataType == DataType.BIZ.value()) {
                        logger.i("TrackUpload", "appId=[$appId] bizGlobalDomain uploadHost=$uploadHost " +
                                "request error ${response.message()}, use bizBackupDomain uploadHost=${getBackupHost()}")
                    } else {
                        logger.i("TrackUpload", "appId=[$appId] techGlobalDomain uploadHost=$uploadHost " +
                                "request error =${response.message()}, use techBackupDomain uploadHost=${getBackupHost()}")
                    }

                    if (getBackupHost().isNotBlank()) {
                        traceUploadHost = getBackupHost()
                        response = trackUploadRequest.send(traceUploadHost, uploadData)
                    }
                }
            }
        }

        val bodyStr = String(response.body())
        try {
            // Needs HTTP success and a body code of 200; an unparsable body leaves result false.
            result = (response.isSuccessful()) && (JsonUtils.parse(bodyStr).getInt("code") == 200)
        } catch (e: Exception) {
            logger.e("UploadTask", getStackMsg(e))
        }
        logger.w("TrackUpload", "appId=[$appId] dataType[$dataType], classType=[${eventClass.simpleName}], size=[${trackEvents.size}], result=[code:${response.code()}, msg:\"${response.message()}\"] uploadHost=[$traceUploadHost]")
        return result
    }


    /**
     * uploadTryCount resets after every success, so only three consecutive failures stop the loop.
     * With 250 rows the batches are 100, 100 and 50, and the 50-row batch ends it. With exactly
     * 200 rows, the third query comes back empty and ends it.
     */
    fun uploadWithRetry() {
        uploadTryCount = 0
        while (uploadTryCount < 3) {
            val trackEvents = queryTrackEvents()
            if (trackEvents.isNullOrEmpty()) {
                logger.i("UploadTask", "埋点数据库为空")
                break
            }

            if (uploadEvents(trackEvents)) {
                uploadTryCount = 0
                // The next query starts just after the _id of the last row in this batch.
                lastEventId = trackEvents.last()._id + 1
                // A balance event needs a deletion that reported rows and a data type other than
                // TECH; eventType goes in as the netType argument.
                if (removeTrackEvents(trackEvents) && dataType != DataType.TECH.value()) {
                    recordUploadEvents(trackEvents, eventType)
                }

                // Upload state is recorded after every successful send, whatever the deletion
                // result.
                val uploadStateTable = TrackDbHub.of(appId).uploadStateTable()
                uploadStateTable.dao().recordUpload(appId, dataType, eventType)

                if (trackEvents.size < 100) {
                    logger.i("TrackUpload", "appId[$appId] upload success, but size less than 100, upload end!")
                    break
                }

            } else {
                uploadTryCount += 1
                logger.i("TrackUpload", "appId[$appId] dataIndex[$lastEventId] uploadTryCount[$uploadTryCount] upload fail, and go on to upload")
            }
        }
    }

    fun uploadTrack() {
        // The host is resolved before the switch check, so uploadHost is updated even when the
        // upload is disabled.
        uploadHost = if (dataType == DataType.BIZ.value()) {
            remoteConfigManager.bizGlobalDomain()
        } else {
            remoteConfigManager.techGlobalDomain()
        }
        if (!remoteConfigManager.enableUploadTrack()) {
            logger.i("UploadTask", "appId[$appId] dataType[$dataType] enableUploadTrack is false")
            return
        }

        if (uploadHost.isBlank() && getBackupHost().isBlank()) {
            logger.e("TrackUpload", "appId[$appId] dataType[$dataType] backupHost is null or blank")
            // Only the backup domains are refreshed; no upload happens in this call, so a later
            // uploadTrack is needed to use them.
            BackupDomainManager.refreshBackupDomains()
            return
        }
        ensureInitialized()
        uploadWithRetry()
    }

    companion object

}
