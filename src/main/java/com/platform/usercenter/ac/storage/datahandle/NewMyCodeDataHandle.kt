/*
 * Encrypts and decrypts backup text with MyCoder using the key mNum, then hands the decrypted text
 * to Transforms for parsing. Both calls refuse the main thread. On failure, encrypt logs and
 * returns null while decrypt returns a failure result, so callers never see a crypto exception.
 */
package com.platform.usercenter.ac.storage.datahandle

import androidx.annotation.WorkerThread
import com.platform.usercenter.ac.support.security.MyCoder
import com.platform.usercenter.tools.Preconditions
import com.platform.usercenter.tools.algorithm.XORUtils
import com.platform.usercenter.tools.log.UCLogUtil

/**
 * @Description: 提供MyCode数据加密解密能力
 *
 */
class NewMyCodeDataHandle : IDataHandle {

    /**
     * Computed once per instance and used as the key in both directions, so encrypt and decrypt
     * must share it.
     */
    private val mNum: String = XORUtils.encrypt("", 8)

    @WorkerThread
    override fun decrypt(data: String?): DecryptResult {
        Preconditions.checkNotOnMainThread()
        // A null input, which NewExternalDataSource passes for an empty file, fails early with a
        // message.
        data ?: return DecryptResult("NewMyCodeDataHandle encrypt data is null")
        return try {
            val decrypt = MyCoder.decrypt(mNum, data)
            Transforms.transform2DecryptResult(decrypt)
        } catch (t: Throwable) {
            DecryptResult("throwable is ${t.message} NewMyCodeDataHandle num $mNum, data is $data")
        }
    }

    @WorkerThread
    override fun encrypt(data: String?): String? {
        Preconditions.checkNotOnMainThread()
        return try {
            MyCoder.encryptPwd(mNum, data)
        } catch (e: Exception) {
            UCLogUtil.e("dispatch_backup", "backup ${e.localizedMessage}")
            null
        }

    }

    override fun algorithm(): String {
        return "NewMyCodeDataHandle"
    }
}
