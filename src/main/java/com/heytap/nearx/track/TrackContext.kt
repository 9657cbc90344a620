/*
 * Holds per-module tracking state: it decides when a module should upload by counting events and
 * measuring time since the last reset against SDK-wide limits, caches the module's config, creates
 * rule services and a health checker on first use, and passes processes to an exception collector.
 * The config comes either from the database through getConfig or from the cloud through
 * updateConfig. Two instances are equal when their moduleId matches. The companion resolves
 * instances through ContextManager, and getCurrent treats a CurrentModule.id of 0 as no current
 * module.
 */
package com.heytap.nearx.track

import com.heytap.nearx.track.internal.cloudctrl.BlackEventRuleService
import com.heytap.nearx.track.internal.cloudctrl.EventRuleService
import com.heytap.nearx.track.internal.cloudctrl.SDKConfigService
import com.heytap.nearx.track.internal.cloudctrl.VisualWhiteEventRuleService
import com.heytap.nearx.track.internal.common.content.ContextHolder
import com.heytap.nearx.track.internal.common.content.ContextManager
import com.heytap.nearx.track.internal.storage.TrackDbManager
import com.heytap.nearx.track.internal.storage.data.ModuleConfig
import com.heytap.nearx.track.internal.upload.TrackUploadManager
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import troublectrl.HealthChecker
import util.TrackLogger

/**
 * 数据模块类
 *
 * @param moduleId 数据模块ID
 */
class TrackContext(val moduleId: Long) {

    /** 埋点总条数计数器 **/
    private val eventCount = AtomicInteger(0)

    /**
     * Marks the start of the current counting window; it is set at construction and again by every
     * resetCounters call, and isThresholdReached compares it with uploadIntervalTime.
     */
    private val lastResetTime = AtomicLong(System.currentTimeMillis())

    private val exceptionCollector =
        TrackExceptionCollector.create(ContextHolder.application, moduleId)

    fun getProcess() = exceptionCollector.getExceptionRecord()?.getProcess()

    internal val eventRuleService by lazy {
        EventRuleService(moduleId)
    }

    internal val blackEventRuleService by lazy {
        BlackEventRuleService(moduleId)
    }

    internal val visualWhiteEventRuleService by lazy {
        VisualWhiteEventRuleService(moduleId)
    }

    /**
     * health检查
     */
    internal val healthChecker by lazy {
        HealthChecker(moduleId)
    }

    /** 数据模块配置 */
    private var moduleConfig: ModuleConfig? = null

    /**
     * Get the update config.
     */
    fun getConfig(callback: (config: ModuleConfig?) -> Unit) {
        // Once a config is cached, the callback runs immediately and the database is not queried;
        // otherwise the callback runs from the query callback, after any row that was found has
        // been cached.
        if (moduleConfig != null) {
            callback.invoke(moduleConfig)
            return
        }

        TrackDbManager.instance.trackConfigDb.queryModuleConfig(moduleId) { data ->
            data?.let {
                // Passing update=false means a stored row only fills an empty slot, so it cannot
                // replace a config set in the meantime and is not written back; the callback can
                // still receive null when there is no row and nothing is cached.
                updateConfig(it, false)
            }
            callback.invoke(moduleConfig)
        }
    }

    /**
     * Update config.
     * Data issued by the cloud control .
     */
    @Synchronized
    fun updateConfig(moduleConfig: ModuleConfig, update: Boolean) {
        // Cloud data (update=true) always replaces the cached config and is persisted, while local
        // data is kept only if nothing is cached yet; @Synchronized makes this check-and-set
        // atomic between concurrent updateConfig calls.
        if (update) {
            this.moduleConfig = moduleConfig
            TrackDbManager.instance.trackConfigDb.saveModuleConfig(moduleConfig, null)
        } else {
            if (this.moduleConfig == null) {
                this.moduleConfig = moduleConfig
            }
        }
    }

    /**
     * 满数上传
     */
    fun upload() {
        TrackUploadManager.uploadModules(listOf(moduleId))
    }

    /**
     * 是否达到满条数或者满间隔时间进行上传的判断
     */
    fun isThresholdReached(step: Int): Boolean {
        // Example: with uploadIntervalCount 100 and a counter at 98, a step of 3 gives 101, which
        // is at least 100, so the method returns true and the counter resets to 0.
        val totalCount = eventCount.addAndGet(step)
        val currentTime = System.currentTimeMillis()

        val sdkConfig = SDKConfigService.instance

        val a: Boolean  = totalCount >= sdkConfig.uploadIntervalCount
        // The time rule needs a strictly greater gap, and abs makes a clock set backwards count by
        // its size.
        val b: Boolean = Math.abs(currentTime - lastResetTime.get()) > sdkConfig.uploadIntervalTime

        return if (a || b) {
            TrackLogger.printLog("moduleId=[$moduleId], 满条数规则=[$a], 满时间规则=[$b]", "TrackCount")
            // Either rule resets both the count and the time window, so after an upload both
            // thresholds start over.
            resetCounters()
            true
        } else {
            false
        }
    }

    fun resetCounters() {
        // 重新计数
        eventCount.set(0)
        lastResetTime.set(System.currentTimeMillis())
    }


    fun addProcess(process: TrackProcess) {
        exceptionCollector.addProcess(process)
    }

    //----------------------------------------------静态方法----------------------------------------------//

    companion object {

        /**
         * normal module methods
         */
        @JvmStatic
        @JvmName("obtain")
        internal fun obtain(moduleId: Long): TrackContext = ContextManager.instance().getTrackContext(moduleId)

        /**
         * kotlin 兼容
         * current property
         */
        @JvmSynthetic
        fun getCurrent(): TrackContext? {
            val moduleId = CurrentModule.id
            // A module id of 0 means no module is current, so no context is obtained.
            return if (moduleId == 0L) {
                null
            } else {
                obtain(moduleId)
            }
        }
    }


    /**
     * Identity depends only on moduleId, which keeps the class consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TrackContext
        return moduleId == other.moduleId
    }

    override fun hashCode(): Int {
        return moduleId.hashCode()
    }
}
