package com.platform.usercenter.sdk.verifysystembasic.biometric

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData

import com.platform.usercenter.basic.annotation.Keep

/**
 * Checks and prompts report through LiveData, so callers observe the outcome rather than getting
 * it back directly. Every start method accepts a null PromptConfig by default, and the title,
 * subtitle, description and button text come from that config, not from separate parameters.
 */
@Keep
interface BiometricTaskApi {
    /**
     * 检测是否支持指纹
     */
    fun checkBiometricSupport(): LiveData<BiometricResult>

    /**
     * 检测是否支持指纹
     */
    fun checkBiometricSupportCompat(): LiveData<BiometricResult>

    /**
     * 检测是否支持锁屏密码
     */
    fun checkDeviceCredentialSupport(): LiveData<BiometricResult>

    /**
     * 初始化生物特征状态
     */
    fun initBiometricStatus()

    /**
     * 重置生物特征状态
     */
    fun resetBiometricStatus()
    /**
     * 检测生物特征信息是否改变
     */
    fun checkBiometricChange(): LiveData<BiometricResult>

    /**
     * 指纹认证
     * title    指纹弹窗标题
     * subTitle 指纹弹窗副标题
     * desc     指纹弹窗详细说明
     * negativeButtonText  指纹弹窗取消按钮文字
     */
    fun startBiometricAuthenticate(host: FragmentActivity, config: PromptConfig? = null): LiveData<AuthenticateResult>

    /**
     * 指纹认证
     * title    指纹弹窗标题
     * subTitle 指纹弹窗副标题
     * desc     指纹弹窗详细说明
     * negativeButtonText  指纹弹窗取消按钮文字
     */
    fun startBiometricAuthenticateCompat(host: FragmentActivity, config: PromptConfig? = null): LiveData<AuthenticateResult>

    /**
     * 锁屏密码认证
     * title    指纹弹窗标题
     * subTitle 指纹弹窗副标题
     *
     */
    fun startDeviceCredentialAuthenticate(host: FragmentActivity, config: PromptConfig? = null): LiveData<AuthenticateResult>
}
