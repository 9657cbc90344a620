/*
 * Keeps process-wide mutable biometric and lock-screen status flags, plus session values, in a
 * singleton. Both helpers only invert a support flag, so they return true until that flag is set.
 */
package com.platform.usercenter.sdk.verifysystembasic.biometric

object AuthenticateUtil {
    var faceSupplier: String? = null

    /**
     * 是否支持生物识别
     */
    var isSupportBiometric = false

    /**
     * 是否未录入生物识别
     */
    var isNotInPutBiometric = false

    /**
     * 是否支持锁屏密码
     */
    var isSupportLockScreen = false

    /**
     * 生物特征信息是否未改变
     */
    var isNotChangedBiometric = false

    var aesSec: String? = null
    var randomCode: String? = null
    var metaInfo: String? = null
    var deviceId: String? = null

    fun isBiometricClear() = !isSupportBiometric

    fun isLockScreenClear() = !isSupportLockScreen
}
