package com.platform.usercenter.ac.storage.datahandle

import androidx.sqlite.db.SupportSQLiteDatabase
import com.platform.usercenter.ac.storage.db.UserCenterDataBase
import com.platform.usercenter.tools.log.UCLogUtil
import org.json.JSONObject

private const val TAG = "SQLiteToRoomDataSource"

/** The older SQLite store's account tables, as far as they remain in the account database's file. */
private val OLD_TABLES = arrayOf("NewDBAccountEntity", "DBAccountEntity", "DBSecondaryTokenEntity")

/**
 * Restores the accounts that the older SQLite store left in the account database's file (the
 * tables OtaSqliteDataSource reads from an OTA copy); clean drops those tables.
 */
class SQLiteToRoomDataSource(private val dataBase: UserCenterDataBase) : IDataSource {

    private val mDataHandle by lazy { OtaSqliteDataHandle() }

    override fun restore(): RestoreResult {
        return try {
            val db = dataBase.openHelper.writableDatabase
            val root = JSONObject()
            read(db, OLD_TABLES[0])?.let { root.put("user_tb", it) } ?: read(db, OLD_TABLES[1])?.let { root.put("user_tb", it) }
            read(db, OLD_TABLES[2])?.let { root.put("second_tb", it) }
            if (!root.has("user_tb")) {
                return RestoreResult("$TAG no old account table")
            }
            val decrypt = mDataHandle.decrypt(root.toString())
            decrypt.transformData?.let { RestoreResult("restore success", it) } ?: RestoreResult(decrypt.failResult)
        } catch (e: Exception) {
            RestoreResult("$TAG restore exception ${e.message}")
        }
    }

    override fun clean(): String {
        return try {
            val db = dataBase.openHelper.writableDatabase
            OLD_TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
            CLEAN_SUCCESS
        } catch (e: Exception) {
            "$TAG clean exception ${e.message}"
        }
    }

    private fun read(db: SupportSQLiteDatabase, table: String) = try {
        db.query("SELECT * FROM `$table`").use { CursorMigrateHelper.migrate(it) }
    } catch (e: Exception) {
        UCLogUtil.i(TAG, "$table: ${e.message}")
        null
    }

    override fun name(): String = TAG
}
