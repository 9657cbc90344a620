/*
 * Intercepts uncaught exceptions so that certain SQLite storage failures are reported instead of
 * reaching the previously installed handler. get() hands out a shared instance, and initCrash()
 * installs it as the process default. Any exception that is not reported is passed on to the
 * handler it replaced. A report carries the exception message and the total bytes of the data
 * partition, sent through AutoTrace.
 */
package com.platform.usercenter.ac.storage.catch_

import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.database.sqlite.SQLiteDiskIOException
import android.database.sqlite.SQLiteFullException
import android.os.Environment
import android.os.StatFs
import com.platform.usercenter.ac.storage.StorageTechnologyTrace
import com.platform.usercenter.trace.rumtime.AutoTrace

private const val TAG = "AcCatchReport"

private const val ERR_MSG_FULL = "disk is full"

private const val ERR_MSG_JOURNAL = "while compiling: PRAGMA journal_mode"

private const val ERR_MSG_OPEN_FAIL = "Could not open database"

private const val ERR_MSG = "Exception while computing database live data."

class AcCatchReport : Thread.UncaughtExceptionHandler {

    /**
     * Read once when the instance is built, before initCrash can replace it, so it holds whichever
     * handler was active at that moment.
     */
    private val mDefaultHandler: Thread.UncaughtExceptionHandler?
            = Thread.getDefaultUncaughtExceptionHandler()

    companion object {

        @Volatile
        private var INSTANCE: AcCatchReport? = null

        fun get(): AcCatchReport {
            INSTANCE?.let {
                return it
            }
            return synchronized(this) {
                AcCatchReport().also {
                    INSTANCE = it
                }
            }
        }
    }

    private fun getTotalBytesOfInternalStorage(): Long {
        // -100 is returned unchanged when StatFs or the directory lookup throws.
        var totalBytes: Long = -100
        try {
            totalBytes = getTotalBytesOfInternalStorageWithStatFs(StatFs(Environment.getDataDirectory().path))
        } catch (e: Exception) {
        }
        return totalBytes
    }

    private fun getTotalBytesOfInternalStorageWithStatFs(statFs: StatFs): Long = statFs.totalBytes

    /**
     * Returns true only for the three SQLite types whose non-null message contains one of the
     * three markers; e.g. SQLiteFullException("database or disk is full") contains "disk is full"
     * and is reported.
     */
    private fun upload(e: Throwable?): Boolean {
        if (e is SQLiteFullException
            || e is SQLiteDiskIOException
            || e is SQLiteCantOpenDatabaseException
        ) {
            val errMsg = e.message ?: return false
            val isErr =
                errMsg.contains(ERR_MSG_FULL)
                        || errMsg.contains(ERR_MSG_JOURNAL)
                        || errMsg.contains(ERR_MSG_OPEN_FAIL)
            if (isErr) {
                val totalBytes = getTotalBytesOfInternalStorage()
                AutoTrace.get().upload(
                    StorageTechnologyTrace.sqlException(
                        "$errMsg storage $totalBytes, exception ${e.message}",
                        TAG
                    )
                )
                return true
            }
        }
        return false
    }

    fun initCrash() {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * Returning early skips mDefaultHandler, so a reported exception never reaches the previous
     * handler. The SQLite types are RuntimeException subclasses, so they never reach the second
     * branch, and their cause is not examined.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        if (e is SQLiteFullException
            || e is SQLiteDiskIOException
            || e is SQLiteCantOpenDatabaseException
        ) {
            if (upload(e)) {
                return
            }
        } else if (e is RuntimeException) {
            val errMsg = e.message ?: ""
            if (errMsg.contains(ERR_MSG)) {
                val totalBytes = getTotalBytesOfInternalStorage()
                AutoTrace.get().upload(
                    StorageTechnologyTrace.sqlException(
                        "$errMsg storage $totalBytes, exception ${e.message}",
                        TAG
                    )
                )
                return
            }
            // A RuntimeException that wraps a matching SQLite exception is reported through its
            // direct cause; only one level of cause is checked.
            if (e.cause?.let {
                    upload(it)
                } == true) {
                return
            }
        }
        // With no previous handler, nothing further is called for an unreported exception.
        mDefaultHandler?.uncaughtException(t, e)
    }

}
