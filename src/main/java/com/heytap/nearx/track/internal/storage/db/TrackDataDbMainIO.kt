/*
 * Keeps tracking records and account statistics in a per-id database built on TapDatabase, with
 * every public asynchronous operation queued as a task on one TaskQueue. Each task does its
 * database work and then calls finish(); time-dependent tasks first ask TimeProvider for the
 * current time and do both inside that callback. Batch writes run inside doTransaction callbacks,
 * and exceptions there are caught so callbacks receive 0 or a partial count. Account rows are
 * keyed by start time, end time and fail reason: saving merges counts into a matching row, and
 * takeout returns rows whose end time has passed and deletes them in the same call.
 */
package com.heytap.nearx.track.internal.storage.db

import android.content.ContentValues
import bean.TrackData
import clock.TimeProvider
import com.heytap.baselib.database.DbConfig
import com.heytap.baselib.database.IDbTransactionCallback
import com.heytap.baselib.database.ITapDatabase
import com.heytap.baselib.database.TapDatabase
import com.heytap.nearx.track.internal.common.content.ContextHolder
import com.heytap.nearx.track.internal.storage.data.TrackAccountData
import com.heytap.nearx.track.internal.storage.data.TrackCoreAllNetBean
import com.heytap.nearx.track.internal.storage.data.TrackCoreWifiBean
import com.heytap.nearx.track.internal.storage.data.TrackNotCoreBean
import com.heytap.nearx.track.internal.storage.data.TrackRealTimeBean
import dao.TrackDao
import query.QueryParam
import task.TaskQueue

/**
 * The dbId picks the file name, so ids 1 and 2 open separate databases "track_db_1" and
 * "track_db_2", each at schema version 2 with one table per listed bean class.
 */
internal class TrackDataDbMainIO(dbId: Long) : TrackDao {

    /**
     * Every queued task here ends by calling finish(), including those that finish inside an
     * asynchronous time callback.
     */
    private val taskQueue = TaskQueue()

    private val database: TapDatabase =
        TapDatabase(
            ContextHolder.instance.getContext(),
            DbConfig("track_db_$dbId", 2,
                TrackRealTimeBean::class.java,
                TrackCoreAllNetBean::class.java,
                TrackCoreWifiBean::class.java,
                TrackNotCoreBean::class.java,
                TrackAccountData::class.java)
        ).apply {
            getOpenHelper().setWriteAheadLoggingEnabled(false)
        }

    /**
     * The callback receives the list size when the transaction completes and 0 if it throws; rows
     * skipped by insert-ignore on conflict are still counted.
     */
    override fun saveBeans(beanList: List<TrackData>, callBack: ((Int) -> Unit)?) {
        taskQueue.addTask(SaveBeansTask(this, beanList, callBack))
    }

    override fun takeoutAccountToUpload(count: Int, callBack: (List<TrackAccountData>?) -> Unit) {
        taskQueue.addTask(object : TaskQueue.Task() {
            override fun run() {
                // Both the takeout and finish() run only once the current time arrives, so the
                // task stays open until then.
                TimeProvider.instance.requestCurrentTime { now ->
                    callBack(takeoutAccountsBefore(count, now))
                    finish()
                }
            }
        })
    }

    override fun saveAccount(trackAccountData: TrackAccountData) {
        taskQueue.addTask(object : TaskQueue.Task() {
            override fun run() {
                // single quotes are doubled so the reason stays one SQL literal
                val failReason = trackAccountData.failRequestReason.toString().replace("'", "''")
                // Times are inserted as bare numbers and the reason as a quoted literal; this same
                // key is used by DeleteAccountFilter.
                val selection = "start_time=${trackAccountData.startTime} AND end_time=${trackAccountData.endTime} AND fail_request_reason='$failReason'"
                val queryResult = database.query(QueryParam(selection = selection), TrackAccountData::class.java)
                // No matching row means this is the first report for this key, so it is inserted
                // as a new row.
                if (queryResult.isNullOrEmpty()) {
                    database.insert(
                        listOf(trackAccountData),
                        ITapDatabase.InsertType.TYPE_INSERT_IGNORE_ON_CONFLICT
                    )
                } else {
                    // Only the first match is read; counts are summed, e.g. stored postCount 3
                    // plus incoming 2 writes 5.
                    val account = queryResult[0]
                    // The update uses the same selection, so every row matching the key receives
                    // these summed values.
                    database.update(
                        ContentValues().apply {
                            put("post_count", account.postCount + trackAccountData.postCount)
                            put(
                                "success_request_count",
                                account.successRequestCount + trackAccountData.successRequestCount
                            )
                            put(
                                "fail_request_count",
                                account.failRequestCount + trackAccountData.failRequestCount
                            )
                        }, selection, TrackAccountData::class.java
                    )
                }
                finish()
            }
        }
        )
    }

    /**
     * Rows in the three core tables with event_time below now minus retentionMs are deleted; with
     * now 100,000,000 and retention 86,400,000 the cutoff is 13,600,000.
     */
    override fun clearOverdueData(retentionMs: Long, callBack: ((Int) -> Unit)?) {
        taskQueue.addTask(object : TaskQueue.Task() {
            override fun run() {
                TimeProvider.instance.requestCurrentTime { now ->
                    val deletedCount = deleteOverdueCoreData(retentionMs, now)
                    // The count comes from deleteOverdueCoreData, which returns the total gathered
                    // before any exception.
                    callBack?.invoke(deletedCount)
                    finish()
                }
            }
        })
    }

    override fun clearOverdueNotCoreData(retentionMs: Long, callBack: ((Int) -> Unit)?) {
        taskQueue.addTask(object : TaskQueue.Task() {
            override fun run() {
                TimeProvider.instance.requestCurrentTime { now ->
                    val deletedCount = deleteOverdueNotCoreData(retentionMs, now)
                    callBack?.invoke(deletedCount)
                    finish()
                }
            }
        })
    }

    /**
     * The callback receives beanList.size after a completed transaction, not the number of rows
     * the deletes matched, and 0 if it throws.
     */
    override fun deleteBeans(beanList: List<TrackData>, callBack: ((Int) -> Unit)?) {
        taskQueue.addTask(object : TaskQueue.Task() {
            override fun run() {
                val result = try {
                    database.doTransaction(object : IDbTransactionCallback {
                        override fun onTransaction(db: ITapDatabase): Boolean {
                            beanList.forEach {
                                // Each bean is deleted from the table of its own runtime class,
                                // matching sequence_id as a quoted string.
                                db.delete("sequence_id=${"'${it.sequenceId}'"}", it.javaClass)
                            }
                            return true
                        }
                    })
                    beanList.size
                } catch (t: Throwable) {
                    0
                }
                callBack?.invoke(result)
                finish()
            }
        })
    }

    override fun updateUploadTryCount(beanList: List<TrackData>, callBack: ((Int) -> Unit)?) {
        taskQueue.addTask(object : TaskQueue.Task() {
            override fun run() {
                val result = try {
                    database.doTransaction(object : IDbTransactionCallback {
                        override fun onTransaction(db: ITapDatabase): Boolean {
                            val values = ContentValues()
                            beanList.forEach {
                                // One ContentValues is reused, so clearing it keeps each update to
                                // the single upload_try_count column.
                                values.clear()
                                // The pre-increment changes the bean object itself before the
                                // write, so the caller's bean holds the new count.
                                values.put("upload_try_count", ++it.uploadTryCount)
                                db.update(values, "sequence_id=${"'${it.sequenceId}'"}", it.javaClass)
                            }
                            return true
                        }
                    })
                    beanList.size
                } catch (t: Throwable) {
                    0
                }
                callBack?.invoke(result)
                finish()
            }
        })
    }

    override fun <T : TrackData> queryFromIdAsync(
        id: Long,
        count: Int,
        clazz: Class<T>,
        callBack: (List<T>?) -> Unit
    ) {
        taskQueue.addTask(object : TaskQueue.Task() {
            override fun run() {
                callBack(queryFromId(id, count, clazz))
                finish()
            }
        })
    }

    /**
     * Runs directly on the calling thread; rows are returned in _id order from id upward, e.g. id
     * 10 and count 3 gives ids 10, 11, 12 when they exist.
     */
    fun <T : TrackData> queryFromId(id: Long, count: Int, clazz: Class<T>): List<T>? {
        return database.query(QueryParam(selection = "_id >= $id", orderBy = "_id ASC", limit = "$count"), clazz)
    }

    /**
     * Rows whose end_time equals the given timestamp are included; the earliest end times come
     * first, up to count rows.
     */
    fun takeoutAccountsBefore(count: Int, currentTimestamp: Long): List<TrackAccountData>? = database.query(
        QueryParam(selection = "end_time <= $currentTimestamp", orderBy = "end_time ASC", limit = "$count")
        , TrackAccountData::class.java
    ).also {
        if (it != null) {
            // Taken rows are removed in the same call, so a later takeout never returns them
            // again. The delete matches on start time, end time and fail reason, so only the
            // returned rows go.
            database.doTransaction(DeleteAccountFilter(it))
        }
    }

    /**
     * The sum spans all three core tables inside one transaction; a thrown exception is swallowed
     * and the count reached so far is returned.
     */
    fun deleteOverdueCoreData(retentionMs: Long, now: Long): Int {
        var deletedCount = 0
        try {
            database.doTransaction(object : IDbTransactionCallback {
                override fun onTransaction(db: ITapDatabase): Boolean {
                    arrayOf(TrackRealTimeBean::class.java, TrackCoreAllNetBean::class.java, TrackCoreWifiBean::class.java).forEach {
                        deletedCount += db.delete("event_time<${now - retentionMs}", it)
                    }
                    return true
                }
            })
        } catch (t: Throwable) {
            //ignore
        }
        return deletedCount
    }

    /**
     * Same cutoff rule as deleteOverdueCoreData, applied only to the non-core table; exceptions
     * are swallowed and the count reached so far is returned.
     */
    fun deleteOverdueNotCoreData(retentionMs: Long, now: Long): Int {
        var deletedCount = 0
        try {
            database.doTransaction(object : IDbTransactionCallback {
                override fun onTransaction(db: ITapDatabase): Boolean {
                    deletedCount = db.delete("event_time<${now - retentionMs}", TrackNotCoreBean::class.java)
                    return true
                }
            })
        } catch (t: Throwable) {
            //ignore
        }
        return deletedCount
    }

    /**
     * Closing goes through the queue, so tasks added earlier run before the database closes; no
     * rows are deleted here.
     */
    fun clearAll() {
        taskQueue.addTask(object : TaskQueue.Task() {
            override fun run() {
                database.close()
                finish()
            }
        })
    }

    /**
     * mutableMapOf keeps first-seen order, so [RealTime a, Wifi b, RealTime c] becomes RealTime to
     * [a, c], then Wifi to [b].
     */
    private fun groupBeans(
        list: List<TrackData>
    ): Map<Class<out TrackData>, List<TrackData>> {
        val groups = mutableMapOf<Class<out TrackData>, MutableList<TrackData>>()
        list.forEach {
            val key = it.javaClass
            if (groups.containsKey(key)) {
                groups[key]!!.add(it)
            } else {
                groups[key] = mutableListOf<TrackData>().apply { add(it) }
            }
        }
        return groups
    }

    companion object {
        /**
         * Deletes each given account by the same start time, end time and reason key that
         * saveAccount matches on.
         */
        private class DeleteAccountFilter(private val accounts: List<TrackAccountData>) :
            IDbTransactionCallback {
            override fun onTransaction(db: ITapDatabase): Boolean {
                accounts.forEach {
                    // single quotes are doubled so the reason stays one SQL literal
                    val failReason = it.failRequestReason.toString().replace("'", "''")
                    db.delete(
                        "start_time=${it.startTime} AND end_time=${it.endTime} AND fail_request_reason='$failReason'",
                        TrackAccountData::class.java
                    )
                }
                return true
            }
        }

        /**
         * Being nested in TrackDataDbMainIO, this task can reach the private database and
         * groupBeans through io.
         */
        private class SaveBeansTask internal constructor(
            private val io: TrackDataDbMainIO,
            private val beanList: List<TrackData>,
            private val callBack: ((Int) -> Unit)?
        ) : TaskQueue.Task() {

            override fun run() {
                val result = try {
                    io.database.doTransaction(InsertGroupsFilter(this))
                    beanList.size
                } catch (t: Throwable) {
                    0
                }
                callBack?.invoke(result)
                finish()
            }

            /**
             * Insertion is split per class so each insert call receives rows of a single table;
             * all groups share the one transaction opened by SaveBeansTask.
             */
            private class InsertGroupsFilter(private val task: SaveBeansTask) :
                IDbTransactionCallback {
                override fun onTransaction(db: ITapDatabase): Boolean {
                    val splitBeans = task.io.groupBeans(task.beanList)
                    splitBeans.values.forEach {
                        db.insert(it, ITapDatabase.InsertType.TYPE_INSERT_IGNORE_ON_CONFLICT)
                    }
                    return true
                }
            }
        }
    }
}
