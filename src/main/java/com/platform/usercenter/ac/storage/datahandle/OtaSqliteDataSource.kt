/*
 * Builds the JSON for the SQLite-based store, with accounts under user_tb and secondary tokens
 * under second_tb, and leaves decryption to a lazily created OtaSqliteDataHandle.
 */
package com.platform.usercenter.ac.storage.datahandle

import android.database.sqlite.SQLiteDatabase

import org.json.JSONObject

private const val TAG = "OtaSqliteDataSource"

class OtaSqliteDataSource(
    isDebug: Boolean, mTempDb: String
) : AbstractOtaDataSource(isDebug, mTempDb) {

    private val mOtaBase64DataHandle: OtaSqliteDataHandle by lazy {
        OtaSqliteDataHandle()
    }

    override val dataHandle: IDataHandle
        get() = mOtaBase64DataHandle

    override fun transJson(dataBase: SQLiteDatabase): JSONObject {
        val root = JSONObject()
        readSql(dataBase, "select * from NewDBAccountEntity") {
            root.put("user_tb", it)
        }
        // DBAccountEntity is read only when the NewDBAccountEntity read added no user_tb key, so
        // the newer table's rows take precedence.
        if (!root.has("user_tb")) { // 兼容旧数据
            readSql(dataBase, "select * from DBAccountEntity") {
                root.put("user_tb", it)
            }
        }
        readSql(dataBase, "select * from DBSecondaryTokenEntity") {
            root.put("second_tb", it)
        }
        return root
    }

    override fun name(): String = "OtaSqliteDataSource"

}
