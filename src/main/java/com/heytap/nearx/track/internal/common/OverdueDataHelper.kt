/*
 * Rate-limits two per-module database cleanups, keeping the time each last ran in the object's own
 * state. Non-core data is purged at most once every two hours of elapsed realtime. Expired data is
 * purged at most once a week of wall-clock time, and that weekly mark is saved in shared
 * preferences so it carries across process restarts.
 */
package com.heytap.nearx.track.internal.common

import android.os.SystemClock
import com.heytap.nearx.track.internal.cloudctrl.SDKConfigService
import com.heytap.nearx.track.internal.common.content.ContextManager
import com.heytap.nearx.track.internal.storage.SharePreHelper
import com.heytap.nearx.track.internal.storage.TrackDbManager
import kotlin.math.abs
import trackext.log

internal object OverdueDataHelper {

    private var lastClearNotCoreTime: Long = 0
    private var lastCheckOverdueTime: Long = -1

    fun clearNotCoreData(moduleId: Long, callback: () -> Unit) {
        // 两小时定时清除一次
        val realtime = SystemClock.elapsedRealtime()
        // 60*60*1000*2 is 7,200,000 ms. Because the mark starts at 0, the first call only purges
        // once the device has been up for two hours.
        if (realtime - lastClearNotCoreTime >= 60 * 60 * 1000 * 2) {
            lastClearNotCoreTime = realtime
            val timeout = SDKConfigService.instance.clearNotCoreTimeout
            TrackDbManager.instance
                .getTrackDataDb(moduleId)
                .deleteNotCore(timeout) { size ->
                    "moduleId=[$moduleId], size=[$size]".log("ClearNotCoreData")
                    callback()
                }
        } else {
            // The callback also runs when the purge is skipped, so callers are not left waiting
            // for it.
            callback()
        }
    }

    fun clearOverdueData() {
        // 首次调用时从本地缓存读取上次检查的时间
        if (lastCheckOverdueTime == -1L) {
            // -1 means the value has not been loaded yet. A stored default of 0 makes the
            // first-ever check run.
            lastCheckOverdueTime = SharePreHelper.sharePreIO.getLong("last_check_overdue_time", 0)
        }
        val currentTimeMillis = System.currentTimeMillis()
        // 每周检查一次
        if (abs(currentTimeMillis - lastCheckOverdueTime) >= 7 * 24 * 60 * 60 * 1000L) {
            lastCheckOverdueTime = currentTimeMillis
            // The mark is stored before any deletion starts, so a failed purge is not retried
            // until a week later.
            SharePreHelper.sharePreIO.putLong("last_check_overdue_time", currentTimeMillis)
            // For example, 30 days gives 2,592,000,000 ms, the age offset passed to deleteExpired.
            val expirationOffset = SDKConfigService.instance.expirationDays * 24 * 60 * 60 * 1000L
            // A null module id set deletes nothing.
            ContextManager.instance.getTrackModuleIdList { set ->
                set?.forEach { moduleId ->
                    TrackDbManager.instance
                        .getTrackDataDb(moduleId)
                        .deleteExpired(expirationOffset) {
                            "moduleId=[$moduleId], size=[$it]".log("ClearData")
                        }
                }
            }
        }
    }
}
