/*
 * Keeps per-event-time create and upload counters for one appId in three tables, and uploadType
 * picks the table. A new count is added to the row for that event_time whose sequence_id is still
 * 0, and that row is inserted if absent. The query methods first stamp every unstamped row with a
 * random UUID and then return all stamped rows. Counts recorded after a query therefore start a
 * new row and leave the returned batch unchanged. removeCompletenessList deletes rows by
 * event_time and sequence_id, and cleanOverdue deletes rows older than a cutoff from all three
 * tables.
 */
package app.balance

import android.content.ContentValues
import app.db.DatabaseHelper
import app.db.DatabaseTransaction
import app.db.SqlDatabase
import app.event.EventInfo
import app.net.TrackUtils
import app.query.QueryArgs
import app.time.TimeProvider
import app.upload.UploadType
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceCompleteness
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceHashCompleteness
import com.oplus.nearx.track.internal.storage.db.app.balance.entity.BalanceRealtimeCompleteness
import java.util.UUID
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * appId appears only in log messages; database supplies the transactions and statements that every
 * method uses.
 */
class BalanceDaoImpl(private val appId: Long, private val database: DatabaseHelper) : BalanceDao {

    companion object {

        private const val TAG = "TrackBalance"

        private const val COLUMN_EVENT_TIME = "event_time"

        private const val COLUMN_SEQUENCE_ID = "sequence_id"

        private const val COLUMN_CREATE_NUM = "create_num"

        private const val COLUMN_UPLOAD_NUM = "upload_num"

        // sequence_id of records that have not been given a sequence yet
        private const val UUID_EMPTY = "0"

        // balance data older than 7 days is removed
        private const val INTERVAL_CLEAN_BALANCE_DATA = 604800000L
    }

    /**
     * Adds createNum to the open row (sequence_id 0) for eventTime, with the lookup and the insert
     * or update in one runInTransaction block. Example: calls with createNum 3 and then 2 for
     * eventTime 1000 leave one row with create_num 5. If a query task stamps that row between the
     * two calls, the second call finds no open row and inserts a new one holding 2.
     */
    override fun insertCreateCompleteness(eventTime: Long, createNum: Long, uploadType: Int) {

        @Suppress("CheckResult")
        database.runInTransaction { db ->
            try {
                // UploadType.REALTIME and HASH each select their own record kind; any other
                // uploadType value falls through to the plain BalanceCompleteness table.
                val balanceBeans = if (uploadType == UploadType.REALTIME.value) {
                    db.query(
                        QueryArgs(
                            selection = "$COLUMN_EVENT_TIME=$eventTime AND $COLUMN_SEQUENCE_ID=$UUID_EMPTY"
                        ),
                        BalanceRealtimeCompleteness::class.java)

                } else if (uploadType == UploadType.HASH.value) {
                    db.query(
                        QueryArgs(selection = "$COLUMN_EVENT_TIME=$eventTime AND $COLUMN_SEQUENCE_ID=$UUID_EMPTY"),
                        BalanceHashCompleteness::class.java)
                } else {
                    db.query(
                        QueryArgs(
                            selection = "$COLUMN_EVENT_TIME=$eventTime AND $COLUMN_SEQUENCE_ID=$UUID_EMPTY"
                        ),
                        BalanceCompleteness::class.java)
                }

                // Null and empty both mean there is no open row yet for this eventTime, so a new
                // entity is built with only eventTime and createNum.
                if (balanceBeans.isNullOrEmpty()) {
                    val balanceBean = if (uploadType == UploadType.REALTIME.value) {
                        BalanceRealtimeCompleteness(
                            eventTime = eventTime,
                            createNum = createNum
                        )
                    } else if (uploadType == UploadType.HASH.value) {
                        BalanceHashCompleteness(
                            eventTime = eventTime,
                            createNum = createNum
                        )
                    } else {
                        BalanceCompleteness(
                            eventTime = eventTime,
                            createNum = createNum
                        )
                    }
                    db.insert(
                        listOf(balanceBean),
                        SqlDatabase.ConflictAlgorithm.TYPE_INSERT_IGNORE_ON_CONFLICT
                    )
                    TrackUtils.getLogger().info(
                        TAG,
                        "appId=[$appId] uploadType=$uploadType insert [eventTime:$eventTime, createNum:$createNum]"
                    )
                } else {
                    // The increment is done in SQL (create_num=create_num+n) and does not write
                    // back a value read earlier. It touches every open row for eventTime in the
                    // chosen table.
                    if (uploadType == UploadType.REALTIME.value) {
                        db.execSql(
                            "UPDATE balance_realtime_completeness " +
                                    "SET $COLUMN_CREATE_NUM=$COLUMN_CREATE_NUM+$createNum " +
                                    "WHERE $COLUMN_EVENT_TIME=$eventTime AND $COLUMN_SEQUENCE_ID=$UUID_EMPTY"
                        )
                    } else if (uploadType == UploadType.HASH.value) {
                        db.execSql(
                            "UPDATE balance_hash_completeness " +
                                    "SET $COLUMN_CREATE_NUM=$COLUMN_CREATE_NUM+$createNum " +
                                    "WHERE $COLUMN_EVENT_TIME=$eventTime AND $COLUMN_SEQUENCE_ID=$UUID_EMPTY"
                        )
                    } else {
                        db.execSql(
                            "UPDATE balance_completeness " +
                                    "SET $COLUMN_CREATE_NUM=$COLUMN_CREATE_NUM+$createNum " +
                                    "WHERE $COLUMN_EVENT_TIME=$eventTime AND $COLUMN_SEQUENCE_ID=$UUID_EMPTY"
                        )
                    }
                    TrackUtils.getLogger().info(
                        TAG,
                        "appId=[$appId] uploadType=$uploadType update [eventTime:$eventTime, createNum:$createNum]"
                    )

                }


            } catch (throwable: Throwable) {
                // Any failure is logged and swallowed, so the caller gets no signal that the count
                // was not recorded.
                TrackUtils.getLogger().error(
                    TAG,
                    "appId=[$appId] uploadType=$uploadType " +
                            "insertCreateCompletenessBeanList exception:$throwable"
                )
            }
            // The block yields true whether or not the catch ran.
            true
        }
    }

    /**
     * Deletes old rows from all three tables, and the work runs only when requestTime invokes its
     * callback.
     */
    override fun cleanOverdue() {
        // The callback's first value, named batteryStatus, is the reference time, and the cutoff
        // is batteryStatus - INTERVAL_CLEAN_BALANCE_DATA. Example: batteryStatus 1000000000000
        // gives a cutoff of 999395200000, and rows with a smaller event_time are deleted.
        TimeProvider.requestTime { batteryStatus, data ->
            TrackUtils.getLogger().info(
                TAG,
                "appId=[$appId] start clean overdue balance data..."
            )
            // The three deletes share one try and run outside runInTransaction, so a failure in
            // one skips the deletes that follow it.
            try {
                database.execSql("DELETE FROM balance_completeness WHERE $COLUMN_EVENT_TIME<${batteryStatus-INTERVAL_CLEAN_BALANCE_DATA}")
                database.execSql("DELETE FROM balance_realtime_completeness WHERE $COLUMN_EVENT_TIME<${batteryStatus-INTERVAL_CLEAN_BALANCE_DATA}")
                database.execSql("DELETE FROM balance_hash_completeness WHERE $COLUMN_EVENT_TIME<${batteryStatus-INTERVAL_CLEAN_BALANCE_DATA}")
                TrackUtils.getLogger().info(
                    TAG,
                    "appId=[$appId] clean overdue balance data success"
                )
            } catch (throwable: Throwable) {
                TrackUtils.getLogger().error(
                    TAG,
                    "appId=[$appId] clean overdue balance data exception:$throwable"
                )
            }
        }

    }

    /**
     * The task writes its result into the ObjectRef holder. Reading it after runInTransaction
     * assumes the task has run by the time that call returns. If the task never assigns the
     * holder, the method returns null.
     */
    override fun queryRealtimeCompletenessList() : List<BalanceRealtimeCompleteness>? {
        val beans: ObjectRef<List<BalanceRealtimeCompleteness>?> =
            ObjectRef()
        beans.element = null
        database.runInTransaction(QueryRealtimeCompletenessTask(beans))
        return beans.element
    }

    /**
     * Same holder pattern as queryRealtimeCompletenessList, for the plain table.
     */
    override fun queryCompletenessList(): List<BalanceCompleteness>? {
        val beans: ObjectRef<List<BalanceCompleteness>?> =
            ObjectRef()
        beans.element = null
        database.runInTransaction(QueryCompletenessTask(beans))
        return beans.element
    }

    /**
     * Same holder pattern again, for the hash table.
     */
    override fun queryHashCompletenessList() : List<BalanceHashCompleteness>? {
        val beans: ObjectRef<List<BalanceHashCompleteness>?> =
            ObjectRef()
        beans.element = null
        database.runInTransaction(QueryHashCompletenessTask(beans))
        return beans.element
    }

    /**
     * The runtime class of each element picks the table to delete from, and each delete has its
     * own try so one failure does not stop the rest. A null list deletes nothing, and the success
     * line is logged in every case, even after failures.
     */
    override fun removeCompletenessList(eventInfoList: List<EventInfo>?) {
        eventInfoList?.forEach {
            try {
                // sequence_id is compared here as a quoted string, which matches the UUID text
                // that the query tasks stamp.
                database.delete(
                    "$COLUMN_EVENT_TIME=${it.eventTime} AND $COLUMN_SEQUENCE_ID=\'${it.sequenceId}\'",
                    it.javaClass)
            } catch (throwable: Throwable) {
                TrackUtils.getLogger().error(
                    TAG,
                    "appId=[$appId] remove exception:$throwable"
                )
            }
        }
        TrackUtils.getLogger().info(
            TAG,
            "appId=[$appId] remove success"
        )
    }

    /**
     * Stamps and then reads the plain table; queryCompletenessList passes it to runInTransaction
     * as the DatabaseTransaction.
     */
    private class QueryCompletenessTask(
        private val beans: ObjectRef<List<BalanceCompleteness>?>
    ) : DatabaseTransaction {
        override fun execute(db: SqlDatabase): Boolean {
            // 查询创建了但是还没有sequence的记录，统一加个sequence值
            db.query(
                QueryArgs(selection = "$COLUMN_SEQUENCE_ID=$UUID_EMPTY OR $COLUMN_SEQUENCE_ID IS NULL"),
                BalanceCompleteness::class.java
            )?.forEach {
                // Runs one update per unstamped row found, keyed by event_time plus
                // still-unstamped. If two unstamped rows share an event_time, the first update
                // gives both the same UUID and the second update matches nothing.
                db.update(
                    ContentValues().apply {
                        put(
                            COLUMN_SEQUENCE_ID,
                            UUID.randomUUID().toString()
                        )
                    },
                    "$COLUMN_EVENT_TIME=${it.eventTime} AND ($COLUMN_SEQUENCE_ID=$UUID_EMPTY OR $COLUMN_SEQUENCE_ID IS NULL)",
                    BalanceCompleteness::class.java
                )
            }

            // 查询有sequenceId的记录
            val qa = QueryArgs(
                selection = "$COLUMN_SEQUENCE_ID!=$UUID_EMPTY AND $COLUMN_SEQUENCE_ID IS NOT NULL"
            )
            // Reads every stamped row, including rows stamped by earlier calls, so repeated
            // queries return the same rows until removeCompletenessList deletes them.
            beans.element = db.query(qa, BalanceCompleteness::class.java)
            return true
        }
    }

    /**
     * Same stamp-then-read steps as QueryCompletenessTask, applied to BalanceRealtimeCompleteness.
     */
    private class QueryRealtimeCompletenessTask(
        private val beans: ObjectRef<List<BalanceRealtimeCompleteness>?>
    ) : DatabaseTransaction {
        override fun execute(db: SqlDatabase): Boolean {
            // 查询创建了但是还没有sequenceId的记录，统一加个sequence值
            db.query(
                QueryArgs(
                    selection = "$COLUMN_SEQUENCE_ID=$UUID_EMPTY OR $COLUMN_SEQUENCE_ID IS NULL"),
                BalanceRealtimeCompleteness::class.java)?.forEach {
                // Each stamp is a fresh random UUID, so rows with different event_time values get
                // different sequence ids.
                db.update(
                    ContentValues().apply {
                        put(
                            COLUMN_SEQUENCE_ID,
                            UUID.randomUUID().toString()
                        )
                    },
                    "$COLUMN_EVENT_TIME=${it.eventTime} AND ($COLUMN_SEQUENCE_ID=$UUID_EMPTY OR $COLUMN_SEQUENCE_ID IS NULL)",
                    BalanceRealtimeCompleteness::class.java
                )
            }

            // 查询有sequence_id的记录
            val qa = QueryArgs(
                selection = "$COLUMN_SEQUENCE_ID!=$UUID_EMPTY AND $COLUMN_SEQUENCE_ID IS NOT NULL"
            )

            // A null result from db.query is stored as is, and queryRealtimeCompletenessList
            // returns it unchanged.
            beans.element = db.query(qa, BalanceRealtimeCompleteness::class.java)
            return true
        }
    }

    /**
     * Same stamp-then-read steps, applied to BalanceHashCompleteness.
     */
    private class QueryHashCompletenessTask(
        private val beans: ObjectRef<List<BalanceHashCompleteness>?>
    ) : DatabaseTransaction {
        override fun execute(db: SqlDatabase): Boolean {
            // 查询创建了但是还没有sequenceId的记录，统一加个sequence值
            db.query(
                QueryArgs(
                    selection = "$COLUMN_SEQUENCE_ID=$UUID_EMPTY OR $COLUMN_SEQUENCE_ID IS NULL"),
                BalanceHashCompleteness::class.java)?.forEach {
                db.update(
                    ContentValues().apply {
                        put(
                            COLUMN_SEQUENCE_ID,
                            UUID.randomUUID().toString()
                        )
                    },
                    "$COLUMN_EVENT_TIME=${it.eventTime} AND ($COLUMN_SEQUENCE_ID=$UUID_EMPTY OR $COLUMN_SEQUENCE_ID IS NULL)",
                    BalanceHashCompleteness::class.java
                )
            }

            // 查询有sequenceId的记录
            val qa = QueryArgs(
                selection = "$COLUMN_SEQUENCE_ID!=$UUID_EMPTY AND $COLUMN_SEQUENCE_ID IS NOT NULL"
            )

            beans.element = db.query(qa, BalanceHashCompleteness::class.java)
            return true
        }
    }


    /**
     * Mirrors insertCreateCompleteness but adds uploadNum to upload_num. A create call and an
     * upload call for the same eventTime update the same open row when one exists.
     */
    override fun insertUploadCompleteness(eventTime: Long, uploadNum: Long, uploadType: Int) {

        @Suppress("CheckResult")
        database.runInTransaction { db ->
            try {
                val balanceBeans = if (uploadType == UploadType.REALTIME.value) {
                    db.query(
                        QueryArgs(
                            selection = "$COLUMN_EVENT_TIME=$eventTime AND $COLUMN_SEQUENCE_ID=$UUID_EMPTY"),
                        BalanceRealtimeCompleteness::class.java)
                } else if (uploadType == UploadType.HASH.value) {
                    db.query(
                        QueryArgs(selection = "$COLUMN_EVENT_TIME=$eventTime AND $COLUMN_SEQUENCE_ID=$UUID_EMPTY"),
                        BalanceHashCompleteness::class.java
                    )
                } else {
                    db.query(
                        QueryArgs(
                            selection = "$COLUMN_EVENT_TIME=$eventTime AND $COLUMN_SEQUENCE_ID=$UUID_EMPTY"
                        ),
                        BalanceCompleteness::class.java)
                }

                // With no open row, the new entity is built with only eventTime and uploadNum.
                if (balanceBeans.isNullOrEmpty()) {
                    val balanceBean = if (uploadType == UploadType.REALTIME.value) {
                        BalanceRealtimeCompleteness(
                            eventTime = eventTime,
                            uploadNum = uploadNum
                        )
                    } else if (uploadType == UploadType.HASH.value) {
                        BalanceHashCompleteness(
                            eventTime = eventTime,
                            uploadNum = uploadNum
                        )
                    } else {
                        BalanceCompleteness(
                            eventTime = eventTime,
                            uploadNum = uploadNum
                        )
                    }
                    db.insert(
                        listOf(balanceBean),
                        SqlDatabase.ConflictAlgorithm.TYPE_INSERT_IGNORE_ON_CONFLICT
                    )
                    TrackUtils.getLogger().info(
                        TAG,
                        "appId=[$appId] uploadType=$uploadType insert [eventTime:$eventTime, uploadNum:$uploadNum]"
                    )
                } else {
                    // Example: an open row with upload_num 4 and an uploadNum of 6 ends at 10, and
                    // create_num is left unchanged.
                    if (uploadType == UploadType.REALTIME.value) {
                        db.execSql(
                            "UPDATE balance_realtime_completeness " +
                                    "SET $COLUMN_UPLOAD_NUM=$COLUMN_UPLOAD_NUM+$uploadNum " +
                                    "WHERE $COLUMN_EVENT_TIME=$eventTime AND $COLUMN_SEQUENCE_ID=$UUID_EMPTY"
                        )
                    } else if (uploadType == UploadType.HASH.value) {
                        db.execSql(
                            "UPDATE balance_hash_completeness " +
                                    "SET $COLUMN_UPLOAD_NUM=$COLUMN_UPLOAD_NUM+$uploadNum " +
                                    "WHERE $COLUMN_EVENT_TIME=$eventTime AND $COLUMN_SEQUENCE_ID=$UUID_EMPTY"
                        )
                    } else {
                        db.execSql(
                            "UPDATE balance_completeness " +
                                    "SET $COLUMN_UPLOAD_NUM=$COLUMN_UPLOAD_NUM+$uploadNum " +
                                    "WHERE $COLUMN_EVENT_TIME=$eventTime AND $COLUMN_SEQUENCE_ID=$UUID_EMPTY"
                        )
                    }
                    TrackUtils.getLogger().info(
                        TAG,
                        "appId=[$appId] uploadType=$uploadType update [eventTime:$eventTime, uploadNum:$uploadNum]"
                    )

                }
            } catch (throwable: Throwable) {
                // Errors are logged and dropped, as in insertCreateCompleteness.
                TrackUtils.getLogger().error(
                    TAG,
                    "appId=[$appId] uploadType=$uploadType " +
                            "insertUploadCompletenessBeanList exception:$throwable"
                )
            }
            // Yields true whether or not the catch ran, like the create path.
            true
        }
    }


}
