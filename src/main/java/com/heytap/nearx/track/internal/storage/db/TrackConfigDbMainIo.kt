/*
 * Stores module ids and module configurations in a TapDatabase that is opened lazily from
 * ContextHolder.context. Every read and write is submitted as a task to a private TaskQueue, and
 * each task calls finish() after invoking its callback. Module ids are also cached in a volatile
 * set. queryModuleIds fills that set from the database when it gets a non-null result.
 * insertOrUpdateModuleIdData adds to the set once it exists. Later id queries then answer from the
 * cache without queuing any work.
 */
package com.heytap.nearx.track.internal.storage.db

import android.content.ContentValues
import com.heytap.baselib.database.ITapDatabase
import com.heytap.baselib.database.TapDatabase
import com.heytap.nearx.track.internal.common.content.ContextHolder
import com.heytap.nearx.track.internal.storage.data.ModuleConfig
import com.heytap.nearx.track.internal.storage.data.ModuleIdData
import dao.TrackConfigDao
import query.YarSelection
import task.TaskQueue
import time.TimeManager

/**
 * Keeps the module ids and module configurations in the local track database
 * and serves the database requests for them.
 */
class TrackConfigDbMainIo : TrackConfigDao {

    /**
     * Cached copy of the stored module ids, null until a query loads them. It is replaced with a
     * new set rather than mutated, so a reader holding the previous set never sees it change.
     */
    @Volatile
    private var moduleIds: HashSet<Long>? = null
    private val executor = TaskQueue()

    /**
     * Opened on first use with the name track_db_common, the value 1 and the two entity classes
     * ModuleConfig and ModuleIdData.
     */
    private val tapDatabase: TapDatabase by lazy {
        TapDatabase(
                ContextHolder.context,
                com.heytap.baselib.database.a_2("track_db_common", 1,
                        arrayOf<Class<*>>(ModuleConfig::class.java, ModuleIdData::class.java))
        )
    }

    override fun queryModuleIds(callBack: (Set<Long>?) -> Unit) {
        val ids = moduleIds
        // When the cache is filled, the callback runs at once on the caller's thread and no task
        // is queued.
        if (ids != null) {
            callBack.invoke(ids)
        } else {
            executor.execute(object : TaskQueue.Task() {
                override fun run() {
                    val query = YarSelection()
                    val moduleIds = tapDatabase.d(query, ModuleIdData::class.java)
                    val result = moduleIds?.map { it.moduleId }?.toSet()
                    // A null result is passed to the callback but not cached, so the next call
                    // reads the database again.
                    if (result != null) {
                        this@TrackConfigDbMainIo.moduleIds = HashSet(result)
                    }
                    callBack.invoke(result)
                    finish()
                }
            })
        }
    }

    override fun insertOrUpdateModuleIdData(idData: ModuleIdData, callBack: (() -> Unit)?) {
        executor.execute(object : TaskQueue.Task() {
            override fun run() {
                // The write waits for TimeManager to supply the current time, which is used for
                // the timestamps. finish() is called inside this time callback, so the task only
                // completes once the time has arrived.
                TimeManager.requestTime { currentTime ->
                    //Need to make sure every id will be saved only once
                    val query = YarSelection(where = "module_id=${idData.moduleId}")
                    val historyData = tapDatabase.d(query, ModuleIdData::class.java)
                    // A non-null result counts as an existing row, so only its update_time is
                    // changed. Otherwise the row is inserted with createTime and updateTime both
                    // set to the current time, and conflicts are ignored.
                    if (historyData != null) {
                        val values = ContentValues().apply {
                            put("update_time", currentTime)
                        }
                        tapDatabase.a(values, "module_id=${idData.moduleId}", idData::class.java)
                    } else {
                        idData.createTime = currentTime
                        idData.updateTime = idData.createTime
                        tapDatabase.c(
                                listOf(idData),
                                ITapDatabase.InsertType.TYPE_INSERT_IGNORE_ON_CONFLICT
                        )
                    }
                    // The id is added only if the cache is already loaded. An unloaded cache stays
                    // null, so the next query reads the database.
                    moduleIds?.let { moduleIds = HashSet(it).apply { add(idData.moduleId) } }
                    callBack?.invoke()
                    finish()
                }
            }
        })

    }

    override fun queryModuleConfig(moduleId: Long, callBack: ((ModuleConfig?) -> Unit)?) {
        executor.execute(object : TaskQueue.Task() {
            override fun run() {
                // Without a callback nothing is read, but finish() still runs so the task
                // completes.
                if (callBack != null) {
                    val query = YarSelection(where = "module_id='$moduleId'")
                    val moduleConfig =
                            tapDatabase.d(query, ModuleConfig::class.java)
                    callBack.invoke(
                            moduleConfig?.let {
                                it.run {
                                    // Only the first matching config is returned. An empty or null
                                    // result gives null.
                                    if (it.isNotEmpty()) {
                                        it[0]
                                    } else null
                                }
                            })
                }
                finish()
            }
        })
    }

    override fun insertOrUpdateModuleConfig(config: ModuleConfig, callBack: (() -> Unit)?) {
        executor.execute(object : TaskQueue.Task() {
            override fun run() {
                val query = YarSelection(where = "module_id=${config.moduleId}")
                val historyData = tapDatabase.d(query, ModuleConfig::class.java)
                // For an existing row, only url, head_property, event_property and channel are
                // overwritten. Other stored columns keep their values.
                if (historyData != null) {
                    val values = ContentValues().apply {
                        put("url", config.url)
                        put("head_property", config.headProperty)
                        put("event_property", config.eventProperty)
                        put("channel", config.channel)
                    }
                    tapDatabase.a(values,
                            "module_id=${config.moduleId}",
                            config::class.java)
                } else {
                    // A new config is inserted whole, with conflicts ignored.
                    tapDatabase.c(
                            listOf(config),
                            ITapDatabase.InsertType.TYPE_INSERT_IGNORE_ON_CONFLICT
                    )
                }
                callBack?.invoke()
                finish()
            }
        })
    }
}
