/*
 * Serves database work that arrives from other processes through the ContentProvider API. update()
 * takes the module id and the method name from the URI path and dispatches write operations: event
 * insert and remove, overdue clearing, try-count updates, account upsert, close and an upload
 * trigger. query() packs stored events or account rows into cursors backed by a CursorWindow.
 * update() always returns 0, so results of writes go back through notifyChange on a URI that
 * carries the caller's callbackID and the encoded result. Every database call goes through
 * getDbMainIO, which picks the per-module IO object. Some operations run on dbExecutor and others
 * on the calling thread.
 */
package com.heytap.nearx.track.internal.storage.db

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.CursorWindow
import android.net.Uri
import com.heytap.nearx.track.NearxTrackHelper
import com.heytap.nearx.track.TrackContext
import com.heytap.nearx.track.internal.common.OverdueDataHelper
import com.heytap.nearx.track.internal.common.content.ContextHolder
import com.heytap.nearx.track.internal.storage.TrackDbManager
import com.heytap.nearx.track.internal.storage.data.TrackAccountData
import com.heytap.nearx.track.internal.upload.TrackUploadManager
import com.heytap.nearx.track.internal.utils.ConfigSerializer
import com.heytap.nearx.track.internal.utils.CryptoUtils
import executor.TaskExecutor
import logging.log
import model.TrackData

/**
 * @Description 主进程数据库操作接受端
 */
internal class DataProvider : ContentProvider() {



    /**
     * Runs the remove, try-count and close work as tasks off the calling thread. Each task calls
     * done() at the end of run().
     */
    private val dbExecutor = TaskExecutor()

    /*---------ContentProvider通用接口<--------*/
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun onCreate(): Boolean = true

    override fun getType(uri: Uri): String? = null

    /**
     * The URI path must be /<moduleId>/<methodName>. For example, a path ending in
     * 123/clearOverdueData gives moduleId "123" and method "clearOverdueData". A path with fewer
     * than two segments throws before anything runs. The return value is always 0, so callers
     * learn results only from notifyChange. Unknown method names do nothing.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        "DataProvider  update   Uri is $uri and value is $values ".log("ProcessData")

        val pathSegments = uri.pathSegments
        val moduleId = pathSegments[0]
        val methodName = pathSegments[1]

        // Null values return before any initialization or dispatch happens.
        if (values == null) {
            return 0
        }
        // Initializes the helper from this provider's application context when no one has done so
        // yet. This makes the isInitialized check in the startUpload branch pass whenever init
        // succeeds.
        if (!NearxTrackHelper.isInitialized && context != null) {
            NearxTrackHelper.init(context!!.applicationContext as Application)
        }

        //通过uri的路径标识来分发方法到对应方法
        when (methodName) {
            "insertOrUpdateAccount" -> {
                //插入或更新账户信息
                insertOrUpdateAccount(moduleId, values)
            }
            "insertTrackMetaBeanList" -> {
                //插入事件列表
                insertTrackMetaBeanList(moduleId, values)
            }
            "removeTrackMetaBeanList" -> {
                //删除事件数据
                removeTrackMetaBeanList(moduleId, values)
            }
            "clearOverdueData" -> {
                //删除过期数据
                clearOverdueData(moduleId, values)
            }
            "clearOverdueNotCoreData" -> {
                //删除过期非核心数据
                clearOverdueNotCoreData(moduleId, values)
            }
            "updateUploadtryCount" -> {
                //更新event上报次数
                updateUploadtryCount(moduleId, values)
            }
            "close" -> {
                //关闭数据库
                close(moduleId)
            }
            "startUpload" -> {
                // 参数为  "TrackNum" : 记录的event条数   "isContainRealtime" : 是否包含实时事件的标示
                if (NearxTrackHelper.isInitialized)
                    // The upload trigger is skipped, with no notification, if the helper is still
                    // not initialized.
                    startUpload(moduleId, values)
            }
        }

        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    /**
     * The path layout differs from update(): segment 0 is the method name and segment 1 is the
     * module id. Any other method name returns null.
     */
    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        "DataProvider  query   Uri is $uri".log("ProcessData")

        val pathSegments = uri.pathSegments
        val methodName = pathSegments[0]

        when (methodName) {
            "queryTrackMetaBeanList" -> {
                //查询已入库事件列表
                return queryTrackMetaBeanList(pathSegments)
            }
            "takeoutAccountToUpload" -> {
                //查询上传账户信息
                return takeoutAccountToUpload(pathSegments)
            }
        }

        return null
    }
    /*---------ContentProvider通用接口>--------*/



    /*---------业务接口实现<--------*/

    private fun insertTrackMetaBeanList(moduleId: String, values: ContentValues) {
        // values hold "size" plus one serialized TrackData under each key "0" up to "size-1".
        // Entries that deserialize to null are dropped, so the list can be shorter than size. A
        // missing "size" key fails.
        val size = values.getAsString("size").toInt()
        val auditLogList = mutableListOf<TrackData>()
        for (i in 0 until size) {
            val logStr = values.getAsString(i.toString())
            (ConfigSerializer.deserialize(logStr) as TrackData?)?.let { auditLogList.add(it) }
        }
        // The insert is started on the calling thread, not on dbExecutor. The Int handed to the
        // callback is echoed back to the caller with type name "Int".
        getDbMainIO(moduleId).insertTrackMetaBeanList(auditLogList) {
            notifyChange(
                moduleId,
                values,
                "Int",
                it,
                "insertTrackMetaBeanList"
            )
        }
    }

    private fun removeTrackMetaBeanList(moduleId: String, values: ContentValues) {
        // Parses the same size and index layout as insertTrackMetaBeanList, but inside an executor
        // task.
        dbExecutor.submit(object : TaskExecutor.Task() {
            override fun run() {
                val size = values.getAsString("size").toInt()
                val auditLogList = mutableListOf<TrackData>()
                for (i in 0 until size) {
                    val logStr = values.getAsString(i.toString())
                    (ConfigSerializer.deserialize(logStr) as TrackData?)?.let { auditLogList.add(it) }
                }
                // Calls the same processTrackMetaBeanList as updateUploadtryCount. The two paths
                // differ only in the method name echoed in the notification.
                getDbMainIO(moduleId).processTrackMetaBeanList(auditLogList) {
                    notifyChange(
                        moduleId,
                        values,
                        "Int",
                        it,
                        "removeTrackMetaBeanList"
                    )
                }
                // Reached only if parsing and the submit to the IO object don't throw.
                done()
            }
        })
    }

    /**
     * Runs the core-data delete synchronously with the overdueTime and ntpTime sent by the caller.
     * The delete's return value is echoed as the "Int" result.
     */
    private fun clearOverdueData(moduleId: String, values: ContentValues) {
        getDbMainIO(moduleId).apply {
            val overdueTime = values.getAsLong("overdueTime")
            val ntpTime = values.getAsLong("ntpTime")
            notifyChange(
                moduleId,
                values,
                "Int",
                deleteOverdueCoreData(overdueTime, ntpTime),
                "clearOverdueData"
            )
        }
    }

    /**
     * Same as clearOverdueData, but deletes non-core data and echoes under its own method name.
     */
    private fun clearOverdueNotCoreData(moduleId: String, values: ContentValues) {
        getDbMainIO(moduleId).apply {
            val overdueTime = values.getAsLong("overdueTime")
            val ntpTime = values.getAsLong("ntpTime")
            notifyChange(
                moduleId,
                values,
                "Int",
                deleteOverdueNotCoreData(overdueTime, ntpTime),
                "clearOverdueNotCoreData"
            )
        }
    }

    private fun updateUploadtryCount(moduleId: String, values: ContentValues) {
        dbExecutor.submit(object : TaskExecutor.Task() {
            override fun run() {
                val size = values.getAsString("size").toInt()
                val auditLogList = mutableListOf<TrackData>()
                for (i in 0 until size) {
                    val logStr = values.getAsString(i.toString())
                    (ConfigSerializer.deserialize(logStr) as TrackData?)?.let { auditLogList.add(it) }
                }
                getDbMainIO(moduleId).processTrackMetaBeanList(auditLogList) {
                    notifyChange(
                        moduleId,
                        values,
                        "Int",
                        it,
                        "updateUploadtryCount"
                    )
                }
                done()
            }
        })
    }

    /**
     * Clears the module's data on the executor. No notification is sent, so the caller gets no
     * completion signal.
     */
    private fun close(moduleId: String) {
        dbExecutor.submit(object : TaskExecutor.Task() {
            override fun run() {
                getDbMainIO(moduleId).clearAll()
                done()
            }
        })
    }

    /**
     * Converts the whole ContentValues into account data and writes it synchronously. Nothing is
     * notified back.
     */
    private fun insertOrUpdateAccount(moduleId: String, values: ContentValues) {
        getDbMainIO(moduleId).insertOrUpdateAccount(ConfigSerializer.toAccountData(values))
    }

    /**
     * Expects the path /queryTrackMetaBeanList/<moduleId>/<Long>/<Int>/<class name>. Segment 2 is
     * passed as a Long and segment 3 as an Int to queryFromId. If segment 4 cannot be loaded as a
     * class, the result is null.
     */
    private fun queryTrackMetaBeanList(pathSegments: List<String>): Cursor? {
        val returnTypeClass: Class<*>?
        try {
            returnTypeClass = Class.forName(pathSegments[4])
        } catch (e: Exception) {
            return null
        }
        val moduleId = pathSegments[1]

        getDbMainIO(moduleId).queryFromId(pathSegments[2].toLong(), pathSegments[3].toInt(), returnTypeClass)?.let {
            // Writes 12 columns per row, in the same order as TrackMetaCursor.getColumnNames. Each
            // row is allocated before its cells are put. Every returned item is cast to TrackData,
            // whatever class was loaded.
            val window = CursorWindow("TrackAccountData")
            window.setNumColumns(12)
            for (i in it.indices) {
                window.allocRow()
                val data = it[i] as TrackData
                window.putLong(data._id, i, 0)
                window.putString(data.eventType, i, 1)
                window.putString(data.eventId, i, 2)
                window.putLong(data.eventTime, i, 3)
                window.putLong(data.eventCount, i, 4)
                window.putString(data.appVersion, i, 5)
                window.putString(data.access, i, 6)
                window.putString(data.sequenceId, i, 7)
                window.putLong(data.uploadTryCount, i, 8)
                window.putString(data.sessionId, i, 9)
                window.putString(data.eventInfo, i, 10)
                window.putString(data.eventExtField, i, 11)
            }

            // A null query result skips this and falls through to return null.
            return TrackMetaCursor(window)
        }
        return null
    }

    /**
     * Expects the path /takeoutAccountToUpload/<moduleId>/<Long>/<Int>. Segment 3 is passed first,
     * as an Int, and segment 2 second, as a Long.
     */
    private fun takeoutAccountToUpload(pathSegments: List<String>): Cursor? {
        val moduleId = pathSegments[1]


        val rs = getDbMainIO(moduleId).takeoutAccountToUpload(pathSegments[3].toInt(), pathSegments[2].toLong())
        if (rs != null) {
            // Writes 7 columns per row, in the order of TrackAccountCursor.getColumnNames. The two
            // Int request counters are widened to Long because the window stores integers as Long.
            val window = CursorWindow("TrackAccountData")
            window.setNumColumns(7)
            for (i in rs.indices) {
                window.allocRow()
                val data = rs[i]
                window.putLong(data._id, i, 0)
                window.putLong(data.startTime, i, 1)
                window.putLong(data.endTime, i, 2)
                window.putLong(data.postCount, i, 3)
                window.putLong(data.successRequestCount.toLong(), i, 4)
                window.putLong(data.failRequestCount.toLong(), i, 5)
                window.putString(data.failRequestReason, i, 6)
            }

            return TrackAccountCursor(window)
        }
        return null
    }

    /**
     * Builds the URI <dataProviderUri>/<moduleId>/<methodName>/<callbackID>/<type>/<encoded
     * result>, using "unknown" for a missing type or result. For example, module 7 inserting with
     * callbackID "abc" and result 3 gives …/7/insertTrackMetaBeanList/abc/Int/ followed by
     * encode("3").
     */
    private fun notifyChange(
        moduleId: String,
        values: ContentValues,
        returnTypeClassName: String?,
        returns: Any?,
        methodName: String
    ) {
        ContextHolder.getApplicationContext().contentResolver?.notifyChange(
            Uri.parse(
                StringBuilder(TrackProviderKey.getDataProviderUri())
                    .append('/').append(moduleId)
                    .append('/').append(methodName)
                    .append('/').append(values.getAsString("callbackID"))
                    .append('/').append(returnTypeClassName ?: "unknown")
                    .append('/').append(CryptoUtils.encode(returns?.toString() ?: "unknown"))
                    .toString()
            ),
            null
        )
    }

    /**
     * If the count in "TrackNum" reaches the module's threshold, overdue data is cleared and then
     * the module uploads. Otherwise only a batch flagged "isContainRealtime" triggers an immediate
     * flush of this one module. A batch below the threshold and not real-time does nothing.
     */
    private fun startUpload(moduleId: String, values: ContentValues) {
        val isContainRealtime = values.getAsBoolean("isContainRealtime")
        val trackNum = values.getAsInteger("TrackNum")

        val trackContext = TrackContext.get(moduleId.toLong())
        ("Not main process need upload " +
            " moduleID $moduleId" +
            " trackNum $trackNum" +
            "  isContainRealtime  $isContainRealtime  ").log("RealTimeDataReceiver")
        if (trackContext.isThresholdReached(trackNum)) {
            //清除过期的数据
            OverdueDataHelper.clearOverdueData()
            trackContext.upload()
        } else {
            if (isContainRealtime) {
                //暂不做延时
                "moduleId=[${moduleId}], realTimeData, upload soon inMainProcess".log("RealTimeDataReceiver")
                TrackUploadManager.flushModules(listOf(moduleId.toLong()))
            }
        }
    }

    /*---------事件列表业务接口 >--------*/



    /*---------数据跨进读写实现<--------*/
    @Synchronized
    private fun getDbMainIO(moduleId: String) = TrackDbManager.instance.getTrackDataDbMainIO(moduleId.toLong())
    /*---------数据跨进读写实现 >--------*/

    class TrackAccountCursor(window: CursorWindow) : AbstractWindowedCursor() {

        // Wraps the window filled by takeoutAccountToUpload. The cursor reads values straight from
        // that window.
        init {
            setWindow(window)
        }

        // These names must stay in the same order as the column indices 0 to 6 written in
        // takeoutAccountToUpload.
        override fun getColumnNames(): Array<String> {
            return arrayOf(
                TrackAccountData::_id.name,
                TrackAccountData::startTime.name,
                TrackAccountData::endTime.name,
                TrackAccountData::postCount.name,
                TrackAccountData::successRequestCount.name,
                TrackAccountData::failRequestCount.name,
                TrackAccountData::failRequestReason.name
            )
        }

        // The row count is the number of rows allocated in the window.
        override fun getCount(): Int {
            return this.window.numRows
        }
    }

    /**
     * Cursor over the window filled by queryTrackMetaBeanList. Its column names must match the
     * column indices 0 to 11 used there, and its count is the window's row count.
     */
    class TrackMetaCursor(window: CursorWindow) : AbstractWindowedCursor() {

        init {
            setWindow(window)
        }

        override fun getColumnNames(): Array<String> {
            return arrayOf(
                TrackData::_id.name,
                TrackData::eventType.name,
                TrackData::eventId.name,
                TrackData::eventTime.name,
                TrackData::eventCount.name,
                TrackData::appVersion.name,
                TrackData::access.name,
                TrackData::sequenceId.name,
                TrackData::uploadTryCount.name,
                TrackData::sessionId.name,
                TrackData::eventInfo.name,
                TrackData::eventExtField.name
            )
        }

        override fun getCount(): Int {
            return this.window.numRows
        }
    }
}
