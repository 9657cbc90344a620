/*
 * Uploads accumulated balance completeness records and deletes them once the server accepts them.
 * run reads the primary and fallback hosts and stops if both are blank. checkAndUpload requires
 * CTA consent and the upload process, reads the three completeness lists and builds one payload.
 * upload posts that payload, falling back to the second host, and reports success only for an HTTP
 * success with JSON code 200. The host fields are set only by run, so run must come before the
 * other methods.
 */
package balance

import app.AppContext
import app.balance.BalanceDao
import app.net.BalanceUploadRequest
import app.task.TaskScheduler
import app.track.common.JsonUtil
import app.track.model.TrackDbHub
import app.util.BalanceDataConverter
import app.net.TrackEventConverter
import app.net.TrackParseUtil
import app.net.TrackUtils
import com.oplus.nearx.track.internal.remoteconfig.RemoteConfig
import com.oplus.nearx.track.internal.remoteconfig.RemoteConfigManager
import org.json.JSONObject

internal class BalanceUploadTask(
        val appId: Long,
        private val balanceEventDao: BalanceDao,
        private val remoteConfigManager: RemoteConfigManager,
        private val balanceUploadRequest: BalanceUploadRequest
) : Runnable {

    /**
     * Both hosts stay empty until run assigns them from remote config.
     */
    private var uploadHost = ""
    private var backUploadHost = ""

    fun upload(appId: Long, data: JSONObject): Boolean {
        // head
        val postHead = TrackParseUtil.buildPostHead(appId, remoteConfigManager.getHeadParam())
        val uploadJson = JSONObject()
        uploadJson.put("head", postHead)
        uploadJson.put("body", data)
        // A local copy is used so the field keeps the configured host; the local ends as the host
        // that gave the final response, which responseContent reports.
        var uploadHost = this.uploadHost
        // With no primary host, the payload is posted straight to the fallback host with no second
        // attempt.
        val response = if (uploadHost.isBlank()) {
            TrackUtils.getLogger().debug("TrackBalance", "appId=[$appId] globalDomain is not configured, use backUploadHost=$backUploadHost")
            uploadHost = backUploadHost
            balanceUploadRequest.post(uploadHost, uploadJson.toString())
        } else {
            var response = balanceUploadRequest.post(uploadHost, uploadJson.toString())
            // A failed primary request is retried once on the fallback host, only if that host is
            // set; otherwise the failed response is kept.
            if (!response.isSuccessful) {
                TrackUtils.getLogger().debug("TrackBalance", "appId[$appId] balance uploadHost=$uploadHost request error ${response.message}, use backUploadHost=$backUploadHost")
                if (backUploadHost.isNotBlank()) {
                    uploadHost = backUploadHost
                    response = balanceUploadRequest.post(uploadHost, uploadJson.toString())
                }
            }
            response
        }

        TrackUtils.getLogger().debug("TrackBalance", "appId[$appId] balance upload success\t $data")
        TrackUtils.getLogger().debug("TrackBalance", "appId[$appId] balance upload data:\n ${TrackEventConverter.withoutClientId(uploadJson)}")

        val byStr = String(response.bytes(), Charsets.UTF_8)
        val responseContent = "code=[${response.code}], msg=[${response.message}], body=[$byStr], uploadHost = [$uploadHost]"
        var isSuccess = false
        try {
            // Both the HTTP status and a code of 200 in the JSON body are needed; a body that
            // fails to parse or lacks code throws, is logged, and leaves isSuccess false.
            if (response.isSuccessful && JsonUtil.parse(byStr).getInt("code") == 200) {
                isSuccess = true
            }
        } catch (e: Exception) {
            TrackUtils.getLogger().warn("TrackBalance", TrackUtils.getStackMsg(e))
        }
        TrackUtils.getLogger().debug("TrackBalance", "appId[$appId] balance data upload success:$isSuccess    responseContent:$responseContent")
        return isSuccess
    }

    fun checkAndUpload() {
        if (!AppContext.isCtaOpen()) {
            TrackUtils.getLogger().debug("TrackBalance", "appId[$appId] isCtaOpen(): false")
            return
        }
        if (!AppContext.isUploadProcess()) {
            TrackUtils.getLogger().debug("TrackBalance", "upload: appId[$appId] current process isn't upload process")
            return
        }
        val completenessList = balanceEventDao.queryCompletenessList()
        val realtimeCompletenessList = balanceEventDao.queryRealtimeCompletenessList()
        val hashCompletenessList = balanceEventDao.queryHashCompletenessList()

        // Upload proceeds when at least one list has entries; empty or null lists are passed to
        // the converter as they are.
        if ((completenessList.isNullOrEmpty()) && (realtimeCompletenessList.isNullOrEmpty()) && (hashCompletenessList.isNullOrEmpty())) {
            TrackUtils.getLogger().warn("TrackBalance", "appId[$appId] balance data is null, don't upload")
            return
        }
        // 构造数据
        val uploadData = BalanceDataConverter.buildUploadData(completenessList, realtimeCompletenessList, hashCompletenessList)
        val uploaded = upload(appId, uploadData)

        // Records are deleted only after the server accepted them, so a failed upload leaves them
        // stored for the next attempt.
        if (uploaded) {
            balanceEventDao.removeCompletenessList(completenessList)
            balanceEventDao.removeCompletenessList(realtimeCompletenessList)
            balanceEventDao.removeCompletenessList(hashCompletenessList)
            TrackUtils.getLogger().debug("TrackBalance", "appId[$appId] balance upload&&clear success\t $uploadData")
            // The current time is stored as the last upload time through this appId's balance
            // store, which later interval checks compare against.
            TaskScheduler.requestTime { time, _ ->
                TrackDbHub.obtain(appId).balanceStore().setLastUploadTime(time)
            }
        }
    }

    override fun run() {
        uploadHost = remoteConfigManager.getBalanceUploadHost()
        backUploadHost = RemoteConfig.getBackUploadHost()
        if (uploadHost.isBlank() && backUploadHost.isBlank()) {
            TrackUtils.getLogger().warn("TrackBalance", "appId[$appId] uploadHost and backUploadHost is blank")
            return
        }

        checkAndUpload()
    }

}
