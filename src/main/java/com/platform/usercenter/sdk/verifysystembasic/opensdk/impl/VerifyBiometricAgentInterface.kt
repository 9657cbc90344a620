package com.platform.usercenter.sdk.verifysystembasic.opensdk.impl

import androidx.lifecycle.LiveData
import com.platform.usercenter.sdk.verifysystembasic.biometric.BiometricResult

/** What the biometric SDK offers a host: the device's support and its state. */
interface VerifyBiometricAgentInterface {
    fun checkBiometricChange(): LiveData<BiometricResult>
    fun checkBiometricSupport(): LiveData<BiometricResult>
    fun checkBiometricSupportCompat(): LiveData<BiometricResult>
    fun checkDeviceCredentialSupport(): LiveData<BiometricResult>
    fun initBiometricStatus()
    fun resetBiometricStatus()
}
