/*
 * Routes upload work for tracking modules into per-module task queues, with one queue for each
 * tier: realtime, core, sub-core and not-core. The full path takes a list of module ids. It first
 * resets each module's counters through its TrackContext, then enqueues one task per module for
 * each tier, in that tier order. A foreground listener registered by init runs this path for every
 * module id the context manager reports. Each module's queues are created on first use and kept in
 * a shared map.
 */
package com.heytap.nearx.track.internal.upload

import com.heytap.nearx.track.TrackContext
import com.heytap.nearx.track.internal.common.AppLifeListener
import com.heytap.nearx.track.internal.common.AppLifeManager
import com.heytap.nearx.track.internal.common.content.ContextManager
import com.heytap.nearx.track.internal.upload.task.CoreUploadTask
import com.heytap.nearx.track.internal.upload.task.NotCoreUploadTask
import com.heytap.nearx.track.internal.upload.task.RealtimeUploadTask
import com.heytap.nearx.track.internal.upload.task.SubCoreUploadTask
import com.heytap.nearx.track.internal.upload.task.dao.BaseUploadTask
import queue.TaskQueue
import util.TrackLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * 数据上传管理器
 */
internal class TrackUploadManager {
    /**
     * Gives each module its own queue per tier, so tasks of different tiers or modules are queued
     * separately.
     */
    internal class ModuleTaskQueues {
        val realtimeQueue = TaskQueue()
        val coreQueue = TaskQueue()
        val subCoreQueue = TaskQueue()
        val notCoreQueue = TaskQueue()
    }

    companion object {
        val instance = TrackUploadManager()

        /**
         * Keyed by module id. Entries are only added, never removed here, so a module keeps the
         * same queues across uploads.
         */
        private val moduleQueues = ConcurrentHashMap<Long, ModuleTaskQueues>()

        /**
         * Init some actions for upload.
         */
        internal fun init() {
            // Only after this call does a move to the foreground start uploadAll.
            instance.registerAppLifeListener()
        }

        /***
         *
         * 把上传任务插入任务队列
         * @param task 任务
         */
        private fun <T : BaseUploadTask<*>> enqueue(task: T) {
            val moduleQueues = getModuleQueues(task.getModuleId())
            // Matches the exact runtime class, so any other class, including a subclass of the
            // four task types, throws IllegalArgumentException.
            val queue = when (task::class) {
                RealtimeUploadTask::class -> moduleQueues.realtimeQueue
                CoreUploadTask::class -> moduleQueues.coreQueue
                SubCoreUploadTask::class -> moduleQueues.subCoreQueue
                NotCoreUploadTask::class -> moduleQueues.notCoreQueue
                else -> throw IllegalArgumentException("Not exists the task of ${task.javaClass.name}")
            }
            queue.addTask(task)
        }

        @Synchronized
        private fun getOrCreateModuleQueues(trackModuleId: Long): ModuleTaskQueues {
            // The second half of a double-checked lookup. getModuleQueues reads without locking
            // and comes here only on a miss, and this re-check under the lock lets racing threads
            // share one ModuleTaskQueues.
            if (moduleQueues[trackModuleId] == null) {
                moduleQueues.putIfAbsent(trackModuleId, ModuleTaskQueues())
            }
            // The assertion holds because the entry was either present or just inserted, and
            // entries are not removed.
            return moduleQueues[trackModuleId]!!
        }

        private fun getModuleQueues(trackModuleId: Long): ModuleTaskQueues {
            return moduleQueues[trackModuleId] ?: getOrCreateModuleQueues(trackModuleId)
        }

        /**
         * Upload logs of modules.
         *
         * @param moduleIds log module id list
         */
        internal fun uploadModules(moduleIds: Iterable<Long>) {
            // Runs the full path: counter reset, then all four tiers.
            instance.uploadModules(moduleIds)
        }

        /**
         * 把上实时上传任务加入任务对列
         */
        internal fun uploadRealtimeModules(moduleIds: Iterable<Long>) {
            // Enqueues realtime tasks only, with no counter reset and no other tiers.
            instance.uploadRealtimeModules(moduleIds)
        }
    }

    private fun registerAppLifeListener() {
        AppLifeManager.instance.addListener(object : AppLifeListener {
            override fun onForeground() {
                // Every foreground transition uploads every module the context manager knows.
                uploadAll()
            }

        })
    }


    /**
     * Calls [TrackContext.resetCounters] for the context of each module.
     *
     * @param trackModuleIdList moduleId list
     */
    private fun flushModules(trackModuleIdList: Iterable<Long>) {
        trackModuleIdList.toList().forEach {
            TrackContext.getInstance(it).resetCounters()
        }
    }

    /**
     * Upload all logs.
     */
    private fun uploadAll() {
        // The module ids arrive through a callback, and a null list uploads nothing.
        ContextManager.getInstanceHolder().getTrackModuleIdList { trackModuleIdList ->
            if (trackModuleIdList != null) {
                uploadModules(trackModuleIdList)
            }
        }
    }

    /**
     * Upload logs of modules.
     *
     * @param trackModuleIdList log module id list
     */
    private fun uploadModules(trackModuleIdList: Iterable<Long>) {
        // Counters are reset before any check or enqueue. For ids [1, 2], the queueing order is
        // Realtime(1), Realtime(2), Core(1), Core(2), SubCore(1), SubCore(2), NotCore(1),
        // NotCore(2), each task going to its own module's queue.
        flushModules(trackModuleIdList)
        uploadRealtimeModules(trackModuleIdList)
        uploadCoreModules(trackModuleIdList)
        uploadSubCoreModules(trackModuleIdList)
        uploadNotCoreModules(trackModuleIdList)
    }

    /**
     * 把上实时上传任务加入任务对列
     */
    private fun uploadRealtimeModules(trackModuleIdList: Iterable<Long>) {
        // When uploads are disabled, no task is created or logged, but on the full path the
        // counters have already been reset.
        if (!TrackLogger.isUploadEnabled()) {
            return
        }
        trackModuleIdList.toList().forEach {
            TrackLogger.log("moduleId=[$it], uploadModuleRealtime", "UploadTaskStart")
            // A new task per module id, which enqueue routes to that module's realtime queue.
            enqueue(RealtimeUploadTask(it))
        }
    }

    /**
     * 把所有核心事件上传任务加入任务队列
     */
    private fun uploadCoreModules(trackModuleIdList: Iterable<Long>) {
        if (!TrackLogger.isUploadEnabled()) {
            return
        }
        trackModuleIdList.toList().forEach {
            TrackLogger.log("moduleId=[$it], uploadModuleCore", "UploadTaskStart")
            enqueue(CoreUploadTask(it))

        }
    }

    /**
     * 把所有次核心事件上传任务加入任务队列
     */
    private fun uploadSubCoreModules(trackModuleIdList: Iterable<Long>) {
        if (!TrackLogger.isUploadEnabled()) {
            return
        }
        trackModuleIdList.toList().forEach {
            TrackLogger.log("moduleId=[$it], uploadModuleSubCore", "UploadTaskStart")
            enqueue(SubCoreUploadTask(it))

        }
    }

    /**
     * 把所有非核心事件上传任务加入任务队列
     */
    private fun uploadNotCoreModules(trackModuleIdList: Iterable<Long>) {
        if (!TrackLogger.isUploadEnabled()) {
            return
        }
        trackModuleIdList.toList().forEach {
            TrackLogger.log("moduleId=[$it], uploadModuleNotCore", "UploadTaskStart")
            enqueue(NotCoreUploadTask(it))
        }

    }

}
