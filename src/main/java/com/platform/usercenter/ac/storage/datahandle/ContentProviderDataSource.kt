/*
 * Restores account data by asking another app's content provider, through ContentResolver.call,
 * for its user_tb and second_tb tables as JSON array strings. The two arrays are wrapped in one
 * JSON object and decrypted by OtaRoomDataHandle. Only after a successful decrypt is the provider
 * asked to delete its data, so the delete call is skipped on any failure. Backup and clean defer
 * to the IDataSource defaults.
 */
package com.platform.usercenter.ac.storage.datahandle

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import androidx.annotation.WorkerThread

import com.platform.usercenter.BaseApp
import com.platform.usercenter.tools.log.UCLogUtil

import org.json.JSONArray
import org.json.JSONObject

private const val TAG = "ContentProviderDataSource"

class ContentProviderDataSource : IDataSource {
    private val OPLUS_USERCENTER_CONTENT_URI: String = "content://com.oplus.usercenter.provider"

    private val mResolver: ContentResolver by lazy {
        BaseApp.mContext.contentResolver
    }

    private val mOtaRoomDataHandle: OtaRoomDataHandle by lazy {
        OtaRoomDataHandle()
    }

    /**
     * Failures are logged and swallowed, so a restore that has already decrypted still reports
     * success.
     */
    private fun deleteContentProviderData() {
        try {
            UCLogUtil.i(TAG, "restore call del_method ")
            val del_method = "del_method"
            mResolver.call(Uri.parse(OPLUS_USERCENTER_CONTENT_URI), del_method, "", null)
        } catch (e: Exception) {
            UCLogUtil.e(TAG, "restore call del_method exception ")
        }
    }

    /**
     * Both tables must be non-empty strings. A null Bundle, whether from an exception or a null
     * return, or a missing or empty key gives a failure result. Text that is not a valid JSON
     * array makes the JSONArray constructor throw out of this method.
     */
    private fun restoreFromContentProvider(): OtaRestoreResult {
        var result: Bundle? = null
        try {
            UCLogUtil.i(TAG, "restore call recovery_method ")
            val recovery_method = "recovery_method"
            result = mResolver.call(Uri.parse(OPLUS_USERCENTER_CONTENT_URI), recovery_method, "", null)
        } catch (e: Exception) {
            UCLogUtil.e(TAG, "restore call recovery_method exception = " + e.message)
        }
        if (result == null) {
            return OtaRestoreResult(false, "restore from call result null ")
        }
        val user_tb = result.getString("user_tb")
        val second_tb = result.getString("second_tb")
        if (!TextUtils.isEmpty(user_tb) && !TextUtils.isEmpty(second_tb)) {
            val jsonObject = JSONObject()
            jsonObject.put("user_tb", JSONArray(user_tb))
            jsonObject.put("second_tb", JSONArray(second_tb))
            return OtaRestoreResult(restoreData = jsonObject.toString())
        } else {
            UCLogUtil.i(TAG, "restore data null,do need restore ")
            return OtaRestoreResult(false, "restore data null")
        }
    }

    @WorkerThread
    override fun backUp(src: String): BackResult {
        return super.backUp(src)
    }

    @WorkerThread
    override fun clean(): String {
        return super.clean()
    }

    override fun restore(): RestoreResult {
        UCLogUtil.i(TAG, "restore start")
        val restoreResult = restoreFromContentProvider()
        if (!restoreResult.result) {
            return RestoreResult(restoreResult.resultMsg)
        }
        // decrypt receives the combined {"user_tb":[...],"second_tb":[...]} string.
        val decrypt = mOtaRoomDataHandle.decrypt(restoreResult.restoreData)
        return decrypt.transformData?.let {
            // Deletion happens only on this success path.
            deleteContentProviderData()
            RestoreResult("restore success", it)
        } ?: RestoreResult(decrypt.failResult)
    }

    override fun name(): String {
        return TAG
    }
}
