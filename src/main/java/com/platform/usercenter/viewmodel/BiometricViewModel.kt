/*
 * Wraps biometric binding operations for the UI. Local BindBiometric records are read, written and
 * deleted straight through IBiometricBindRepository. Server calls such as bind, unbind and status
 * checks go through ProtocolHelper.runIfNotRunning with a string key. Byte-array IVs are
 * Base64-encoded here before reaching the repository. createEncryptInfo produces an AES ciphertext
 * plus an RSA-encrypted copy of its one-off pass key.
 */
package com.platform.usercenter.viewmodel

import android.util.Base64

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.platform.usercenter.ac.support.security.RSAUtil
import com.platform.usercenter.basic.core.mvvm.ProtocolHelper
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.data.BindBiometric
import com.platform.usercenter.data.UserInfo
import com.platform.usercenter.data.request.BiometricBatchQueryBind
import com.platform.usercenter.data.request.BiometricBind
import com.platform.usercenter.data.request.BiometricCheckBind
import com.platform.usercenter.data.request.BiometricUnBind
import com.platform.usercenter.repository.IBiometricBindRepository
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.security.AESUtilTest

import java.security.SecureRandom

class BiometricViewModel constructor(
    private val repository: IBiometricBindRepository,
    private val helper: ProtocolHelper
) : ViewModel() {


    /**
     * bindType defaults to "BIND_BIOMETRIC", the same type deleteBiometricById always uses.
     */
    fun queryBiometricBind(
        ssoid: String,
        bindType: String = "BIND_BIOMETRIC"
    ): LiveData<BindBiometric?> {
        return repository.queryBiometricBind(ssoid, bindType)
    }

    fun queryBiometricBindByType(bindType: String = "BIND_BIOMETRIC"): LiveData<List<BindBiometric>> {
        return repository.queryBiometricBindByType(bindType)
    }

    fun batchQueryBindStatus(
        content: Array<String>,
        bindBiometricList: List<BindBiometric>
    ): LiveData<Resource<BiometricBatchQueryBind.ResponseList>> {
        return helper.runIfNotRunning(
            "batchQueryBindStatus",
            repository.batchQueryBindStatus(content, bindBiometricList)
        )
    }

    /**
     * The helper key is the concatenation of the two encrypted strings, so it varies per request
     * instead of being a fixed name.
     */
    fun biometricBind(encryptLicense: String, encryptKey: String, iv: ByteArray): LiveData<Resource<BiometricBind.Response>> {
        // Base64.DEFAULT wraps lines and ends the text with a newline, so the repository receives
        // the IV string with that trailing line break.
        val ivStr = Base64.encodeToString(iv, Base64.DEFAULT)
        return helper.runIfNotRunning(
            encryptLicense + encryptKey,
            repository.biometricBind(encryptLicense,encryptKey,ivStr)
        )
    }

    fun biometricLogin(
        userName: String, countryCode: String, loginProcessToken: String, ticketNo: String,
        captchaCode: String, iv: ByteArray, encryptLicense: String, encryptKey: String,userId: String
    ): LiveData<Resource<UserInfo>> {
        val ivStr = Base64.encodeToString(iv, Base64.DEFAULT)
        // Unlike the other server calls, this result comes straight from the repository without
        // going through the helper.
        return repository.biometricLogin(userName, countryCode, loginProcessToken, ticketNo, captchaCode, ivStr, encryptLicense,encryptKey,userId)
    }

    fun biometricUnBind(): LiveData<Resource<BiometricUnBind.Response>> {
        return helper.runIfNotRunning("biometricUnBind", repository.biometricUnBind())
    }

    fun checkBindStatus(): LiveData<Resource<BiometricCheckBind.Response>> {
        return helper.runIfNotRunning("checkBindStatus", repository.checkBindStatus())
    }

    fun insertOrUpdateBiometricBind(
        ssoid: String, initializationVector: ByteArray, encryptData: String, bindType: String
    ) {
        // The stored record is stamped with the current time in milliseconds as its last field.
        repository.insertOrUpdateBiometricBind(
            BindBiometric(
                ssoid,
                initializationVector,
                encryptData,
                bindType,
                System.currentTimeMillis()
        ))
    }

    fun updateBindTime(userId: String) {
        repository.updateBindTime(userId)
    }

    fun deleteBiometricById(userId: String) {
        // Only records of type "BIND_BIOMETRIC" for this user are targeted.
        repository.deleteBiometricById(userId, "BIND_BIOMETRIC")
    }

    fun deleteAllBiometric() {
        repository.deleteAllBiometric()
    }
    /**
     * 二次加密
     * @param iv iv硬件返回参数
     * @param encryptStr [License]和密钥(Key)都需要二次加密
     */
    fun createEncryptInfo(iv: ByteArray, encryptStr: String): Array<String>? {
        // A fresh random 16-byte pass key is made on each call, so two calls with the same input
        // give different results.
        val passKeyByte = ByteArray(16)
        SecureRandom().nextBytes(passKeyByte)
        val passKey = AESUtilTest.base64EncodeSafe(passKeyByte)
        return try {
            // The input is AES-encrypted with the pass key and the hardware iv; the pass key is
            // then RSA-encrypted with a public key, so it leaves here only in encrypted form.
            val secondEncrypt = AESUtilTest.aesEncryptWithPassKey(encryptStr, passKey, iv)
            val thirdEncrypt = RSAUtil.encryptBiometricByPublicKey(passKey)
            // Returns [AES ciphertext, RSA-wrapped pass key]; if either step yields null, or any
            // step throws (logged under TAG), the result is null.
            if (secondEncrypt!=null&&thirdEncrypt!=null) {
                arrayOf(secondEncrypt, thirdEncrypt)
            } else null
        } catch (e: Exception) {
            UCLogUtil.e(TAG, "secondEncrypt is $e")
            null
        }
    }

    companion object {
        private const val TAG = "BiometricViewModel"
    }
}
