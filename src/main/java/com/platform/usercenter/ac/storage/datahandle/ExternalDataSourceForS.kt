/*
 * Encrypts a string with MyCodeDataHandle and writes it to a fixed backup file under DIR, but only
 * when CUSTOM_PERMISSION is granted. backUp, clean and hasBackUpData all work on the same lazily
 * built File, and each checks that it is running off the main thread. restore reads nothing and
 * returns only a message. Encryption failures and write exceptions come back as a failed
 * BackResult; they are not thrown.
 */
package com.platform.usercenter.ac.storage.datahandle

import android.content.pm.PackageManager
import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat
import com.platform.usercenter.BaseApp
import com.platform.usercenter.tools.Preconditions
import com.platform.usercenter.tools.io.FileUtils
import java.io.ByteArrayInputStream
import java.io.File

private const val BACKUP_FILE_NAME = ".backup"
private const val TAG = "ExternalDataSourceForS"
private const val DIR: String = "/data/oplus/os/usercenter"
private const val CUSTOM_PERMISSION: String = "oplus.permission.DATA_RESERVE"

class ExternalDataSourceForS : IDataSource {

    /**
     * Created on first use and then reused, so the serial number it caches carries over to later
     * backups.
     */
    private val mDataHandle: MyCodeDataHandle by lazy {
        MyCodeDataHandle()
    }

    /**
     * Resolves to DIR plus "/.backup".
     */
    private val mBackUpFileName: File by lazy {
        File(DIR, BACKUP_FILE_NAME)
    }

    @WorkerThread
    override fun backUp(src: String): BackResult {
        Preconditions.checkNotOnMainThread()
        // Without the permission, nothing is encrypted or written, and the failure message says
        // so.
        if (ContextCompat.checkSelfPermission(
                BaseApp.mContext,
                CUSTOM_PERMISSION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return BackResult(false, "custom permission is not granted")
        }
        // MyCodeDataHandle returns null when encryption throws, so that case also ends in a failed
        // result.
        val encrypt = mDataHandle.encrypt(src) ?: return BackResult(false, "encrypt data is null")
        return try {
            FileUtils.makeSureFileExist(mBackUpFileName)
            // Kotlin's toByteArray() encodes the encrypted text as UTF-8 before it is saved.
            val byteArrayInputStream = ByteArrayInputStream(encrypt.toByteArray())
            FileUtils.saveToFile(mBackUpFileName, byteArrayInputStream)
            BackResult(true, TAG)
        } catch (e: Throwable) {
            // Catches any Throwable, errors included, and uses a fixed message when the exception
            // carries none.
            BackResult(false, e.message ?: "encrypt data is exception is null")
        }
    }

    /**
     * Returns no data, so ExternalDataSourceWrapper restores from the other sources and uses this
     * class only as a gate.
     */
    @WorkerThread
    override fun restore(): RestoreResult {
        // 不再处理
        return RestoreResult("$TAG use new way restore ")
    }

    override fun clean(): String {
        Preconditions.checkNotOnMainThread()
        // Needs no permission check and reports success whatever the delete did.
        FileUtils.makeSureFileDelete(mBackUpFileName)
        return "clean success"

    }

    /**
     * True only when the permission is granted and the backup file exists with a non-zero length,
     * so an empty file counts as no backup.
     */
    fun hasBackUpData(): Boolean {
        Preconditions.checkNotOnMainThread()
        if (ContextCompat.checkSelfPermission(
                BaseApp.mContext,
                CUSTOM_PERMISSION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        FileUtils.makeSureFileExist(mBackUpFileName)
        if (!mBackUpFileName.exists() || mBackUpFileName.length() == 0L) {
            return false
        }
        return true
    }

    override fun name(): String {
        return TAG
    }
}
