/*
 * Encrypts with MyCoder, keyed by the device serial number, which is cached in a field after
 * lookup. decrypt performs no decryption and returns only a message. Both methods check that they
 * run off the main thread.
 */
package com.platform.usercenter.ac.storage.datahandle

import androidx.annotation.WorkerThread
import com.platform.usercenter.ac.support.security.MyCoder
import com.platform.usercenter.tools.Preconditions
import com.platform.usercenter.tools.device.UCDeviceInfoUtil
import com.platform.usercenter.tools.log.UCLogUtil

private const val TAG = "MyCodeDataHandle"

class MyCodeDataHandle : IDataHandle {

    /**
     * Stays null until the first encrypt; if the lookup returns null, it is looked up again on the
     * next call.
     */
    private var mSerialNum: String? = null

    @WorkerThread
    override fun decrypt(data: String?): DecryptResult {
        Preconditions.checkNotOnMainThread()
        return DecryptResult("$TAG use new key decrypt ")

    }

    @WorkerThread
    override fun encrypt(src: String?): String? {
        Preconditions.checkNotOnMainThread()
        try {
            if (mSerialNum == null) {
                mSerialNum = UCDeviceInfoUtil.getSerialNum()
            }
            return MyCoder.encryptPwd(mSerialNum, src)
        } catch (e: Exception) {
            UCLogUtil.e("dispatch_backup", "backup " + e.localizedMessage)
            return null
        }
    }

    override fun algorithm(): String {
        return TAG
    }

}
