/*
 * Reads the user_tb and secondary_token_tb tables of a SQLite database into one JSON object and
 * leaves decryption to a lazily created OtaRoomDataHandle.
 */
package com.platform.usercenter.ac.storage.datahandle

import android.database.sqlite.SQLiteDatabase

import org.json.JSONObject

private const val TAG = "OtaRoomDataSource"

class OtaRoomDataSource : AbstractOtaDataSource {

    constructor(isDebug: Boolean, mTempDb: String) : super(isDebug, mTempDb)

    override val dataHandle: IDataHandle
        get() = mOtaRoomDataHandle

    private val mOtaRoomDataHandle: OtaRoomDataHandle by lazy {
        OtaRoomDataHandle()
    }

    override fun transJson(dataBase: SQLiteDatabase): JSONObject {
        val root = JSONObject()
        readSql(dataBase, "select * from user_tb") {
            root.put("user_tb", it)
        }
        // Secondary tokens are stored under second_tb, not their table name, so this source yields
        // the same keys as OtaSqliteDataSource.
        readSql(dataBase, "select * from secondary_token_tb") {
            root.put("second_tb", it)
        }
        return root
    }

    override fun name(): String = "OtaRoomDataSource"

}
