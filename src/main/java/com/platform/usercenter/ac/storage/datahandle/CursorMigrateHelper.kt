/*
 * Converts a database cursor's rows into a JSON array, one JSONObject per row, keyed by column
 * name, with every value read as a string. After the emptiness check, migrate closes the cursor
 * once reading ends. If reading fails partway, the failure is logged and traced, and the rows read
 * so far are kept.
 */
package com.platform.usercenter.ac.storage.datahandle

import android.database.Cursor

import com.platform.usercenter.ac.storage.StorageTechnologyTrace
import com.platform.usercenter.tools.io.Cursors
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.trace.rumtime.AutoTrace

import org.json.JSONArray
import org.json.JSONObject

// Columns that are not copied into the migrated JSON rows
private val NO_SAVE_FIELD = arrayOf("nearmeName", "keBi", "isDefault", "firstName", "lastName")

object CursorMigrateHelper {

    private fun migrateExt(cursor: Cursor, jsonArray: JSONArray) {
        // Reading starts from the cursor's current position. A row whose columns are all excluded
        // still adds an empty object.
        while (cursor.moveToNext()) {
            val jsonObject = JSONObject()
            val columnCount = cursor.columnCount
            if (columnCount > 0) {
                for (jIndex in 0 until columnCount) {
                    val columnName = cursor.getColumnName(jIndex)
                    if (columnName !in NO_SAVE_FIELD) {
                        jsonObject.put(columnName, cursor.getString(jIndex))
                    }
                }
            }
            jsonArray.put(jsonObject)
        }
    }

    // Returns null, not an empty array, when Cursors.isNullOrEmpty is true or no row was read. The
    // early return leaves the cursor unclosed here. A cursor with three rows yields a
    // three-element array.
    fun migrate(cursor: Cursor): JSONArray? {
        var jsonArray: JSONArray? = null
        if (Cursors.isNullOrEmpty(cursor)) {
            return jsonArray
        }
        val tmpJsonArray = JSONArray()
        try {
            migrateExt(cursor, tmpJsonArray)
        } catch (e: Exception) {
            val msg = "readSqlData ${e.message}"
            UCLogUtil.e("CursorMigrateHelper", msg)
            AutoTrace.get().upload(StorageTechnologyTrace.migrate(msg, "CursorMigrateHelper"))
        } finally {
            Cursors.close(cursor)
        }
        if (tmpJsonArray.length() > 0) {
            jsonArray = tmpJsonArray
        }
        return jsonArray
    }
}
