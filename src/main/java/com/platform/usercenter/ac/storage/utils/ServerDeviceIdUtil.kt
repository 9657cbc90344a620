/*
 * Keeps a server-issued device ID in two places, shared preferences and a hidden file on external
 * storage, and hands it back URL-encoded. Saving writes both copies. Reading prefers preferences,
 * falls back to the file, and copies a non-empty file value back into preferences so later reads
 * skip the file. Read values are trimmed of leading and trailing characters with codes up to 32
 * and of all newlines before encoding. Failures are logged and give an empty string or null
 * instead of throwing.
 */
package com.platform.usercenter.ac.storage.utils

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.platform.usercenter.BaseApp
import com.platform.usercenter.tools.io.FileUtils
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper
import java.io.ByteArrayInputStream
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object ServerDeviceIdUtil {

    /**
     * sp中存储设备号的key
     */
    private const val SP_KEY_DEVICE_ID = "sp_key_deviceid"
    private const val TAG = "AcDeviceIdUtil"

    /**
     * 设备号配置的文件路径
     */
    private val DEVICE_ID_CONFIG_FILE_PATH =
        (Environment.getExternalStorageDirectory().toString() + "/ColorOS/.UserCenter/.backup/"
                + ".DeviceId")

    /**
     * 获取服务端URL编码后的DeviceId
     * @return URLEncoder.encode(deviceId, "UTF-8")
     */
    fun deviceIdByUrlEncode(): String {
        val deviceId = deviceId()
        // An empty ID is returned as "" without encoding, so callers cannot tell "missing" from
        // "encode failed".
        return if (TextUtils.isEmpty(deviceId)) {
            ""
        } else try {
            URLEncoder.encode(deviceId, UTF_8)
        } catch (e: UnsupportedEncodingException) {
            UCLogUtil.e(TAG, "URLEncoder.encode device id failed = ${e.message}")
            ""
        }
    }

    /**
     * 对传入的设备号做URL编码
     */
    fun parseDeviceIdByUrlEncode(serverDeviceId: String): String? {
        // Unlike deviceIdByUrlEncode, empty input and encoding failure both give null here rather
        // than "".
        if (TextUtils.isEmpty(serverDeviceId)) return null
        return try {
            URLEncoder.encode(serverDeviceId, UTF_8)
        } catch (e: UnsupportedEncodingException) {
            UCLogUtil.e(TAG, "parseDeviceIdByUrlEncode device id failed = ${e.message}")
            null
        }
    }

    /**
     * 获取服务端存储的deviceId, 优先存储在SharedPreferences里，如果SharedPreferences没有则从文件获取
     */
    private fun deviceId(): String {
        var deviceId = ""
        try {
            // The key is the decimal string of the constant's hashCode, not the constant itself,
            // so any other reader must derive the key the same way.
            deviceId = SPreferenceCommonHelper.getString(
                BaseApp.mContext,
                SP_KEY_DEVICE_ID.hashCode().toString(),
                ""
            )
            if (!TextUtils.isEmpty(deviceId)) {
                return parseDeviceId(deviceId)
            }
            //如果不存在就从文件中获取;
            if (!FileUtils.isFileExists(DEVICE_ID_CONFIG_FILE_PATH)) {
                // Here deviceId is still the empty preference value, so the result is "".
                return deviceId
            }
            deviceId = FileUtils.readStringFromFile(DEVICE_ID_CONFIG_FILE_PATH)
            if (!TextUtils.isEmpty(deviceId)) {
                UCLogUtil.e(TAG, "file read deviceId is not null")
                // The file value is copied back untrimmed; it is trimmed again on every later
                // read.
                SPreferenceCommonHelper.setString(
                    BaseApp.mContext,
                    SP_KEY_DEVICE_ID.hashCode().toString(),
                    deviceId
                )
                return parseDeviceId(deviceId)
            }
            return deviceId
        } catch (e: Exception) {
            UCLogUtil.e(TAG, "getDeviceId device id failed = ${e.message}")
            // Returns the last value assigned, which can be the raw file text if the failure came
            // after the read.
            return deviceId
        }
    }

    /**
     * 对DeviceId做一些处理. 如删除空格换行之类等
     */
    private fun parseDeviceId(deviceId: String): String {
        UCLogUtil.i("getDeviceId device id is not null")
        // Two-phase trim: first st moves right past characters with code <= 32, then end moves
        // left the same way. For "  ab\n", st=2 and end=3, giving "ab". For "", end=-1, the loop
        // is skipped and the result is "".
        var st = 0
        var end = deviceId.length - 1
        var hasTrim = false
        while (st <= end) {
            val index = if (!hasTrim) st else end
            val match = deviceId[index].toInt() <= 32
            if (!hasTrim) {
                if (!match) hasTrim = true
                else st++
            } else {
                if (match) end--
                else break
            }
        }
        // Newlines inside the value are also removed, so "a\nb" becomes "ab".
        return (deviceId.subSequence(st, end + 1).toString()).replace("\n", "")
    }

    /**
     * 保存服务端的DeviceId
     *
     * @param context  context
     * @param deviceId deviceId
     */
    fun saveDeviceId(context: Context, deviceId: String) {
        if (TextUtils.isEmpty(deviceId)) {
            UCLogUtil.e(TAG, "save deviceId error")
            return
        }
        try {
            // Preferences are written before the file, so a failing file write still leaves the
            // preference copy set.
            SPreferenceCommonHelper.setString(
                context,
                SP_KEY_DEVICE_ID.hashCode().toString(),
                deviceId
            )
            // The file is written only when makeSureFileExist reports success.
            if (FileUtils.makeSureFileExist(DEVICE_ID_CONFIG_FILE_PATH)) {
                FileUtils.saveToFile(
                    File(DEVICE_ID_CONFIG_FILE_PATH),
                    ByteArrayInputStream(deviceId.toByteArray(Charsets.UTF_8))
                )
            }
        } catch (e: Exception) {
            UCLogUtil.e(TAG, "DeviceIdUtil saveDeviceId exception:${e.message}")
        }
    }

    /**
     * UTF-8
     */
    private const val UTF_8 = "UTF-8"
}
