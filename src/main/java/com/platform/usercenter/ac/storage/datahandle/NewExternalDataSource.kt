/*
 * Backs up a string to a hidden file on shared storage and restores it, encrypting with
 * NewMyCodeDataHandle on the way out and decrypting on the way back. Both backUp and restore
 * refuse the main thread, and they report a missing permission or any thrown error as a failed
 * result. Before reading, restore uses moveFile to copy a backup found under an older directory
 * into the HTO_PATH destination.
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

/**
 * @Description: provide for external data source
 * 此数据源是获取本地文件的。
 *
 */
class NewExternalDataSource : IDataSource {
    /**
     * Each directory is a root from NewExternalDataSourceKt plus /.backup, and each file is that
     * directory's .newbackup entry; the second and third serve as migration sources.
     */
    private val mBackUpPath = File(HTO_PATH + "/.backup")
    private val mClOsPath = File(COLO_PATH + "/.backup")
    private val mOldBackPath = File(USER_CENTER_PATH + "/.backup")
    private val mBackUpFileName = File(mBackUpPath, ".newbackup")
    private val mClOsFileName = File(mClOsPath, ".newbackup")
    private val mUcFileName = File(mOldBackPath, ".newbackup")
    private val mDataHandle by lazy {
        NewMyCodeDataHandle()
    }

    /**
     * UC
     */
    private fun isOldPkg():Boolean {
        // When this is true, backUp also writes the COLO_PATH copy and moveFile keeps its source.
        return BaseApp.mContext.packageName == UCCommonXor8Provider.getUCPackageName()
    }

    /**
     * Copies the sourceFile directory into the HTO_PATH destination, creating that path and
     * resolving again if the first lookup returns null; an IOException returns before any
     * deletion, so a failed copy never removes the source.
     */
    private fun moveFile(sourceFile: File) {
        val context = BaseApp.mContext
        var destFile = FileOperation.getDestFile(context, HTO_PATH)
        if (destFile == null) {
            FileUtils.makeSureFileExist(HTO_PATH)
            destFile = FileOperation.getDestFile(context, HTO_PATH)
        }
        if (destFile != null && sourceFile.exists()) {
            UCLogUtil.i("NewExternalDataSource", "sourceFile = ${sourceFile.absolutePath}")
            UCLogUtil.i("NewExternalDataSource", "mDestFile = ${destFile.absolutePath}")
            try {
                FileCopyUtils.copyDirectoryToDirectory(sourceFile, destFile)
            } catch (e: IOException) {
                UCLogUtil.e("NewExternalDataSource", "moveFile ${e.message}")
                return
            }
            // For any other package, the source and the whole COLO_PATH directory are then
            // deleted.
            if (!isOldPkg()) {
                UCLogUtil.i("NewExternalDataSource", "isNewPkg = true")
                FileOperation.deleteFile(context, sourceFile)
                val coloPathFile = File(COLO_PATH)
                FileOperation.deleteFile(context, coloPathFile)
                FileUtils.makeSureFileDelete(coloPathFile)
            }
        }
    }

    @WorkerThread
    override fun backUp(src: String): BackResult {
        Preconditions.checkNotOnMainThread()
        if (ContextCompat.checkSelfPermission(BaseApp.mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            return BackResult(false, "external is not granted")
        // A null from encrypt means MyCoder threw, and no file is touched.
        val encrypt = mDataHandle.encrypt(src) ?: return BackResult(false, "encrypt data is null")
        return try {
            // 先做老包名的向后兼容
            if (isOldPkg()) {
                // This copy is written first, so a failure here also skips the main file.
                FileUtils.makeSureFileExist(mClOsFileName)
                FileUtils.saveToFile(mClOsFileName, encrypt.toByteArray().inputStream())
            }
            FileUtils.makeSureFileExist(mBackUpFileName)
            FileUtils.saveToFile(mBackUpFileName, encrypt.toByteArray().inputStream())
            BackResult(true, name())
        } catch (ex: Throwable) {
            BackResult(false, ex.message ?: "encrypt data is exception is null")
        }
    }

    /**
     * Removes all three .newbackup files, including the UserCenter one that backUp never writes,
     * and returns success without checking whether the deletes worked.
     */
    override fun clean(): String {
        Preconditions.checkNotOnMainThread()
        FileUtils.makeSureFileDelete(mBackUpFileName)
        FileUtils.makeSureFileDelete(mClOsFileName)
        FileUtils.makeSureFileDelete(mUcFileName)
        return "clean success"
    }

    @WorkerThread
    override fun restore(): RestoreResult {
        Preconditions.checkNotOnMainThread()
        if (ContextCompat.checkSelfPermission(BaseApp.mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            return RestoreResult("restore external is not granted")
        FileUtils.makeSureFileExist(mBackUpFileName)
        // 开始数据恢复
        // 先判断我包名的文件是否存在，
        // 如果不存在在判断另一个，
        // 如果老包名的路径存在，执行移植任务
        if (mClOsFileName.exists()) {
            UCLogUtil.i("dispatch_restore", "NewExternalDataSource movie mClOsFileName to mBackUpFileName")
            // The COLO_PATH backup takes priority; the UserCenter one is moved only when the first
            // is absent.
            moveFile(mClOsPath)
        } else if (mUcFileName.exists()) {
            UCLogUtil.i("dispatch_restore", "NewExternalDataSource movie mUcFileName to mBackUpFileName")
            moveFile(mOldBackPath)
        }
        // 移植任务就位后判断文件是否存在
        return if (!mBackUpFileName.exists()) {
            RestoreResult("backup file is not exist")
        } else {
            val path = mBackUpFileName.path
            return try {
                val readStringFromFile = FileUtils.readStringFromFile(path!!)
                // An empty file becomes null, so decrypt returns its null-data failure rather than
                // decoding nothing.
                val decryptResult = mDataHandle.decrypt(readStringFromFile.ifEmpty { null })
                // A null transformData marks a failed decrypt, and its failResult becomes the
                // restore message.
                decryptResult.transformData ?: return RestoreResult(decryptResult.failResult)
                RestoreResult(name(), decryptResult.transformData)
            } catch (ex: Throwable) {
                RestoreResult(ex.message ?: "restore fail:")
            }
        }
    }

    override fun name(): String {
        return "NewExternalDataSource"
    }
}
