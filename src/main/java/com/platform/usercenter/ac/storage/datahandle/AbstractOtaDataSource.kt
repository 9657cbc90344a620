/*
 * Restores account data from an OTA shared store. The OTA copy of usercenter.db is streamed into a
 * scratch file under mTempDb and opened as SQLite. The subclass's transJson then turns it into one
 * JSON object, and the subclass's dataHandle decrypts that object. readSql is the helper for
 * building that JSON: it turns one query's rows into an array through CursorMigrateHelper. Backup
 * is refused, and DataShared must get the debug flag and init before any OTA lookup.
 */
package com.platform.usercenter.ac.storage.datahandle

import android.database.sqlite.SQLiteDatabase

import datashare.DataShared

import com.platform.usercenter.BaseApp
import com.platform.usercenter.tools.Preconditions
import com.platform.usercenter.tools.io.FileUtils
import com.platform.usercenter.tools.log.UCLogUtil

import java.io.File

import org.json.JSONArray
import org.json.JSONObject

/**
 * mTempDb is a directory path: restore creates it, writes usercenter.db inside it, and deletes the
 * whole directory afterwards.
 */
abstract class AbstractOtaDataSource(private val isDebug: Boolean,
                                     private val mTempDb: String) : IDataSource {
    private val mDataShared: DataShared = DataShared.getInstance()

    override fun backUp(src: String): BackResult {
        return BackResult(false, "do not backup")
    }

    override fun clean(): String {
        return try {
            // Nothing is cleared unless the OTA copy of usercenter.db is present; exceptions
            // become the returned message.
            if (mDataShared.hasOtaFile(BaseApp.mContext, DB_NAME)) {
                mDataShared.clearDatabase(BaseApp.mContext)
                mDataShared.clearPreferences(BaseApp.mContext)
                "clean success"
            } else {
                "ota file is not exist"
            }
        } catch (e: Exception) {
            "clean exception " + e.message
        }
    }

    /**
     * The callback runs only when at least one row was read; an empty result or an exception
     * leaves it uncalled, and the exception is only logged.
     */
    internal fun readSql(dataBase: SQLiteDatabase, sql: String, jsonArray: (JSONArray) -> Unit) {
        try {
            dataBase.rawQuery(sql, null).use {
                CursorMigrateHelper.migrate(it)?.let { array -> jsonArray(array) }
            }
        } catch (e: Exception) {
            UCLogUtil.e("dispatch_restore", "${name()} exception ${e.message}")
        }
    }

    // Copies the OTA database into a temporary file, reads and decrypts it;
    // the shared OTA data and the temporary directory are cleaned up afterwards.
    override fun restore(): RestoreResult {
        Preconditions.checkNotOnMainThread()
        try {
            mDataShared.setDebug(isDebug)
            mDataShared.init(BaseApp.mContext, isDebug)
            // These early returns come before the inner try, so its cleanup does not run on them.
            if (!mDataShared.hasOtaFile(BaseApp.mContext, DB_NAME)) {
                return RestoreResult("ota file is not exist")
            }
            val resolver = BaseApp.mContext.contentResolver
            var usercenterUri =
                    mDataShared.getOtaFileUri(BaseApp.mContext, DB_NAME) ?: return RestoreResult("uri is null")

            val directoryExists = FileUtils.makeSureDirectoryExists(mTempDb)
            UCLogUtil.i("dispatch_restore", "${name()} directoryExists is exist $directoryExists")
            val file = File(mTempDb, DB_NAME).path
            FileUtils.makeSureFileExist(file)
            try {
                resolver.openInputStream(usercenterUri).use {
                    // A failed copy is only logged; the steps below still run on whatever the file
                    // holds.
                    val copyResult = FileUtils.writeToFile(it, file)
                    UCLogUtil.i("dispatch_restore", "${name()} fileName copy result $DB_NAME${if (copyResult) "success" else "fail"}")
                    val resolveResult = restoreTmpDb(file)
                    if (!resolveResult.result) {
                        return RestoreResult(resolveResult.resultMsg)
                    } else {
                        // Decryption yields either transformData, which means success, or
                        // failResult, which becomes the message.
                        val decrypt = dataHandle.decrypt(resolveResult.restoreData)
                        return decrypt.transformData?.let { json ->
                            RestoreResult("restore success", json)
                        }
                                ?: RestoreResult(decrypt.failResult)
                    }
                }
            } catch (e: Exception) {
                return RestoreResult("ota file exist, but restore exception ${e.message}")
            } finally {
                // The cleanup runs after every outcome of the inner try, including the returns
                // inside use.
                mDataShared.clearDatabase(BaseApp.mContext)
                mDataShared.clearPreferences(BaseApp.mContext)
                FileUtils.deleteDir(File(mTempDb))
            }
        } catch (e: Exception) {
            // Catches failures from init, the URI lookup, directory setup, or the cleanup itself.
            return RestoreResult("ota restore is fail ${e.message}")
        }
    }

    internal abstract val dataHandle: IDataHandle

    /**
     * Success needs transJson to return at least one key: {"user_tb":[...]} becomes restoreData,
     * while {} gives a failure naming the database version.
     */
    fun restoreTmpDb(tmpDbPath: String): OtaRestoreResult {
        SQLiteDatabase.openOrCreateDatabase(tmpDbPath, null)?.use {
            val json = transJson(it)
            if (json.length() > 0) {
                return OtaRestoreResult(restoreData = json.toString())
            }
            return OtaRestoreResult(false, "${it.version}, restore old db by sql fail")
        } ?: run {
            return OtaRestoreResult(false, "old db open fail")
        }
    }

    /**
     * The subclass maps the opened scratch database to one JSON object; an empty object means
     * nothing to restore.
     */
    internal abstract fun transJson(sqLiteDatabase: SQLiteDatabase): JSONObject
}

private const val DB_NAME = "usercenter.db"
