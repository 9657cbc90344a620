/*
 * Keeps an encrypted copy of the backup JSON in a file on external storage and migrates backups
 * left in two older directories into the current one. Both backUp and hasBackUpData need
 * READ_EXTERNAL_STORAGE; without it, backup reports failure and hasBackUpData reports false.
 * Migration happens only inside hasBackUpData, through moveFile. restore only returns a fixed
 * message, and clean deletes all three backup files.
 */
package com.platform.usercenter.ac.storage.datahandle

import android.Manifest
import android.content.pm.PackageManager
import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat
import com.platform.usercenter.BaseApp
import com.platform.usercenter.ac.storage.utils.FileCopyUtils
import com.platform.usercenter.ac.storage.utils.FileOperation
import com.platform.usercenter.basic.provider.UCCommonXor8Provider
import com.platform.usercenter.tools.Preconditions
import com.platform.usercenter.tools.io.FileUtils
import com.platform.usercenter.tools.log.UCLogUtil
import java.io.File
import java.io.IOException

class ExternalDataSource : IDataSource {
    /**
     * Current backup directory; the old-package build also writes under mClOsPath, while
     * mOldBackPath is used here only for migration and clean.
     */
    private val mBackUpPath = File(HTO_PATH + "/.backup")

    private val mClOsPath = File(COLO_PATH + "/.backup")

    private val mOldBackPath = File(USER_CENTER_PATH + "/.backup")

    private val mBackUpFileName = File(mBackUpPath, ".backup")

    private val mClOsFileName = File(mClOsPath, ".backup")

    private val mUcFileName = File(mOldBackPath, ".backup")

    private val mDataHandle: MyCodeDataHandle by lazy {
        MyCodeDataHandle()
    }

    /**
     * True when this app's package name equals the one the provider reports; that build keeps a
     * second backup copy and keeps its source directories after a migration.
     */
    private fun isOldPkg() = BaseApp.mContext.packageName == UCCommonXor8Provider.getUCPackageName()

    private fun moveFile(sourceFile: File) {
        val context = BaseApp.mContext
        // If no destination is found, HTO_PATH is created and the lookup is tried once more; if it
        // is still null, nothing is copied.
        var destFile = FileOperation.getDestFile(context, HTO_PATH)
        if (destFile == null) {
            FileUtils.makeSureFileExist(HTO_PATH)
            destFile = FileOperation.getDestFile(context, HTO_PATH)
        }

        if (destFile != null && sourceFile.exists()) {
            UCLogUtil.i("ExternalDataSource", "sourceFile = ${sourceFile.absolutePath}")
            UCLogUtil.i("ExternalDataSource", "mDestFile = ${destFile.absolutePath}")
            try {
                FileCopyUtils.copyDirectoryToDirectory(sourceFile, destFile)
            } catch (e: IOException) {
                UCLogUtil.e("ExternalDataSource", "moveFile " + e.message)
                return
            }

            // Only for other packages: removes the copied source and the whole COLO_PATH tree,
            // even when the source was mOldBackPath.
            if (!isOldPkg()) {
                UCLogUtil.i("ExternalDataSource", "isNewPkg = true")
                FileOperation.deleteFile(context, sourceFile)
                val coloPathFile = File(COLO_PATH)
                FileOperation.deleteFile(context, coloPathFile)
                FileUtils.makeSureFileDelete(coloPathFile)
            }
        }
    }

    @WorkerThread
    override fun restore(): RestoreResult {
        return RestoreResult("ExternalDataSource use new way restore ")
    }

    /**
     * 将数据写文件中
     */
    @WorkerThread
    override fun backUp(src: String): BackResult {
        Preconditions.checkNotOnMainThread()
        // 没有外部存储读取权限时，不写入备份文件
        if (ContextCompat.checkSelfPermission(BaseApp.mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return BackResult(false, "external is not granted")
        }
        val encrypt = mDataHandle.encrypt(src) ?: return BackResult(false, "encrypt data is null")
        // Any exception from file writing becomes a failed BackResult carrying its message, so the
        // dispatcher's loop goes on.
        return runCatching {
            if (isOldPkg()) {
                FileUtils.makeSureFileExist(mClOsFileName)
                FileUtils.saveToFile(mClOsFileName, encrypt.byteInputStream())
            }
            FileUtils.makeSureFileExist(mBackUpFileName)
            FileUtils.saveToFile(mBackUpFileName, encrypt.byteInputStream())
            BackResult(true, "ExternalDataSource")
        }.getOrElse {
            BackResult(false, it.message ?: "encrypt data is exception is null")
        }
    }

    /**
     * Always reports CLEAN_SUCCESS, so the dispatcher logs this source as cleaned whatever the
     * deletes did.
     */
    override fun clean(): String {
        Preconditions.checkNotOnMainThread()
        FileUtils.makeSureFileDelete(mBackUpFileName)
        FileUtils.makeSureFileDelete(mClOsFileName)
        FileUtils.makeSureFileDelete(mUcFileName)
        return CLEAN_SUCCESS
    }

    fun hasBackUpData(): Boolean {
        if (ContextCompat.checkSelfPermission(BaseApp.mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
        FileUtils.makeSureFileExist(mBackUpFileName)
        // Only the first matching legacy file is migrated per call, with the mClOsPath copy
        // preferred over the oldest one.
        when {
            mClOsFileName.exists() -> {
                UCLogUtil.i(RESTORE_TAG, "ExternalDataSource movie mClOsFileName to mBackUpFileName")
                moveFile(mClOsPath)
            }
            mUcFileName.exists() -> {//兼容老版的备份数据
                UCLogUtil.i(RESTORE_TAG, "ExternalDataSource movie mUcFileName to mBackUpFileName")
                moveFile(mOldBackPath)
            }
        }

        // Reports true only for a non-empty file; a zero-length file gives false.
        return mBackUpFileName.exists() && mBackUpFileName.length() > 0
    }

    override fun name(): String {
        return "ExternalDataSource"
    }
}
