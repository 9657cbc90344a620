/*
 * Stores, queries, updates and deletes track events through a DatabaseHelper, using the table
 * picked by each event class. Every public call is serialized on one lock. Before inserting, it
 * compares the database file size with the app's limit from TrackDbHub. When the file is at or
 * over that limit, it evicts up to 100 oldest events, TECH before BIZ, trying the batch's own
 * table first and then the other listed event tables, and inserts the batch only if something was
 * evicted. Queries and updates build their WHERE text from ids, cache status and data type.
 */
package event.dao

import android.content.ContentValues
import android.os.SystemClock
import app.constants.DataType
import app.database.DatabaseHelper
import app.database.SqlDatabase
import app.database.query.QueryArgs
import app.track.model.TrackDbHub
import app.net.getLogger
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashWifi
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventRealTime
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventWifi
import event.model.TrackEvent
import java.io.File

/**
 * Backs TrackEventDao with a direct database for one appId; databaseFile is only read for its
 * existence and size, to decide when to evict.
 */
class DatabaseTrackEventDao(
    private val appId: Long,
    private val database: DatabaseHelper,
    private val databaseFile: File
) : TrackEventDao {

    companion object {
        private const val TAG = "Track.TrackEventDaoImpl"
        /**
         * Cap on rows removed by one eviction, shared by the TECH and BIZ passes and by all tables
         * they visit.
         */
        private const val DELETE_MAX_COUNT = 100
    }

    /**
     * Held by every public operation, so the size check, eviction and insert in insert() cannot
     * interleave with other calls on this instance. remove() re-enters it during eviction, which
     * JVM monitors allow.
     */
    private val lock = Any()

    override fun insert(data: List<TrackEvent>): Int {

        getLogger().i(TAG, "insert ITrackEventList:${data.size}")
        //无效数据
        if (data.isEmpty()) return -1

        return synchronized(lock) {
            if (isDatabaseFull()) {
                // 剩余的存储空间不足
                getLogger().i(
                    TAG,
                    "There is not enough space left on the device to store events, so will delete ${DELETE_MAX_COUNT} oldest events"
                )

                // 删除 DELETE_MAX_COUNT 个旧事件。
                if (deleteOldestEvents(data) > 0) {
                    // Reached only after eviction freed at least one row; when nothing could be
                    // deleted, the batch is not stored and -1 is returned.
                    insertGrouped(data)
                } else {
                    -1
                }
            } else {
                insertGrouped(data)
            }
        }
    }

    override fun updateCacheStatus(
        ids: List<Long>,
        cacheStatus: Int,
        dataType: Int,
        clazz: Class<out TrackEvent>
    ): Int {

        return synchronized(lock) {
            // Example: ids [3, 7] give "_id in (3,7)". Empty ids make substring(0, -1) throw,
            // which runCatching turns into 0; otherwise the update's own result is returned.
            runCatching {
                val idStr = StringBuilder()
                for (id in ids) {
                    idStr.append(id).append(",")
                }
                val idSubStr = idStr.substring(0, idStr.length - 1)

                ContentValues().apply {
                    put("event_cache_status", cacheStatus)
                }.run {
                    database.update(this, "_id in ($idSubStr)", clazz)
                }
            }.getOrDefault(0)
        }

    }

    override fun queryCount(dataType: Int, clazz: Class<out TrackEvent>): Int {

        return synchronized(lock) {
            // Counts rows in clazz's table whose data_type matches, e.g. "data_type=2".
            database.count(clazz, "data_type=$dataType")
        }
    }

    override fun remove(data: List<TrackEvent>): Int {

        if (data.isNullOrEmpty()) {
            getLogger().d("TrackRecord", "appId=[$appId], delete event data is null or empty.")
            return 0
        }

        return synchronized(lock) {
            // Deletes by _id from the table of the first event's class only, so the batch is
            // expected to share one class. The return is data.size rather than a count reported by
            // the database, and any exception yields 0.
            runCatching {
                val sb = StringBuilder()
                for (event in data) {
                    sb.append(event._id)
                    sb.append(",")
                }
                val substring = sb.substring(0, sb.length - 1)
                database.delete(
                    "_id in ($substring)",
                    data[0].javaClass
                )
                data.size
            }.getOrDefault(0)
        }
    }

    override fun queryEvents(
        startIndex: Long,
        limit: Int,
        dataType: Int,
        eventCacheStatus: Int,
        clazz: Class<out TrackEvent>
    ): List<TrackEvent>? {
        getLogger().d(
            TAG,
            "appId[$appId]  queryTrackMetaBeanList start, clazz=${clazz.simpleName}, eventCacheStatus:$eventCacheStatus , dataType:$dataType"
        )

        return synchronized(lock) {
            // Example: startIndex 10, status 0 and dataType -1 give "_id >= 10 AND
            // event_cache_status=0"; a dataType of 5 appends " AND data_type=5". At most limit
            // rows come back, in ascending _id order.
            StringBuilder().run {
                // 查询条件
                append("_id >= $startIndex")
                append(" AND ")
                append("event_cache_status=${eventCacheStatus}")
                if (dataType != -1) {
                    append(" AND ")
                    append("data_type=${dataType}")
                }

                database.query(
                        QueryArgs(
                                sql = toString(),
                                orderBy = "_id ASC",
                                limit = limit.toString()
                        ), clazz
                )
            }
        }
    }

    override fun queryEventsByCacheStatus(
        startIndex: Long,
        limit: Int,
        eventCacheStatus: Int,
        clazz: Class<out TrackEvent>
    ): List<TrackEvent>? {

        // -1 drops the data_type condition, so only the id and cache status filter.
        return queryEvents(startIndex, limit, -1, eventCacheStatus, clazz)
    }

    /**
     * A missing file counts as not full. The check compares raw bytes with maxDatabaseSize(),
     * while the log shows megabytes.
     */
    private fun isDatabaseFull(): Boolean {
        if (databaseFile.exists()) {
            val bytes = databaseFile.length() / (1024f * 1024f)
            getLogger().d(TAG, "database size is:${bytes}M")
            if (databaseFile.length() >= TrackDbHub.forApp(appId).maxDatabaseSize()) {
                return true
            }
        }
        return false
    }

    /**
     * group by eventClasses
     */
    private fun groupByClass(list: List<TrackEvent>): Map<Class<out TrackEvent>, List<TrackEvent>> {

        // mutableMapOf keeps first-seen order, e.g. [TrackEventWifi a, TrackEventAllNet b,
        // TrackEventWifi c] becomes {TrackEventWifi: [a, c], TrackEventAllNet: [b]}.
        val map = mutableMapOf<Class<out TrackEvent>, MutableList<TrackEvent>>()

        for (event in list) {
            val key = event::class.java
            if (map.containsKey(key)) {
                map[key]!!.add(event)
            } else {
                map[key] = mutableListOf(event)
            }
        }
        return map
    }

    /**
     * 删除事件
     * @param number 删除数量
     * @param clazz 要删除的class
     * @param selection 查询WHERE表达式
     */
    private fun deleteEventsWhere(
        number: Int,
        clazz: Class<out TrackEvent>,
        selection: String
    ): Int {
        // Reads up to number rows matching selection from clazz's table, oldest event_time first,
        // and deletes them via remove(), whose result is the list size. A null result or any
        // exception counts as 0.
        return runCatching {
            database.query<TrackEvent>(
                    QueryArgs(
                            sql = selection,
                            orderBy = "event_time ASC",
                            limit = number.toString()
                    ), clazz
            )?.let {
                remove(it)
            } ?: 0

        }.getOrDefault(0)

    }

    /**
     * 删除最早 delete_max_count个事件.
     * * 1.原则上是先删除 tech,后删除 biz.
     */
    private fun deleteOldestEvents(
        list: List<TrackEvent>
    ): Int {
        // 删逻辑
        //1. 先删TECH(所有optype)
        //2. 再删BIZ
        val typeArray = listOf<Class<out TrackEvent>>(
                TrackEventHashWifi::class.java,
                TrackEventHashAllNet::class.java,
                TrackEventWifi::class.java,
                TrackEventAllNet::class.java,
                TrackEventRealTime::class.java
        )

        //1.TECH
        val start = SystemClock.elapsedRealtime()
        val techWhere = "data_type = ${DataType.TECH.toInt()}"
        // Starts with the incoming batch's own table; typeArray entries equal to that class are
        // skipped below so it is not queried twice.
        var deleteCount = deleteEventsWhere(DELETE_MAX_COUNT, list[0].javaClass, techWhere)

        //如果没删完，则需要遍历其他的表查看是否有tech的需要删除
        for (i in typeArray.indices) {
            // Each further table is asked only for the shortfall, e.g. 40 deleted so far leaves a
            // limit of 60 for the next one.
            if (deleteCount >= DELETE_MAX_COUNT) {
                break
            }

            //和list[0]重复的表不需要再删了
            if (typeArray[i] == list[0].javaClass) {
                continue
            }

            deleteCount += deleteEventsWhere(DELETE_MAX_COUNT - deleteCount, typeArray[i], techWhere)
        }

        getLogger().d(
                "TrackRecord",
                "appId=[$appId], deleted [${deleteCount}] TECH oldest events. 耗时:${SystemClock.elapsedRealtime() - start} ms"
        )

        //2.BIZ
        if (deleteCount < DELETE_MAX_COUNT) {
            // BIZ rows are touched only when TECH rows across all tables fell short of the cap.
            val start2 = SystemClock.elapsedRealtime()
            val bizWhere = "data_type = ${DataType.BIZ.toInt()}"
            deleteCount += deleteEventsWhere(
                    DELETE_MAX_COUNT - deleteCount,
                    list[0].javaClass,
                    bizWhere
            )

            //如果没删完，则需要遍历其他的表查看是否有biz的需要删除
            for (i in typeArray.indices) {
                if (deleteCount >= DELETE_MAX_COUNT) {
                    break
                }

                //和list[0]重复的表不需要再删了
                if (typeArray[i] == list[0].javaClass) {
                    continue
                }

                deleteCount += deleteEventsWhere(
                        DELETE_MAX_COUNT - deleteCount,
                        typeArray[i],
                        bizWhere
                )
            }

            getLogger().d(
                    "TrackRecord",
                    "appId=[$appId], deleted [${deleteCount}] BIZ oldest events. 耗时:${SystemClock.elapsedRealtime() - start2} ms"
            )
        }

        // May be below the cap, or 0 when no TECH or BIZ rows were found; insert treats 0 as
        // failure.
        return deleteCount


    }

    private fun insertGrouped(list: List<TrackEvent>): Int {
        return runCatching {
            // Each class group is inserted with conflicts ignored, but array keeps only the last
            // group's ids, so success depends on that group's first id not being -1. Any
            // exception, including an empty id array, yields -1.
            var array: Array<Long>? = null
            groupByClass(list).forEach {
                array = database.insert(it.value, SqlDatabase.InsertType.TYPE_INSERT_IGNORE_ON_CONFLICT)

                getLogger().d(TAG, "appId[$appId] insertTrackMetaBean array=${array?.get(0)}")
            }
            if (array != null && array!![0] != -1L) {
                list.size
            } else {
                -1
            }
        }.getOrDefault(-1)
    }

}
