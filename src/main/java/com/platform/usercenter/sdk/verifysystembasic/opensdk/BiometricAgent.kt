/*
 * Exposes biometric checks through a lazily created BiometricImpl. The three support checks first
 * call initBiometricStatus, which runs the delegate's initialization only while hasInit is false.
 * checkBiometricChange and resetBiometricStatus go straight to the delegate.
 */
package com.platform.usercenter.sdk.verifysystembasic.opensdk

import androidx.lifecycle.LiveData

import com.platform.usercenter.basic.annotation.Keep
import com.platform.usercenter.sdk.verifysystembasic.biometric.BiometricResult
import com.platform.usercenter.sdk.verifysystembasic.opensdk.impl.BiometricImpl

import java.util.concurrent.atomic.AtomicBoolean

@Keep
object BiometricAgent {
    @JvmField
    val hasInit = AtomicBoolean(false)
    private val mAgentDelegate by lazy {
        BiometricImpl()
    }

    /**
     * 初始化生物识别状态，只执行一次
     */
    @JvmStatic
    internal fun initBiometricStatus() {
        // compareAndSet lets only the first caller run the initialization; later or concurrent
        // callers return at once, possibly before it completes.
        if (hasInit.compareAndSet(false, true)) {
            mAgentDelegate.initBiometricStatus()
        }
    }

    /**
     * Does not trigger initBiometricStatus.
     */
    fun checkBiometricChange(): LiveData<BiometricResult> {
        return mAgentDelegate.checkBiometricChange()
    }

    /**
     * 检测设备是否具备生物识别能力
     */
    fun checkBiometricSupport(): LiveData<BiometricResult> {
        initBiometricStatus()
        return mAgentDelegate.checkBiometricSupport()
    }

    /**
     * 检测生物识别
     */
    fun checkBiometricSupportCompat(): LiveData<BiometricResult> {
        initBiometricStatus()
        return mAgentDelegate.checkBiometricSupportCompat()
    }

    /**
     * 检测设备密码
     */
    fun checkDeviceCredentialSupport(): LiveData<BiometricResult> {
        initBiometricStatus()
        return mAgentDelegate.checkDeviceCredentialSupport()
    }

    /**
     * Resets the delegate only; initBiometricStatus will not run again while hasInit stays true.
     */
    fun resetBiometricStatus() {
        mAgentDelegate.resetBiometricStatus()
    }


}
