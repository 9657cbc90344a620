/*
 * Answers config queries from an SQLite database whose file name follows the config path held in
 * ConfigTrace. queryEntities counts itself in activeQueries and opens the database lazily through
 * ensureOpen and openDatabase. It then runs selectEntities, which builds a WHERE clause through
 * queryWhere and reads rows in queryRows. When the last in-flight query finishes, it closes the
 * database. onConfigChanged switches currentDbName to a newly reported file that exists, or
 * re-dispatches on status -1, then mirrors the status and path back into ConfigTrace.
 */
package area.host

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.cloud.model.ConfigStateUtils
import app.cloud.model.ConfigTrace
import app.cloud.model.QueryRequest
import app.cloud.model.ResponseBody
import core.DataProvider
import db.EntityDbHelper
import log.ErrorLog
import rx.g_2
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

class EntityDbProvider(private val context: Context, private val configTrace: ConfigTrace) : DataProvider<ResponseBody> {

    private val tag = "EntityDBProvider"

    @Volatile
    private var database: SQLiteDatabase? = null
    /**
     * The last path segment of the config path, e.g. "/a/b/cfg.db" gives "cfg.db"; an empty string
     * means no database.
     */
    private var currentDbName: String = fileNameOf(configTrace.configPath())
    // Number of queries in flight; the database is closed once it drops to zero.
    private val activeQueries = AtomicInteger(0)

    override fun onConfigChanged(configId: String, status: Int, path: String) {
        val moduleName = fileNameOf(path)
        // A File is built only when the name would actually change, so an unchanged or empty name
        // skips the existence check below.
        val databaseFile = if (moduleName.isNotEmpty() && moduleName != currentDbName) context.getDatabasePath(moduleName) else null
        if (moduleName.isNotEmpty() && moduleName != currentDbName && databaseFile != null && databaseFile.exists()) {
            currentDbName = moduleName
        } else if (status == -1) {
            g_2.e_4.a(Runnable {
                configTrace.dispatcher().dispatch(configId, 1, File(path))
            })
        }
        // Written back only when status or path differs from what ConfigTrace already holds.
        if (configTrace.configStatus() != status || configTrace.configPath() != path) {
            configTrace.setConfigStatus(status)
            configTrace.setConfigPath(path)
        }
    }

    override fun queryEntities(queryParams: QueryRequest): List<ResponseBody> {
        // Not ready returns early, before the counter is touched, so the finally block never
        // decrements for it.
        if (!ConfigStateUtils.isReady(configTrace.state())) {
            return emptyList()
        }
        return try {
            // Incrementing and opening under the same lock that guards decrement-and-close stops
            // another finishing query from closing the database between this increment and the
            // open.
            synchronized(this) {
                activeQueries.incrementAndGet()
                ensureOpen()
            }
            selectEntities(queryParams).ifEmpty { emptyList() }
        } catch (e: Exception) {
            ErrorLog.error(tag, "queryEntities error ,message : ${e.message}")
            emptyList()
        } finally {
            synchronized(this) {
                // Only the query that brings the count to zero closes the handle; the next query
                // reopens it.
                if (activeQueries.decrementAndGet() <= 0) {
                    closeDatabase()
                }
            }
        }
    }

    /**
     * Equality conditions win; LIKE conditions are used only when there are no equality
     * conditions, and with neither, every row is returned.
     */
    fun selectEntities(queryParams: QueryRequest): List<ResponseBody> {
        val equalsQuery = queryParams.equalConditions()
        return when {
            equalsQuery.isNullOrEmpty() -> {
                val likeQuery = queryParams.likeConditions()
                if (likeQuery.isNullOrEmpty()) queryRows(null, null) else queryWhere("LIKE", likeQuery)
            }
            else -> queryWhere("=", equalsQuery)
        }
    }

    fun closeDatabase() {
        database?.close()
        database = null
    }

    fun fileNameOf(path: String): String {
        return if (path.isEmpty()) "" else File(path).name
    }

    fun ensureOpen() {
        // Runs only without an open handle and in a ready state, re-reading the name from the
        // current config path.
        if (database == null && ConfigStateUtils.isReady(configTrace.state())) {
            currentDbName = fileNameOf(configTrace.configPath())
            if (currentDbName.isNotEmpty()) {
                val databaseFile = context.getDatabasePath(currentDbName)
                // A missing file leaves database null, so queryRows then returns an empty list.
                if (databaseFile == null || databaseFile.exists()) {
                    openDatabase()
                }
            }
        }
    }

    fun openDatabase() {
        // Double-checked locking on the @Volatile field gives one helper per open, at schema
        // version 1.
        if (database == null) {
            synchronized(this) {
                if (database == null) {
                    database = EntityDbHelper(context, currentDbName, 1).writableDatabase
                }
            }
        }
    }

    fun queryWhere(operator: String, conditions: Map<String, String>): List<ResponseBody> {
        // Keys and values come from the same map in the same order, so placeholders line up:
        // {a:"x", b:"y"} with "=" gives "a = ? and b = ?" and args ["x","y"]. With LIKE the args
        // are ["%x%","%y%"], matching substrings.
        val where = "${conditions.keys.joinToString(" $operator ? and ")} $operator ?"
        if ("LIKE" == operator) {
            val values = conditions.values.map { "%$it%" }.toTypedArray()
            return queryRows(where, values)
        } else {
            val values = conditions.values.toTypedArray()
            return queryRows(where, values)
        }
    }

    @SuppressLint("Range")
    fun queryRows(selection: String?, args: Array<String>?): List<ResponseBody> {
        val results = mutableListOf<ResponseBody>()
        // With no open database there is no cursor and the result is empty; all columns of table
        // hey_config are read.
        val cursor: Cursor? = database?.query("hey_config", null, selection, args, null, null, null)
        cursor?.run {
            while (moveToNext()) {
                val data1 = getString(getColumnIndex("data1"))
                val data2 = getString(getColumnIndex("data2"))
                val data3 = getString(getColumnIndex("data3"))
                val data4 = getString(getColumnIndex("data4"))
                val data5 = getString(getColumnIndex("data5"))
                val data6 = getString(getColumnIndex("data6"))
                val data7 = getString(getColumnIndex("data7"))
                val data8 = getString(getColumnIndex("data8"))
                val data9 = getString(getColumnIndex("data9"))
                val data10 = getString(getColumnIndex("data10"))
                val data11 = getString(getColumnIndex("data11"))
                val data12 = getString(getColumnIndex("data12"))
                val data13 = getString(getColumnIndex("data13"))
                val data14 = getString(getColumnIndex("data14"))
                val data15 = getString(getColumnIndex("data15"))
                val data16 = getString(getColumnIndex("data16"))
                val data17 = getString(getColumnIndex("data17"))
                val data18 = getString(getColumnIndex("data18"))
                val data19 = getString(getColumnIndex("data19"))
                val data20 = getString(getColumnIndex("data20"))
                // Each row becomes a ResponseBody with a fixed 0L first argument followed by
                // columns data1 to data20 in order.
                val x = 0L
                results.add(
                    ResponseBody(
                        x, data1, data2, data3, data4, data5, data6, data7, data8, data9,
                        data10, data11, data12, data13, data14, data15, data16, data17,
                        data18, data19, data20
                    )
                )
            }
            close()
        }
        return results
    }
}
