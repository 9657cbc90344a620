/*
 * Picks the Context to use for storage and checks the calling thread. On API 24 and above, a
 * device whose crypto type system property reads "file" gets the device-protected storage Context;
 * any other device gets the context passed in.
 */
package app.net

import android.content.Context
import android.os.Build
import android.os.Looper

/**
 * 通用辅助类
 *
 */
object CommonUtil {
    private var tag = "CommonUtil"
    // ro.crypto.type 为 file 时表示文件级加密（FBE）设备
    private var cryptoTypeProperty: String = "ro.crypto.type"
    private var fileEncryptionType = "file"

    /**
     * 获取应用安全存储[Context]：API 24 及以上的文件级加密设备返回 DE 安全存储[Context];
     * 反之返回原 context.
     */
    fun getDeviceProtectedContext(context: Context): Context {
        val versionCode = Build.VERSION.SDK_INT
        logger.d(tag, "currentBuildVersion is $versionCode, isFBEVersion:${isFileBasedEncryption()}")
        // The SDK check runs first, so createDeviceProtectedStorageContext, which needs API 24, is
        // never reached on older releases.
        return if (versionCode >= Build.VERSION_CODES.N && isFileBasedEncryption()) {
            context.createDeviceProtectedStorageContext()
        } else {
            context
        }
    }

    /**
     * 是否为 FBE（文件级密钥）加密存储设备
     */
    private fun isFileBasedEncryption(): Boolean {
        return (fileEncryptionType == ConfigStore.getSystemProperty(cryptoTypeProperty))
    }

    /**
     * 当前是主线程
     */
    fun isMainThread(): Boolean {
        // True only when the calling thread's Looper is the main Looper; a thread with no Looper
        // gets null here and so returns false.
        return Looper.getMainLooper() == Looper.myLooper()
    }
}
