/*
 * Sends one module's stored tracking records to the server in batches of up to 100 and keeps
 * per-time-slot upload statistics. run() reads a configured URL or else fetches a host. upload()
 * then checks the upload switch and the process, queries rows from nextId, runs a health check,
 * and sends a head/body JSON. Successful batches are removed and failed ones marked. processList()
 * then either loops for another batch or ends the task and reports statistics. Subclasses supply
 * the record class and may tighten canUpload().
 */
package com.heytap.nearx.track.internal.upload.task.dao

import android.app.Application
import androidx.annotation.CallSuper
import com.heytap.nearx.track.TrackContext
import com.heytap.nearx.track.event.TrackEvent
import com.heytap.nearx.track.internal.cloudctrl.SDKConfigService
import com.heytap.nearx.track.internal.common.JsonConfigParser
import com.heytap.nearx.track.internal.common.TimeoutObserver
import com.heytap.nearx.track.internal.common.content.ContextHolder
import com.heytap.nearx.track.internal.storage.TrackDbManager
import com.heytap.nearx.track.internal.storage.data.TrackAccountData
import com.heytap.nearx.track.internal.upload.net.RequestHelper
import com.heytap.nearx.track.internal.utils.ProcessUtil
import com.heytap.nearx.track.internal.utils.TrackParseUtil
import com.heytap.nearx.track.internal.utils.d
import org.json.JSONArray
import org.json.JSONObject
import taskqueue.TaskQueue
import trackdata.TrackData
import trackext.getLogger
import trackext.isUploadEnabled
import trackext.printLog
import trackext.stackTraceString
import java.util.TimeZone
import kotlin.math.abs

internal abstract class BaseUploadTask<T : TrackData>(val moduleId: Long) : TaskQueue.IUploadTask() {

    val app: Application = ContextHolder.getApplication()

    private val trackContext = TrackContext.getInstance(moduleId)

    /**
     * Query cursor, set one past the last row id of each healthy batch, so rows marked failed are
     * not fetched again in the same run.
     */
    private var nextId = 0L

    private var lastRecordTime: Long = 0

    private var uploadUrl: String? = null

    /**
     * Must be assigned before upload() reads it; run() sets it on every path that reaches
     * upload().
     */
    private lateinit var uploadHost: String

    override fun run() {
        trackContext.getConfig {
            uploadUrl = it?.url
            // With no configured URL a host is fetched instead; a null or empty host ends the task
            // without uploading.
            if (uploadUrl.isNullOrEmpty()) {
                val sdkConfigService = SDKConfigService.getInstance()
                sdkConfigService.fetchUploadHost(object : TimeoutObserver<String>() {
                    override fun onTimeout(value: String?) {
                        if (value.isNullOrEmpty()) {
                            getLogger().d("UploadTask", "The host is $value, not upload")
                            endTask()
                            return
                        }
                        uploadHost = value
                        upload()
                    }
                })
            } else {
                // A URL is configured, but the lateinit host still needs a value before upload()
                // reads it.
                uploadHost = ""
                upload()
            }
        }
    }

    @CallSuper
    open fun canUpload(): Boolean {
        return isUploadEnabled()
    }

    private fun upload() {
        //.........上传入口
        if (canUpload() && ProcessUtil.isMainProcess()) {
            val dataType = getBeanClass()
            val dao = TrackDbManager.instance.getTrackDataDb(moduleId)
            // Fetches up to 100 rows of the subclass's record type starting at nextId; a null or
            // empty batch ends the task.
            dao.queryTrackData(nextId, 100, dataType) { dataList ->
                if (dataList.isNullOrEmpty()) {
                    endTask()
                    return@queryTrackData
                }
                // An unhealthy result ends the task and leaves the batch untouched in the
                // database.
                TrackContext.getInstance(moduleId).getHealthChecker().check(dataList.size, uploadHost) { isHealthy ->
                    if (isHealthy) {
                        //本地是健康状态，才可以继续处理任务

                        nextId = dataList.last()._id + 1
                        // The cursor has already moved past this batch, so a failed batch is not
                        // retried in this run; the rest of the upload runs in the header callback.
                        TrackParseUtil.packCommonHead(moduleId) { commonHeader ->
                            val dataArray = JSONArray()

                            for (data in dataList) {
                                dataArray.put(TrackParseUtil.toJsonData(data))
                            }

                            val jsonObject = JSONObject().apply {
                                put("head", commonHeader)
                                put("body", dataArray)
                            }

                            //........................核心上传整个json
                            val response = RequestHelper.uploadTrackData(
                                uploadUrl,
                                uploadHost,
                                moduleId,
                                jsonObject.toString()
                            )

                            val resultText = response.body()?.toString(Charsets.UTF_8)
                            val resultLog =
                                "code=[${response.code()}], msg=[${response.message()}], body=[${resultText}]," +
                                    " uploadUrl = [$uploadUrl], uploadHost = [$uploadHost]"

                            //是否上传成功....
                            val result = try {
                                // Success needs a successful response and a parsed body code of
                                // 200; a null body gives null, which is not 200, and a parse error
                                // is logged and counts as failure.
                                response.isSuccess() && 200 == resultText?.let {
                                    JsonConfigParser.parse(it).getInt("code")
                                }
                            } catch (e: Exception) {
                                getLogger().d("UploadTask", stackTraceString(e))
                                false
                            }
                            "moduleId=[$moduleId], dataType=[${getBeanClass().simpleName}], size=[${dataList.size}], result=[$result], $resultLog, data=[${jsonObject}]]"
                                .printLog("TrackUpload")

                            //关键代码:是否删除了 数据库的缓存的数据
                            val uploadDao = TrackDbManager.instance.getTrackDataDb(moduleId)
                            // Both branches reach processList() only from the database callback,
                            // so the next batch query comes after the removal or failure mark.
                            if (result) {
                                uploadDao.removeTrackData(dataList) { processList(dataList) }
                            } else {
                                uploadDao.markTrackDataFailed(dataList) { processList(dataList) }
                            }
                            val stamp = commonHeader.getLong("\$postTime")

                            saveAccount(result, stamp, dataList.size, if (result) "" else resultLog)
                        }
                    } else {
                        endTask()
                    }
                }
            }
        } else {
            "isCanUpload  =  ${canUpload()}  and  isMainProcess  ${ProcessUtil.isMainProcess()}".printLog("TrackUpload")

            endTask()
        }
    }

    /**
     * 数据上报归纳
     */
    private fun saveAccount(
        result: Boolean,
        time: Long,
        size: Int, cause: String?
    ) {
        // Each batch becomes one statistics row for its time slot: the batch size counts only on
        // success, the next two values flag success or failure as 1 or 0, and the cause holds the
        // response log on failure.
        val timeRange = getTimeRange(time)
        val data = TrackAccountData(
            0L,
            timeRange[0],
            timeRange[1],
            if (result) size.toLong() else 0L,
            if (result) 1L else 0L,
            if (result) 0L else 1L,
            cause
        )
        "save: moduleId=[$moduleId], classType=[${getBeanClass().simpleName}], data=[$data]".printLog("TrackAccount")

        //.............add local data
        TrackDbManager.instance.getTrackDataDb(moduleId).insertTrackAccount(data)
    }

    private fun processList(dataList: List<T>?) {
        // A full batch of 100 suggests more rows remain, so another batch is uploaded; a shorter
        // batch ends the task and reports statistics.
        if (dataList != null && dataList.size >= 100) {
            upload()
        } else {
            endTask()

            recordAccount()
        }
    }

    /**
     * 获取时间间隔 start time to end time
     */
    fun getTimeRange(time: Long): LongArray {
        val range = LongArray(2)

        // Floors time to its UTC day start, then subtracts the raw zone offset, which ignores
        // daylight saving, so slots are counted from that point.
        val unit = 1000L * 3600 * 24
        val date = time / unit * unit

        val timeZone = TimeZone.getDefault()
        val zoneTime = date - timeZone.rawOffset
        val interval = SDKConfigService.getInstance().getAccountIntervalTime()

        // Example: time 91,000,000, offset 28,800,000, interval 3,600,000 give date 86,400,000 and
        // zoneTime 57,600,000; (time − zoneTime) / interval = 9, so the range is 90,000,000 to
        // 93,600,000.
        range[0] = zoneTime + (time - zoneTime) / interval * interval
        range[1] = range[0] + interval

        return range
    }

    abstract fun getBeanClass(): Class<T>

    fun recordAccount() {
        val time = System.currentTimeMillis()
        // Reports at most once per 300,000 ms; abs() also throttles when the clock has moved
        // backwards.
        if (abs(time - lastRecordTime) < 300000L)
            return

        lastRecordTime = time
        // Up to 100 stored statistics rows are each committed as a tracking event of this module.
        TrackDbManager.instance.getTrackDataDb(moduleId).queryTrackAccount(100) { trackDataList ->
            if (trackDataList != null) {
                "record: moduleId=[$moduleId], classType=[${getBeanClass().simpleName}], data=[$trackDataList]".printLog("TrackAccount")
                for (accountData in trackDataList) {
                    TrackEvent("01_0000", "01_0000_02")
                        .setTarget(accountData)
                        .commit(TrackContext.getInstance(moduleId))
                }
            }
        }
    }

    companion object
}
