/*
 * Turns submitted events into per-minute counts in the balance store and triggers uploads on a
 * timer. submitEvent runs on one single-thread executor per tracker. Hash timestamps from the past
 * week are counted per minute and written as upload completeness, and then the upload interval is
 * checked. Plain timestamps are written one row each as create completeness, and the event is then
 * cleared into its pool. The last upload time is cached in memory and persisted under one storage
 * key.
 */
package balance

import app.balance.BalanceDao
import app.net.BalanceUploadRequest
import app.storage.StorageManager
import app.task.TaskScheduler
import app.net.TrackUtils
import com.oplus.nearx.track.internal.remoteconfig.RemoteConfigManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.math.abs

class BalanceTracker(
    val appId: Long,
    private val balanceEventDao: BalanceDao,
    private val remoteConfigManager: RemoteConfigManager
) {
    /**
     * A single thread keeps this appId's DAO writes and upload checks in submission order.
     */
    private val executor: Executor =
        Executors.newSingleThreadExecutor { run -> Thread(run, "track_balance_task_$appId") }

    private var lastUploadTime: Long = 0

    private fun checkBalanceUpload() {
        TaskScheduler.requestTime { time, _ ->
            val interval = abs(time - getLastUploadTime())
            val isTimeToUpload = interval > remoteConfigManager.getBalanceUploadInterval()
            TrackUtils.getLogger().debug("TrackBalanceContext", "appId=[$appId] " +
                    "checkBalanceUpload lastUploadTime=${getLastUploadTime()}, interval =${interval}, isTimeToUpload=$isTimeToUpload")
            if (isTimeToUpload) {
                val uploadTask = BalanceUploadTask(
                    appId,
                    balanceEventDao,
                    remoteConfigManager,
                    BalanceUploadRequest(appId)
                )
                // run() is called directly, so the upload happens inside the time callback rather
                // than on a separate thread.
                uploadTask.run()
            }
        }
    }

    private fun countByWeekInternal(list: List<Long>?): ConcurrentHashMap<Long, Long> {
        val map = ConcurrentHashMap<Long, Long>()
        TaskScheduler.requestTime { time, _ ->
            list?.forEach { item ->
                val diff = time - item
                // 一周内的数据
                if (diff < 7 * 24 * 3600 * 1000) {
                    val alignTime = alignToMinute(item)
                    // Items at 60,500 and 61,000 both align to 60,000, so that key ends with the
                    // count 2.
                    if (map.containsKey(alignTime)) {
                        map[alignTime]?.apply {
                            map.replace(alignTime, this + 1)
                        }
                    } else {
                        map.putIfAbsent(alignTime, 1)
                    }
                }
            }
        }
        return map
    }

    fun submitEvent(event: BalanceEvent) {
        // The event is read later on the executor thread and then recycled, so callers must not
        // modify or reuse it after submitting.
        executor.execute {
            if (!event.hashTimestamps.isNullOrEmpty()) {
                val hashDataMap = countByWeekInternal(
                    event.hashTimestamps
                )

                for (map in hashDataMap) {
                    balanceEventDao.insertUploadCompleteness(
                        map.key,
                        map.value,
                        event.eventType
                    )
                }
                // 检测上传
                checkBalanceUpload()
            }
            // Plain timestamps are neither filtered by age nor aggregated: each one writes a count
            // of 1 for its minute.
            event.timestamps?.forEach {
                val alignTime = alignToMinute(it)
                balanceEventDao.insertCreateCompleteness(alignTime, 1, event.eventType)
            }
            // 回收事件对象
            event.clear()
        }
    }

    private fun getLastUploadTime(): Long {
        // A value of 0 or below means not loaded, so storage is read again until a positive time
        // is set.
        if (lastUploadTime <= 0) {
            lastUploadTime =
                StorageManager.getStorage(appId).getLong("balance_last_upload_time", 0L)
        }
        return lastUploadTime
    }

    fun setLastUploadTime(time: Long) {
        lastUploadTime = time
        StorageManager.getStorage(appId).putLong("balance_last_upload_time", lastUploadTime)
    }

    /**
     * Integer division floors to the start of the minute, e.g. 125,000 becomes 120,000.
     */
    private fun alignToMinute(t: Long) = t / 60000 * 60000
}
