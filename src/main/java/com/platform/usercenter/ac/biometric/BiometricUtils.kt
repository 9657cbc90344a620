package com.platform.usercenter.ac.biometric

import android.content.Context
import androidx.biometric.BiometricManager

/** What the device offers for biometric verification, and whether a key's biometrics changed. */
class BiometricUtils(private val context: Context) {

    fun supportBiometric(allowedAuthenticators: Int): Boolean =
        BiometricManager.from(context).canAuthenticate(allowedAuthenticators) == BiometricManager.BIOMETRIC_SUCCESS

    /**
     * -1007 when the key of keyName still opens (biometrics unchanged), -1000 when a new enrolment
     * invalidated it, -1001 when no key can be had on this device.
     */
    fun checkBiometricChange(keyName: String, mode: Int): Int =
        when (CryptographyManager().getInitializedCipherForEncryption(keyName, mode)) {
            is BiometricSuccess -> BIOMETRIC_NOT_CHANGE
            is BiometricChange -> BIOMETRIC_CHANGE
            is BiometricOtherError -> BIOMETRIC_OTHER_ERROR
        }

    companion object {
        const val BIOMETRIC_CHANGE = -1000
        const val BIOMETRIC_OTHER_ERROR = -1001
        const val BIOMETRIC_NOT_CHANGE = -1007
    }
}
