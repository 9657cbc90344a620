/*
 * Keeps one encrypted text backup as a MediaStore Downloads entry in a fixed folder, and works
 * only on Android R and later, off the main thread. backUp looks up rows in that folder through
 * queryDatumUriByTitle and deletes the row it finds, or every row when there are more than two. It
 * then inserts a new row described by createFileDescription and writes the text encrypted by
 * NewMyCodeDataHandle into it. restore reads the first matching row as lines, joins them and
 * decrypts the result, and clean removes every row through deleteAll. Outcomes come back as status
 * strings or result objects rather than as thrown exceptions.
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

/**
 * backUp compares UriResult.failResult with these values to choose between replacing an existing
 * entry and inserting the first one.
 */
private const val QUERY_SUCCESS = "query_success"
private const val QUERY_FAIL = "query_fail"
/**
 * Every backup gets the same display name and title, so rows differ only by their _ID.
 */
private const val DISPLAY_NAME = "new_example_backup"
private const val TITLE = "new_example_backup"
private const val TAG = "NewPrivateFileDataSource"

class NewPrivateFileDataSource : IDataSource {

    /**
     * Rows are matched by this folder, not by name, so any file placed in it counts as a backup
     * row.
     */
    private val mRelativePath = Environment.DIRECTORY_DOWNLOADS + "/com_heytap_usercenter_new"
    private val mBackUpResolver: ContentResolver = BaseApp.mContext.contentResolver

    /**
     * 数据处理
     */
    private val mDataHandle: NewMyCodeDataHandle by lazy {
        // Built on first use, at the first encrypt or decrypt call.
        NewMyCodeDataHandle()
    }


    /**
     * 创建文件描述
     */
    @TargetApi(Build.VERSION_CODES.Q)
    private fun createFileDescription(): ContentValues {
        // DATE_TAKEN is stored in milliseconds, while DATE_ADDED and DATE_MODIFIED below are
        // stored in seconds: 5,250 ms becomes 5,250 and 5.
        val currentTime: Long = System.currentTimeMillis()
        val values = ContentValues()
        values.put(MediaStore.Downloads.DATE_TAKEN, currentTime)
        values.put(MediaStore.Downloads.DISPLAY_NAME, DISPLAY_NAME)
        values.put(MediaStore.Downloads.RELATIVE_PATH, mRelativePath)
        values.put(MediaStore.Downloads.TITLE, TITLE)
        values.put(MediaStore.Downloads.DATE_ADDED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.Downloads.DATE_MODIFIED, System.currentTimeMillis() / 1000)
        return values
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun cursorByMedia(): Cursor? {
        val uri: Uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
        val selection: String = MediaStore.Downloads.RELATIVE_PATH + " =?"
        // Stored relative paths end with a slash, so the folder is queried with one appended to
        // get an exact match.
        val args = arrayOf("$mRelativePath/")
        val querySelection = arrayOf(MediaStore.Downloads._ID)
        // Only _ID is fetched, and callers rebuild each content Uri from it. deleteAll treats a
        // null cursor as a failure, and queryDatumUriByTitle treats it as no entry.
        return mBackUpResolver.query(uri, querySelection, selection, args, null)
    }

    @TargetApi(Build.VERSION_CODES.Q)
    private fun deleteAll(): String {
        return try {
            // Returns a status string instead of throwing. An empty folder gives "delete uri is
            // null" and no delete is made.
            val cursor = cursorByMedia()
            if (cursor == null) {
                "clean fail:"
            } else {
                cursor.use {
                    if (it.count == 0) {
                        return "delete uri is null"
                    }
                    // All ids are collected first and deleted after the loop, so no row is removed
                    // while the cursor is still walking the rows.
                    val uris = mutableListOf<Uri>()
                    while (it.moveToNext()) {
                        val fileId = it.getLong(it.getColumnIndex(MediaStore.Downloads._ID))
                        UCLogUtil.i(TAG, "fileId is $fileId")
                        val deleteUri = ContentUris.withAppendedId(
                            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                            fileId
                        )
                        uris.add(deleteUri)
                    }
                    uris.forEach { uri ->
                        mBackUpResolver.delete(uri, null, null)
                    }
                    "clean success"
                }
            }
        } catch (e: Exception) {
            "delete is exception ${e.message}"
        }
    }

    @TargetApi(Build.VERSION_CODES.Q)
    private fun queryDatumUriByTitle(deleteExcessFile: Boolean): UriResult {
        UCLogUtil.i(TAG, "queryDatumUriByTitle")
        return try {
            // With more than two rows, say three, and deleteExcessFile set, every row is deleted,
            // a trace is uploaded and an empty UriResult comes back. Otherwise the first row's id
            // becomes the Uri. Exceptions become a UriResult that carries the message.
            cursorByMedia()
                ?.use { cursor ->
                    if (cursor.count > 2 && deleteExcessFile) {
                        // 异常情况回滚
                        deleteAll()
                        AutoTrace.get().upload(
                            StorageTechnologyTrace.priClean(
                                "file size ${cursor.count}",
                                TAG
                            )
                        )
                        UriResult()
                    } else if (cursor.moveToFirst()) {
                        val fileId: Long =
                            cursor.getLong(cursor.getColumnIndex(MediaStore.Downloads._ID))
                        UCLogUtil.i(TAG, "queryDatumUriByTitle uri is not null fileId:$fileId")
                        val uri = ContentUris.withAppendedId(
                            MediaStore.Downloads.EXTERNAL_CONTENT_URI, fileId
                        )
                        UriResult(QUERY_SUCCESS, uri)
                    } else {
                        UCLogUtil.i(TAG, "queryDatumUriByTitle uri is null")
                        UriResult()
                    }
                }
                ?: run {
                    UCLogUtil.i(TAG, "queryDatumUriByTitle uri is null")
                    UriResult()
                }
        } catch (e: Exception) {
            UCLogUtil.e(TAG, e.message)
            UriResult("exception ${e.message}")
        }
    }

    @WorkerThread
    override fun backUp(src: String): BackResult {
        // Guards against main-thread use, since the ContentResolver calls below run synchronously.
        Preconditions.checkNotOnMainThread();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return BackResult(false, "android version lower R")
        }
        UCLogUtil.i(TAG, "backUp start")
        if (TextUtils.isEmpty(src)) {
            return BackResult(false, "backUp data is null")
        }
        // Passing true allows the folder to be cleared when it holds more than two rows.
        val queryResult = queryDatumUriByTitle(true)
        val uri = try {
            when (queryResult.failResult) {
                QUERY_SUCCESS -> {
                    // The old row is deleted before the new one is inserted, so a successful
                    // replacement leaves only the new row in place of the one found.
                    mBackUpResolver.delete(queryResult.uri!!, null, null)
                    mBackUpResolver.insert(
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                        createFileDescription()
                    )
                        ?: return BackResult(false, "uri is null")
                }
                QUERY_FAIL -> {
                    mBackUpResolver.insert(
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                        createFileDescription()
                    ) ?: return BackResult(false, "insert uri is null")
                }
                else -> {
                    // Any other status, such as an exception message from the query, is returned
                    // unchanged as the failure reason.
                    return BackResult(false, queryResult.failResult)
                }
            }
        } catch (e: Exception) {
            return BackResult(false, e.message ?: "query uri exception")
        }
        // Encryption runs once the target row exists. A null result ends the backup with a
        // failure.
        val encrypt = mDataHandle.encrypt(src) ?: return BackResult(false, "encrypt data is null")
        // Write errors, including a failing openOutputStream, are caught and turned into a failed
        // BackResult that carries the message.
        return kotlin.runCatching {
            mBackUpResolver.openOutputStream(uri).use { output ->
                BufferedWriter(OutputStreamWriter(BufferedOutputStream(output))).use { bw ->
                    bw.write(encrypt)
                    bw.flush()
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
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            "restore android version lower R"
        } else {
            // Deletes every row in the folder, not only the backup row.
            deleteAll()
        }
    }

    @WorkerThread
    override fun restore(): RestoreResult {
        Preconditions.checkNotOnMainThread()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return RestoreResult("restore android version lower R")
        }
        // Passing false leaves extra rows in place, so restore reads the first row even when
        // several exist.
        val queryResult = queryDatumUriByTitle(false)
        val uri = queryResult.uri ?: return RestoreResult(queryResult.failResult)
        // Any read or decrypt exception becomes a RestoreResult whose text includes the
        // exception's string form.
        return kotlin.runCatching {
            mBackUpResolver.openInputStream(uri).use { input ->
                BufferedReader(InputStreamReader(BufferedInputStream(input))).use { bw ->
                    val builder = StringBuilder()
                    var line: String?
                    while (bw.readLine().also { line = it } != null) {
                        line?.run {
                            builder.append(this)
                        }
                    }
                    // An empty entry is reported without calling decrypt.
                    if (builder.isEmpty()) {
                        return@use RestoreResult("input stream date is empty")
                    }
                    // A null transformData means decryption gave no data, and its failResult
                    // becomes the reason.
                    val dataResult = mDataHandle.decrypt(builder.toString())
                    dataResult.transformData?.let {
                        RestoreResult("restore success", it)
                    }
                        ?: RestoreResult(dataResult.failResult)
                }
            }
        }.getOrElse { e ->
            e.message?.let { RestoreResult("exception msg is $e") }
                ?: RestoreResult("exception msg is null")
        }
    }

    /**
     * Returns the same tag that is used in the logs and as the success text in backUp.
     */
    override fun name(): String {
        return TAG
    }
}
