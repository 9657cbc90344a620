/*
 * Wraps an androidx BiometricPrompt around a keystore Cipher from CryptographyManager and reports
 * each outcome as a BiometricVerification posted to the dispatch MutableLiveData. A caller runs
 * create, which picks encrypt or decrypt mode by whether an IV is given, prepares the cipher and
 * shows the prompt that the subclass builds in getBiometricPrompt. On success the authenticated
 * cipher is kept in the cipher field. encryptData and decryptData work only after that and return
 * null while cipher is null. The class's own failures use the negative codes defined below, while
 * prompt errors forward the library's codes.
 */
package com.platform.usercenter.ac.biometric.observer

import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.platform.usercenter.ac.biometric.BiometricChange
import com.platform.usercenter.ac.biometric.BiometricOtherError
import com.platform.usercenter.ac.biometric.BiometricSuccess
import com.platform.usercenter.ac.biometric.BiometricUtils
import com.platform.usercenter.ac.biometric.CryptoResult
import com.platform.usercenter.ac.biometric.CryptographyManager
import com.platform.usercenter.ac.biometric.data.BiometricEncryptData
import com.platform.usercenter.ac.biometric.data.BiometricVerification
import com.platform.usercenter.ac.biometric.data.BiometricVerificationFailed
import com.platform.usercenter.ac.biometric.data.BiometricVerificationSuccess
import com.platform.usercenter.ac.biometric.data.PromptInfo
import javax.crypto.Cipher

/**
 * Results reach callers through dispatch, which create returns, and not through this object's own
 * LiveData value.
 */
abstract class BiometricObserver(
    private val context: Context,
    private val keyName: String
) :
    LiveData<BiometricVerification>() {

    /**生物变化*/
    private val biometricChange = -1000

    /**其他错误*/
    private val biometricOtherError = -1001

    /**加密或解密时 ivError*/
    private val biometricIvError = -1002

    /**Android N以下*/
    private val biometricAndroidN = -1003

    private val biometricAndroidR = -1004

    /**验证失败*/
    internal val biometricVerifyFail = -1005

    /**加解密管理器*/
    private val cryptographyManager by lazy {
        CryptographyManager()
    }

    /**BiometricUtils*/
    private val mBiometricUtils = BiometricUtils(context)

    /**指纹API--BiometricPrompt*/
    private val biometric: BiometricPrompt by lazy {
        // Built on first use, so the subclass's getBiometricPrompt runs at the first authenticate
        // call. The callbacks use postValue, so they may run on any thread and observers receive
        // the value later on the main thread.
        getBiometricPrompt(object : BiometricPrompt.AuthenticationCallback() {

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // errorCode and errString come straight from the prompt library, separate from the
                // class's own negative codes.
                dispatch.postValue(BiometricVerificationFailed(errorCode, errString))
            }

            override fun onAuthenticationFailed() {
                // The prompt calls this for a rejected attempt while it stays open, so one prompt
                // can post this failure several times.
                dispatch.postValue(BiometricVerificationFailed(errCode = biometricVerifyFail))
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                // On the device-credential path no CryptoObject is passed, so this sets cipher to
                // null and later encryptData or decryptData calls return null.
                cipher = result.cryptoObject?.cipher
                dispatch.postValue(
                    BiometricVerificationSuccess(result.authenticationType)
                )
            }

        })
    }

    internal abstract fun getBiometricPrompt(callback: BiometricPrompt.AuthenticationCallback): BiometricPrompt

    /**返回值*/
    val dispatch = MutableLiveData<BiometricVerification>()

    /**加密或解密所需Cipher*/
    var cipher: Cipher? = null

    /**检查生物识别是否变化*/
    fun checkBiometricChange(keyName: String, mode: Int): Int {
        // mode uses the same 0 or 1 meaning as in create, and the work is left to BiometricUtils.
        return mBiometricUtils.checkBiometricChange(keyName, mode)
    }

    /**创建指纹弹窗*/
    fun create(
        promptInfo: PromptInfo,
        initializationVector: ByteArray? = null,
        userId: Int
    ): MutableLiveData<BiometricVerification> {
        val sdkInt = Build.VERSION.SDK_INT
        // Below API 24 the request fails at once with -1003, before any key or cipher is touched.
        if (sdkInt < Build.VERSION_CODES.N) {
            dispatch.postValue(
                BiometricVerificationFailed(biometricAndroidN, "android sdk < N")
            )
            return dispatch
        }
        // 0: 加密, 1: 解密
        val mode = if (initializationVector != null) {
            1
        } else {
            0
        }
        // Only a device-credential-only request on API 24 to 29 takes this path. API 24 itself
        // is included because the lower bound is inclusive.
        if (promptInfo.allowedAuthenticators == BiometricManager.Authenticators.DEVICE_CREDENTIAL &&
            sdkInt < Build.VERSION_CODES.R && sdkInt >= Build.VERSION_CODES.N
        ) {
            launchDeviceResult(promptInfo)
        } else {
            // launchReal is passed as the callback, so the prompt is shown only once cipher setup
            // has returned a result.
            launch(mode, promptInfo, initializationVector, userId, ::launchReal)
        }
        return dispatch
    }

    /**判断是否录入指纹*/
    fun hasEnrolledFingerprints(): Boolean {
        // applicationContext is used so the fingerprint manager does not hold on to an Activity
        // context.
        return FingerprintManagerCompat.from(context.applicationContext).hasEnrolledFingerprints()
    }

    /**
     * Deletes the keystore key by the name given here, not by the constructor's keyName, unless
     * the two match.
     */
    fun removeKey(keyName: String = "account_biometric") {
        cryptographyManager.removeKey(keyName)
    }

    private fun launch(
        mode: Int, promptInfo: PromptInfo, initializationVector: ByteArray? = null,
        userId: Int,
        callback: (promptInfo: PromptInfo, result: CryptoResult?) -> Unit
    ) {
        // Mode 0 asks for an encryption cipher under keyName and userId. Mode 1 needs the stored
        // IV, and without it yields null, which launchReal reports as -1002.
        val crypto: CryptoResult? = if (mode == 0) {
            cryptographyManager.getInitializedCipherForEncryption(
                keyName,
                userId = userId
            )
        } else {
            if (initializationVector == null) {
                null
            } else {
                cryptographyManager.getInitializedCipherForDecryption(
                    keyName,
                    initializationVector, userId = userId
                )
            }
        }
        callback(promptInfo, crypto)
    }

    /**
     * Only a BiometricSuccess opens the prompt. The other result types turn straight into a
     * failure on dispatch without showing any UI.
     */
    private fun launchReal(promptInfo: PromptInfo, result: CryptoResult?) {
        result?.let {
            if (it is BiometricSuccess) {
                val builder = BiometricPrompt.PromptInfo.Builder()
                builder.setTitle(promptInfo.title)
                promptInfo.subtitle?.let { subtitle ->
                    builder.setSubtitle(subtitle)
                }
                promptInfo.description?.let { description ->
                    builder.setDescription(description)
                }
                promptInfo.negativeButtonText?.let { negativeButtonText ->
                    builder.setNegativeButtonText(negativeButtonText)
                }
                builder.setConfirmationRequired(promptInfo.confirmationRequired)
                // -1 stands for "not set" and falls back to BIOMETRIC_STRONG, so an
                // allowedAuthenticators of -1 requests strong biometrics only.
                builder.setAllowedAuthenticators(
                    if (promptInfo.allowedAuthenticators == -1)
                        BiometricManager.Authenticators.BIOMETRIC_STRONG
                    else promptInfo.allowedAuthenticators
                )
                // Wrapping the cipher in a CryptoObject makes the keystore key usable only after
                // this authentication succeeds. The unlocked cipher comes back in
                // onAuthenticationSucceeded.
                biometric.authenticate(
                    builder.build(),
                    BiometricPrompt.CryptoObject(it.cipher)
                )
            } else if (it is BiometricChange) {
                dispatch.postValue(
                    BiometricVerificationFailed(
                        biometricChange,
                        it.errString
                    )
                )
            } else if (it is BiometricOtherError) {
                dispatch.postValue(
                    BiometricVerificationFailed(
                        biometricOtherError,
                        it.errString
                    )
                )
            }
        } ?: run {
            // A null CryptoResult is reported as an IV error (-1002), whatever caused the cipher
            // setup to give nothing.
            dispatch.postValue(
                BiometricVerificationFailed(
                    biometricIvError,
                    "initializationVector is null"
                )
            )
        }
    }

    /**
     * The device-credential prompt is shown with no CryptoObject, so its success unlocks no key.
     * It is used only for credential-only requests on API 24 to 29.
     */
    private fun launchDeviceResult(promptInfo: PromptInfo) {
        val builder = BiometricPrompt.PromptInfo.Builder()
        builder.setTitle(promptInfo.title)
        promptInfo.subtitle?.let { subtitle ->
            builder.setSubtitle(subtitle)
        }
        promptInfo.description?.let { description ->
            builder.setDescription(description)
        }
        promptInfo.negativeButtonText?.let { negativeButtonText ->
            builder.setNegativeButtonText(negativeButtonText)
        }
        builder.setConfirmationRequired(promptInfo.confirmationRequired)
        // This lets the prompt accept the device PIN, pattern or password.
        builder.setDeviceCredentialAllowed(true)
        biometric.authenticate(builder.build())
    }

    fun supportBiometric(mAllowedAuthenticators: Int): Boolean {
        return mBiometricUtils.supportBiometric(mAllowedAuthenticators)
    }

    /**解密方法；使用前请确保已调用create方法创建了cipher*/
    fun decryptData(encryptData: String, userId: Int): String? {
        // This needs a cipher that was authenticated in decrypt mode, that is, after create was
        // called with the IV.
        return cipher?.let {
            cryptographyManager.decryptData(encryptData, it, userId)
        }
    }

    /**加密方法*/
    fun encryptData(srcData: String, userId: Int): BiometricEncryptData? {
        // This needs a cipher that was authenticated in encrypt mode, that is, after create was
        // called without an IV. It returns null when no cipher is held.
        return cipher?.let {
            cryptographyManager.encryptData(srcData, it, userId)
        }
    }
}
