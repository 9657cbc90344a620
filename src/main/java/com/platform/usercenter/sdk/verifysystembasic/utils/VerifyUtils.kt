package com.platform.usercenter.sdk.verifysystembasic.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import com.platform.usercenter.BaseApp
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import com.platform.usercenter.tools.log.UCLogUtil
import com.telmemex.cpe.utils.MyConfiguration
import java.lang.ref.WeakReference

/** The verify system's constants that depend on the device. */
object ConstantProvider {
    /**
     * The action with which an installed account app takes verify requests: a setting
     * (verifyAction), since the real action is not known here.
     */
    @JvmStatic
    val verifyActionStr: String
        get() = MyConfiguration.get("verifyAction")

    /** A phone: the device has telephony and a smallest screen width under 600dp. */
    @JvmStatic
    fun isMobilePhone(): Boolean = !isFoldPhone() &&
        BaseApp.mContext.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) &&
        BaseApp.mContext.resources.configuration.smallestScreenWidthDp < 600

    /** A foldable device: it has a hinge angle sensor. */
    @JvmStatic
    fun isFoldPhone(): Boolean =
        BaseApp.mContext.packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE)

    /** The screen is folded: the window is as narrow as a phone's. */
    @JvmStatic
    fun isScreenFold(): Boolean = BaseApp.mContext.resources.configuration.smallestScreenWidthDp < 600
}

/** The device's DUID from the open-id service; "" on a device without one. */
class AcOpenIdHelper private constructor(private val context: Context) {
    fun getDuid(): String {
        val ids = com.platform.usercenter.tools.device.OpenIDHelper.getOpenIdHeader(context)
        return ids["X-Client-DUID"] ?: ""
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = AcOpenIdHelper(context.applicationContext)
    }
}

/** Names of the third-party sign-ins a verification page may ask for, and their apps' packages. */
object AuthorizeConstants {
    const val AUTH_TYPE_KK = "QQ"
    const val AUTH_TYPE_WX = "WX"
    const val AUTH_TYPE_FB = "FB"
    const val AUTH_TYPE_GG = "GG"
    const val AUTHORIZE_PENGUIN = "qq"
    const val AUTHORIZE_WX = "wechat"
    const val AUTHORIZE_FB = "facebook"
    const val AUTHORIZE_GG = "google"
    const val PKG_KK = "com.tencent.mobileqq"
    const val PKG_WX = "com.tencent.mm"
    const val PKG_FB = "com.facebook.katana"
    const val PKG_GG = "com.google.android.gms"
}

/** Creates an object of a class by name; null when the class is not in this build. */
object RefInvokeUtil {
    @JvmStatic
    fun createObject(className: String): Any? = try {
        Class.forName(className).getDeclaredConstructor().newInstance()
    } catch (e: Throwable) {
        UCLogUtil.i("RefInvokeUtil", "no $className: $e")
        null
    }
}

/** The SIM card in a slot, as far as the app may read it. */
class TelEntity(val slot: Int, val imsi: String?)

object TelephonyManagerUtils {
    /** The card in slot, or null when there is none or the app may not read it. */
    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun getTelEntity(context: Context, slot: Int): TelEntity? = try {
        val info = SubscriptionManager.from(context).getActiveSubscriptionInfoForSimSlotIndex(slot)
        if (info == null) {
            null
        } else {
            val manager = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                .createForSubscriptionId(info.subscriptionId)
            TelEntity(slot, manager.subscriberId)
        }
    } catch (e: Exception) {
        UCLogUtil.i("TelephonyManagerUtils", "slot $slot: $e")
        null
    }
}

/** A main-thread Handler that passes its messages to a callback it holds weakly. */
class WeakHandler(callback: Handler.Callback) {
    private val mCallback = WeakReference(callback)

    val handler: Handler = Handler(Looper.getMainLooper()) { msg: Message ->
        mCallback.get()?.handleMessage(msg) ?: false
    }

    fun removeCallbacksAndMessages(token: Any?) {
        handler.removeCallbacksAndMessages(token)
    }
}

/** The signing key of the verify system's requests: a setting (verifySignKey) the server shares. */
object Constant {
    @JvmStatic
    val APPCET: String
        get() = MyConfiguration.get("verifySignKey")
}
