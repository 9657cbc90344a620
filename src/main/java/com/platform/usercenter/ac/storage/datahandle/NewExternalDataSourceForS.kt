/*
 * Keeps a single backup file in a fixed system directory, gated on a custom permission rather than
 * on storage access. Unlike NewExternalDataSource, backUp writes src as given with no encryption
 * step. Restore parses the text it reads straight through Transforms.transform2DecryptResult, so
 * both sides handle the same unencrypted form. Failures come back as result objects, never as
 * exceptions.
 */
package com.platform.usercenter.ac.storage.datahandle

import android.content.pm.PackageManager
import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat
import com.platform.usercenter.BaseApp
import com.platform.usercenter.tools.Preconditions
import com.platform.usercenter.tools.io.FileUtils
import java.io.File

class NewExternalDataSourceForS : IDataSource {

    /**
     * Built on first use; this one path is the only file that backUp, restore and clean write,
     * read or delete.
     */
    private val mBackUpFileName: File by lazy {
        File("/data/oplus/os/usercenter", ".newbackup")
    }

    @WorkerThread
    override fun backUp(src: String): BackResult {
        Preconditions.checkNotOnMainThread()
        if (ContextCompat.checkSelfPermission(
                BaseApp.mContext, "oplus.permission.DATA_RESERVE"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return BackResult(false, "custom permission is not granted")
        }
        // Any error while creating or writing the file becomes a failed BackResult carrying the
        // exception message.
        return try {
            FileUtils.makeSureFileExist(mBackUpFileName)
            FileUtils.saveToFile(mBackUpFileName, src.toByteArray().inputStream())
            BackResult(true, name())
        } catch (ex: Throwable) {
            BackResult(false, ex.message ?: "encrypt data is exception is null")
        }
    }

    /**
     * Deletes the file and reports success regardless of the outcome.
     */
    override fun clean(): String {
        Preconditions.checkNotOnMainThread()
        FileUtils.makeSureFileDelete(mBackUpFileName)
        return "clean success"
    }

    @WorkerThread
    override fun restore(): RestoreResult {
        Preconditions.checkNotOnMainThread()
        if (ContextCompat.checkSelfPermission(
                BaseApp.mContext, "oplus.permission.DATA_RESERVE"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return RestoreResult("custom permission is not granted")
        }
        FileUtils.makeSureFileExist(mBackUpFileName)
        return if (!mBackUpFileName.exists()) {
            RestoreResult("backup file is not exist")
        } else {
            val path = mBackUpFileName.path
            try {
                val readStringFromFile = FileUtils.readStringFromFile(path!!)
                val decryptResult = Transforms.transform2DecryptResult(readStringFromFile)
                // A null transformData signals a parse failure, and its failResult is returned
                // instead.
                decryptResult.transformData ?: return RestoreResult(decryptResult.failResult)
                RestoreResult(name(), decryptResult.transformData)
            } catch (ex: Throwable) {
                RestoreResult(ex.message ?: "restore fail:")
            }
        }
    }

    override fun name(): String {
        return "NewExternalDataSourceForS"
    }
}
