/*
 * Stores a backup string as a single file in the shared Downloads collection through MediaStore,
 * found again by its fixed relative path. backUp looks up the current entry with
 * queryDatumUriByTitle, deletes it, inserts a fresh entry with createFileDescription and writes
 * the output of mDataHandle.encrypt through the ContentResolver. hasBackUpData reads the entry
 * back only to check that it holds any text, and clean removes every entry in the folder through
 * deleteAll. backUp, clean and hasBackUpData call Preconditions.checkNotOnMainThread and stop
 * early below Android R, while restore only returns a fixed message.
 */
package com.platform.usercenter.ac.storage.datahandle

import android.annotation.TargetApi
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.annotation.WorkerThread
import com.platform.usercenter.BaseApp
import com.platform.usercenter.ac.storage.StorageTechnologyTrace
import com.platform.usercenter.tools.Preconditions
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.trace.rumtime.AutoTrace
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter

private const val TITLE: String = "heytap_backup"

private const val DISPLAY_NAME: String = "heytap_backup"

private const val QUERY_SUCCESS: String = "query_success"

private const val QUERY_FAIL: String = "query_fail"

private const val TAG: String = "PrivateFileDataSource"

class PrivateFileDataSource : IDataSource {

    /**
     * Entries are matched by this path alone, so every file in this Downloads subfolder counts as
     * part of the backup.
     */
    private val mRelativePath = "${Environment.DIRECTORY_DOWNLOADS}/com_heytap_usercenter"
    private val mBackUpResolver: ContentResolver = BaseApp.mContext.contentResolver
    private val mDataHandle by lazy { MyCodeDataHandle() }

    @TargetApi(Build.VERSION_CODES.Q)
    private fun createFileDescription(): ContentValues {
        return ContentValues().apply {
            // DATE_TAKEN is kept in milliseconds, while DATE_ADDED and DATE_MODIFIED are in
            // seconds, hence the division by 1000 on those two.
            put(MediaStore.Downloads.DATE_TAKEN, System.currentTimeMillis())
            put(MediaStore.Downloads.DISPLAY_NAME, DISPLAY_NAME)
            put(MediaStore.Downloads.RELATIVE_PATH, mRelativePath)
            put(MediaStore.Downloads.TITLE, TITLE)
            put(MediaStore.Downloads.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.Downloads.DATE_MODIFIED, System.currentTimeMillis() / 1000)
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun cursorByMedia(): Cursor? {
        val selection = MediaStore.Downloads.RELATIVE_PATH + " =?"
        // The equality match uses the path with a trailing slash, the form MediaStore keeps for
        // RELATIVE_PATH.
        val dirStr = "$mRelativePath/"
        val selectionArgs = arrayOf(dirStr)
        val projection = arrayOf(MediaStore.Downloads._ID)
        return mBackUpResolver.query(
            MediaStore.Downloads.EXTERNAL_CONTENT_URI
            , projection, selection, selectionArgs, null
        )
    }

    @TargetApi(Build.VERSION_CODES.Q)
    private fun queryDatumUriByTitle(isDelete: Boolean): UriResult {
        UCLogUtil.i(TAG, "queryDatumUriByTitle")
        return try {
            cursorByMedia().use {
                // 文件数量大于2，做数据删除
                if (it != null && it.count > 2 && isDelete) {
                    deleteAll()
                    AutoTrace.get().upload(
                        StorageTechnologyTrace.priClean("file size ${it.count}", TAG)
                    )
                    UriResult()
                } else if (it != null && it.moveToFirst()) {
                    val fileId: Long = it.getLong(it.getColumnIndex(MediaStore.Downloads._ID))
                    UCLogUtil.i(TAG, "queryDatumUriByTitle uri is not null fileId:${fileId}")
                    UriResult(
                        QUERY_SUCCESS,
                        ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, fileId)
                    )
                } else {
                    UCLogUtil.i(TAG, "queryDatumUriByTitle uri is null")
                    UriResult()
                }
            }
        } catch (e: Exception) {
            // Exceptions become a failResult starting with "exception", which backUp's else branch
            // returns as its message.
            UCLogUtil.e(TAG, e.message)
            UriResult("exception ${e.message}")
        }
    }

    @WorkerThread
    override fun backUp(src: String): BackResult {
        Preconditions.checkNotOnMainThread()

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return BackResult(false, "android version lower R")
        }
        UCLogUtil.i(TAG, "backUp start")

        if (TextUtils.isEmpty(src)) {
            return BackResult(false, "backUp data is null")
        }
        // Passing true lets the lookup remove every entry first when the folder holds more than
        // two.
        val uriResult: UriResult = queryDatumUriByTitle(true)
        val uri: Uri?

        try {
            when (uriResult.failResult) {
                QUERY_SUCCESS -> {
                    // The old entry is deleted and a new one inserted rather than written over;
                    // the !! relies on QUERY_SUCCESS always coming with a uri from
                    // queryDatumUriByTitle.
                    mBackUpResolver.delete(uriResult.uri!!, null, null)
                    uri = mBackUpResolver.insert(
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                        createFileDescription()
                    )
                }
                QUERY_FAIL -> {
                    uri = mBackUpResolver.insert(
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                        createFileDescription()
                    )
                    if (uri == null) {
                        return BackResult(false, "insert uri is null")
                    }
                }
                else -> {
                    // Any other failResult, such as an exception text from the lookup, ends the
                    // backup with that text as the message.
                    return BackResult(false, uriResult.failResult)
                }
            }
        } catch (e: Exception) {
            return BackResult(false, e.message ?: "query uri exception")
        }
        // Needed for the QUERY_SUCCESS branch, whose insert result is not checked inside the when.
        if (uri == null) {
            return BackResult(false, "uri is null")
        }
        // A null result returns before the stream is opened, so the newly inserted entry is left
        // without content.
        val encryptData = mDataHandle.encrypt(src) ?: return BackResult(false, "encrypt data is null")
        // Any failure opening or writing the stream becomes a failed BackResult carrying its
        // message; on success the message is TAG.
        return kotlin.runCatching {
            mBackUpResolver.openOutputStream(uri).use {
                BufferedWriter(OutputStreamWriter(BufferedOutputStream(it))).use {
                    it.write(encryptData)
                    it.flush()
                    BackResult(true, TAG)
                }
            }
        }.getOrElse {
            BackResult(false, it.message ?: "backup fail:")
        }
    }

    @WorkerThread
    override fun clean(): String {
        Preconditions.checkNotOnMainThread()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return "restore android version lower R"
        }
        return deleteAll()
    }

    @TargetApi(Build.VERSION_CODES.Q)
    private fun deleteAll(): String {
        try {
            // The early returns inside use still close the cursor because use is inline; a null
            // cursor skips the block and yields "clean fail:".
            cursorByMedia()?.use {
                if (it.count == 0) {
                    return "delete uri is null"
                }
                // Ids are collected first and deleted after the loop, so no deletion runs while
                // the cursor is still being walked.
                val listUri = mutableListOf<Uri>()
                while (it.moveToNext()) {
                    val fileId: Long = it.getLong(it.getColumnIndex(MediaStore.Downloads._ID))
                    UCLogUtil.i(TAG, "fileId is $fileId")
                    val uri = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, fileId)
                    listUri.add(uri)
                }
                listUri.forEach {
                    mBackUpResolver.delete(it, null, null)
                }
                return "clean success"
            }
        } catch (e: Exception) {
            return "delete is exception ${e.message}"
        }
        return "clean fail:"
    }

    fun hasBackUpData(): Boolean {
        Preconditions.checkNotOnMainThread()

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return false
        }

        val uriResult: UriResult = queryDatumUriByTitle(false)

        // A missing entry or a failed lookup leaves no uri, which counts as having no backup.
        val uri: Uri = uriResult.uri ?: return false

        return kotlin.runCatching {
            mBackUpResolver.openInputStream(uri).use {
                BufferedReader(InputStreamReader(BufferedInputStream(it))).use {
                    val content = StringBuilder()
                    var line: String?
                    while (it.readLine().also { line = it } != null) {
                        content.append(line)
                    }
                    content.isNotEmpty()
                }
            }
        }.getOrElse {
            false
        }

    }

    @WorkerThread
    override fun restore(): RestoreResult {
        // This source never returns restored data, only this message.
        return RestoreResult("$TAG use new way restore ")
    }

    override fun name(): String {
        return TAG
    }
}
