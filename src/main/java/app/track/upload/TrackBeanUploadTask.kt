/*
 * Uploads one TrackBean to the tracking server and retries the whole request up to three times.
 * uploadIfEnabled is the entry point: it checks the remote upload switch and makes sure at least
 * one host is set, then initializes AppContext if needed and starts uploadWithRetry. Each attempt
 * in uploadTrackBean packs the bean into a JSON array through packTrackBean and buildUploadJson,
 * then sends it with fallback from uploadHost to backupHost. Once an attempt succeeds,
 * recordUploadEvent may submit a balance event for this appId.
 */
package app.track.upload

import balance.BalanceEvent
import com.oplus.nearx.track.internal.record.TrackBean
import com.oplus.nearx.track.internal.remoteconfig.RemoteConfigManager
import common.JsonUtils
import context.AppContext
import app.track.model.TrackDbHub
import org.json.JSONArray
import org.json.JSONObject
import request.TrackUploadRequest
import response.UploadResponse
import task.TaskScheduler
import app.net.TrackEventConverter
import app.net.TrackParseUtil
import util.getStackMsg
import util.logger

class TrackBeanUploadTask(
    val appId: Long,
    val uploadHost: String,
    val backupHost: String,
    val trackBean: TrackBean,
    val remoteConfigManager: RemoteConfigManager
) {
    val uploadRequest = TrackUploadRequest(appId)

    /**
     * Balance tracker for this appId; only recordUploadEvent writes to it.
     */
    val eventCache = TrackDbHub.of(appId).balanceTracker()

    /**
     * Failed attempts in the current uploadWithRetry run; it is reset to 0 when the loop starts
     * and again after a success.
     */
    var retryCount = 0

    fun ensureInitialized() {
        if (AppContext.holder().context() == null) {
            AppContext.holder().initialize()
        }
    }

    /**
     * If buildUploadJson returns null or throws, the array stays empty and uploadTrackBean still
     * sends "[]".
     */
    fun packTrackBean(postTime: Long, trackBean: TrackBean): JSONArray {
        val jsonArray = JSONArray()
        val dataJson = TrackParseUtil.buildTrackJson(trackBean, appId).toString()
        try {
            buildUploadJson(dataJson, postTime)?.run {
                jsonArray.put(this)
            }
        } catch (e: Exception) {
            logger.e("TrackUploadWithTrackBeanTask", getStackMsg(e))
        }
        return jsonArray
    }

    /**
     * Head extra fields are filled only when both head and body are JSON objects; a missing
     * head_switch gives 0 from optLong. Any parse error is logged and yields null.
     */
    fun buildUploadJson(trackData: String, postTime: Long): JSONObject? {
        return runCatching {
            val trackJson: JSONObject = JSONObject(trackData)
            val head = trackJson.optJSONObject("head")
            val body: JSONObject? = trackJson.optJSONObject("body")
            if (head != null && body != null) {
                val timeSwitch = body.optLong("head_switch")
                TrackParseUtil.fillExtraFields(appId, head, postTime, timeSwitch)
            }
            logger.i("TrackUpload", "appId=[$appId], dataType=[${trackBean.getData_type()}] dataJson=${TrackEventConverter.withoutClientId(trackJson)}")
            return trackJson
        }.onFailure {
            logger.e("TrackUploadWithTrackBeanTask", getStackMsg(it))
        }.getOrNull()
    }

    /**
     * The event type comes from the task's own trackBean and the timestamp from the parameter;
     * uploadWithRetry passes the same object, so both describe one bean.
     */
    fun recordUploadEvent(trackBean: TrackBean) {
        if (remoteConfigManager.isBalanceEnabled()) {
            val event = BalanceEvent.obtain().apply {
                eventType = this@TrackBeanUploadTask.trackBean.getUpload_type()
                hashTimestamps = mutableListOf<Long>().apply {
                    add(trackBean.getEvent_time())
                }
            }
            eventCache.submitEvent(event)
        }
    }

    fun uploadTrackBean(trackBean: TrackBean): Boolean {
        var result = false
        var response: UploadResponse

        var postTime = 0L
        // postTime keeps 0 unless the callback has run before packTrackBean reads it.
        TaskScheduler.requestTime { nowMillis, _ ->
            postTime = nowMillis
        }
        val uploadData = packTrackBean(postTime, trackBean).toString()

        // A blank primary host means a single send to backupHost. Otherwise the primary is tried
        // first, and the backup is tried once only if that send failed and backupHost is
        // non-blank; traceUploadHost records which host gave the final response.
        var traceUploadHost = uploadHost
        if (uploadHost.isBlank()) {
            traceUploadHost = backupHost
            response = uploadRequest.send(traceUploadHost, uploadData)
        } else {
            response = uploadRequest.send(traceUploadHost, uploadData)
            if (!response.isSuccessful() && backupHost.isNotBlank()) {
                traceUploadHost = backupHost
                response = uploadRequest.send(traceUploadHost, uploadData)
            }
        }

        val bodyStr = String(response.body())
        try {
            // Both HTTP success and a body "code" of 200 are needed: an HTTP success with
            // {"code":500} gives false, and an unparsable body leaves result false.
            result = (response.isSuccessful()) && (JsonUtils.parse(bodyStr).getInt("code") == 200)
        } catch (e: Exception) {
            logger.e("TrackUploadWithTrackBeanTask", getStackMsg(e))
        }
        logger.w("TrackUpload", "appId=[$appId], trackBean=[$trackBean], result=[code:${response.code()}, msg:\"${response.message()}\"] uploadHost=[$traceUploadHost]")
        return result
    }


    /**
     * Stops after three failed attempts or at the first success, with no delay between attempts.
     */
    fun uploadWithRetry() {
        retryCount = 0
        while (retryCount < 3) {
            val result = uploadTrackBean(trackBean)
            if (result) { // upload success
                recordUploadEvent(trackBean)
                retryCount = 0
                break
            } else { // upload failed
                retryCount++
                logger.i("TrackUpload", "appId[$appId] uploadTryCount[$retryCount] upload fail, and go on to upload")
            }
        }
    }

    /**
     * Order matters: the switch and host checks return early before any context initialization or
     * network work.
     */
    fun uploadIfEnabled() {
        if (!remoteConfigManager.enableUploadTrack()) {
            logger.i("TrackUploadWithTrackBeanTask", "appId[$appId] dataType[${trackBean.getData_type()}] enableUploadTrack is false")
            return
        }

        if (uploadHost.isBlank() && backupHost.isBlank()) {
            logger.e("TrackUpload", "appId[$appId] dataType[${trackBean.getData_type()}] uploadHost&&backupHost is null or blank")
            return
        }
        ensureInitialized()
        uploadWithRetry()
    }

    companion object
}
