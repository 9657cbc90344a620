/*
 * Wraps a biometric task that RefInvokeUtil creates from a fixed class name, and it is usable only
 * if that object is a BiometricTaskApi. The task is built once in the constructor, and every
 * method forwards to it. The four check methods hand back its LiveData. The status methods quietly
 * do nothing when no task exists.
 */
package com.platform.usercenter.sdk.verifysystembasic.opensdk.impl

import androidx.lifecycle.LiveData
import com.platform.usercenter.sdk.verifysystembasic.biometric.BiometricResult
import com.platform.usercenter.sdk.verifysystembasic.biometric.BiometricTaskApi
import com.platform.usercenter.sdk.verifysystembasic.utils.RefInvokeUtil
import com.platform.usercenter.tools.log.UCLogUtil

class BiometricImpl : VerifyBiometricAgentInterface {

    /**
     * Stays null when the named class cannot be created or does not implement BiometricTaskApi.
     */
    private var mBiometricTaskApi: BiometricTaskApi? = null



    /**
     * 指纹
     * */
    companion object {
        private const val CLASS_BIOMETRIC_TASK = "com.platform.usercenter.sdk.verifysystembiometric.BiometricTask"

    }

    init {
        this.mBiometricTaskApi = createBiometricTaskApi()
    }


    /**
     * 创建biometricTask
     * @return BiometricTaskApi?
     */
    private fun createBiometricTaskApi(): BiometricTaskApi? {
        val biometricTaskCreator = RefInvokeUtil.createObject(CLASS_BIOMETRIC_TASK)
        // The safe cast yields null for an object of any other type instead of throwing.
        return biometricTaskCreator as? BiometricTaskApi
    }





    override fun checkBiometricChange(): LiveData<BiometricResult> {
        // Because of the non-null assertion, a missing task ends in an exception here rather than
        // a null LiveData, and the other three check methods behave the same way.
        return mBiometricTaskApi?.checkBiometricChange()!!

    }

    override fun checkBiometricSupport(): LiveData<BiometricResult> {
        return mBiometricTaskApi?.checkBiometricSupport()!!

    }

    override fun checkBiometricSupportCompat(): LiveData<BiometricResult> {
        return mBiometricTaskApi?.checkBiometricSupportCompat()!!
    }

    override fun checkDeviceCredentialSupport(): LiveData<BiometricResult> {
        return mBiometricTaskApi?.checkDeviceCredentialSupport()!!
    }

    override fun initBiometricStatus() {
        UCLogUtil.i("initBiometricStatus")
        mBiometricTaskApi?.initBiometricStatus()
    }

    override fun resetBiometricStatus() {
        // A no-op when mBiometricTaskApi is null, like initBiometricStatus.
        mBiometricTaskApi?.resetBiometricStatus()
    }




}
