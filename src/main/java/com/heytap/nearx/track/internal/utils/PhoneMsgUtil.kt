/*
 * Collects device, app, carrier and region details from Build fields, system properties,
 * PackageManager, system services and the build info held by ContextHolder. Most values are
 * computed once, in declaration order, when the object is first touched. The costlier package and
 * user lookups are lazy and cached after their first read. Failed lookups are logged and replaced
 * by "0", an empty string or false instead of being thrown. The per-call getters re-read build
 * info, permissions and locale every time they run.
 */
package com.heytap.nearx.track.internal.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.os.UserManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.heytap.nearx.cloudconfig.device.SystemPropertyReader
import com.heytap.nearx.track.internal.common.CommonConfig
import com.heytap.nearx.track.internal.common.content.ContextHolder
import com.heytap.nearx.track.internal.storage.SharePreHelper
import logging.logger
import logging.stackTraceOf
import java.util.UUID
import java.util.regex.Pattern

@SuppressLint("DefaultLocale")
internal object PhoneMsgUtil {

    private const val TAG = "PhoneMsgUtil"

    /**
     * Captured when the object initializes, so ContextHolder must already hold the application
     * before anything here is first accessed.
     */
    private val application: Application = ContextHolder.application

    private val deviceModelPattern = Pattern
        .compile("^[MT]{2}[a-zA-Z0-9]{0,10}$")

    val model: String = Build.MODEL.takeIf { it.isNotEmpty() }?.toUpperCase()
        ?: run {
            logger.warn(TAG, "No MODEL.")
            "0"
        }

    private val board: String = Build.BOARD.takeIf { it.isNotEmpty() }?.toUpperCase()
        ?: run {
            logger.warn(TAG, "No BOARD.")
            "0"
        }

    /**
     * Upper-cased before platformType reads it, so "qcom" still yields 2. An empty value becomes
     * "0", which matches neither check and yields 0.
     */
    val hardware: String = Build.HARDWARE.takeIf { it.isNotEmpty() }?.toUpperCase()
        ?: run {
            logger.warn(TAG, "No HARDWARE INFO.")
            "0"
        }

    /**
     * Declared after hardware because object properties initialize top to bottom. The anchored
     * pattern must match the whole value: "MT6765" gives 1, while "XMT6" gives 0.
     */
    val platformType = if ("QCOM" == hardware) {
        2
    } else if (deviceModelPattern.matcher(hardware).find()) {
        1
    } else {
        //空，不代表高通
        0
    }

    // 系统属性不存在时为 null
    val osVersion: String? = Build.VERSION.SDK_INT.run {
        // A missing property leaves osVersion null. A property that is empty or "0" falls back to
        // the upper-cased release string, or to "0" if that is also empty. For example, property
        // "0" with release "13" gives "13".
        SystemPropertyReader.read(CommonConfig.osVersionKey())?.let { property ->
            property.takeIf {
                !TextUtils.isEmpty(it) && !"0".equals(it, ignoreCase = true)
            } ?: Build.VERSION.RELEASE.takeIf { it.isNotEmpty() }?.toUpperCase() ?: run {
                logger.warn(TAG, "No OS VERSION.")
                "0"
            }
        }
    }

    val versionCode: Int by lazy {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                // toInt keeps only the low 32 bits of longVersionCode.
                application.packageManager.getPackageInfo(application.packageName, 0).longVersionCode.toInt()
            } else {
                application.packageManager.getPackageInfo(application.packageName, 0).versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            logger.error(TAG, e.stackTraceOf())
            0
        }
    }

    val versionName: String by lazy {
        try {
            application.packageManager.getPackageInfo(application.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            logger.error(TAG, e.stackTraceOf())
            ""
        }
    }

    val appName: String by lazy {
        try {
            application.packageManager.let {
                it.getPackageInfo(application.packageName, 0).applicationInfo.loadLabel(it).toString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            logger.error(TAG, e.stackTraceOf())
            ""
        }
    }

    val appUuid: String by lazy {
        // Generated on the first read when nothing is stored and then written back, so later
        // processes get the same id. Within one process the lazy value is never re-read.
        SharePreHelper.sharePreIO.getString("app_uuid", null) ?: UUID.randomUUID().toString().also {
            SharePreHelper.sharePreIO.putString("app_uuid", it)
        }
    }

    val displayId = SystemPropertyReader.readOrDefault("ro.build.display.id", "")

    val releaseVersion: String = Build.VERSION.RELEASE

    val brand: String = Build.BRAND

    val subBrand = SystemPropertyReader.readOrDefault("ro.product.brand.sub", "")

    // 主品牌匹配
    // 主品牌判断规则：Build.BRAND 与 主品牌名称判断是否相同（忽略大小写）
    val isBrandMatch =
        !TextUtils.isEmpty(brand) && brand.equals(CommonConfig.primaryBrand(), ignoreCase = true)
    // 子品牌匹配
    //  1. 子品牌判断规则优先：ro.product.brand.sub 与 子品牌名称判断是否相同（忽略大小写）
    //  2. 如果1不适用，则使用：Build.BRAND 与 子品牌名称判断是否相同（忽略大小写）
    val isSubBrandMatch = (!TextUtils.isEmpty(subBrand)
            && subBrand.equals(CommonConfig.subBrandName(), ignoreCase = true))
            || (!TextUtils.isEmpty(brand)
            && brand.equals(CommonConfig.subBrandName(), ignoreCase = true))

    // 品牌不是制造商品牌时，依据 systemFeature 判断（API 24 及以上）
    val hasSystemFeature: Boolean =
        if (TextUtils.isEmpty(brand) || !brand.equals(CommonConfig.manufacturerName(), ignoreCase = true)) {
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) && try {
                // Reached only on API 24 and above, because && short-circuits. When the brand
                // equals the manufacturer name, this check is skipped entirely and the result is
                // true.
                application.packageManager.hasSystemFeature(CommonConfig.systemFeatureName())
            } catch (t: Throwable) {
                logger.error(TAG, "hasSystemFeature error = [${t.stackTraceOf()}]")
                false
            }
        } else {
            true
        }

    /**
     * Declared after the three flags it reads, and the first true branch wins. A device whose
     * brand matches the sub-brand but which has the system feature still reports the manufacturer
     * name.
     */
    val manufacturer = when {
        hasSystemFeature -> CommonConfig.manufacturerName()
        isSubBrandMatch -> CommonConfig.subBrandName()
        isBrandMatch -> CommonConfig.primaryBrand()
        else -> Build.BRAND
    }

    private val androidId: String? = Settings.System.getString(application.contentResolver, Settings.System.ANDROID_ID)
    val serialNumber: String? = ContextHolder.apkBuildInfo?.getLocalIdFromSD()

    val multiDeviceSn: String by lazy {
        var sn = ""
        try {
            // Serial number of the current user profile. It stays empty if UserManager is
            // unavailable, returns null or throws.
            sn = (application.getSystemService(Context.USER_SERVICE) as? UserManager)?.getSerialNumberForUser(
                Process.myUserHandle())
                ?.toString() ?: ""
        } catch (e: Exception) {
            logger.error(TAG, e.stackTraceOf())
        }
        sn
    }

    private val chipId: String? = SystemPropertyReader.read("ro.serialno")

    /**
     * Each build-info getter returns null whenever ContextHolder has no apkBuildInfo.
     */
    fun getClientId(): String? {
        return ContextHolder.apkBuildInfo?.getClientId()
    }

    fun getOpenIdPrimary(): String? {
        return ContextHolder.apkBuildInfo?.getOpenId()?.primary()
    }

    fun getOpenIdSecondary(): String? {
        return ContextHolder.apkBuildInfo?.getOpenId()?.secondary()
    }

    fun getOpenIdTertiary(): String? {
        return ContextHolder.apkBuildInfo?.getOpenId()?.tertiary()
    }

    fun getNetworkOperator(): String {
        var netWorkOperator = ""
        try {
            // Queries the telephony service only when READ_PHONE_STATE is granted. Otherwise, or
            // on any error, the empty default is returned.
            if (application.packageManager.checkPermission(
                    Manifest.permission.READ_PHONE_STATE, application.packageName
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                netWorkOperator =
                    (application.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperator
                        ?: ""
            }
        } catch (t: Throwable) {
            logger.error(TAG, "operation obtain error=[${t.stackTraceOf()}]")
        }
        return netWorkOperator
    }

    fun getNetworkOperatorName(context: Context): String {
        var oName = ""
        try {
            // Uses the same permission gate as getNetworkOperator, but checks it against the given
            // context's package instead of the held application.
            if (context.packageManager.checkPermission(
                    Manifest.permission.READ_PHONE_STATE, context.packageName
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.also {
                    oName = it.networkOperatorName ?: ""
                }
            }
        } catch (e: Exception) {
            logger.error(TAG, e.stackTraceOf())
        }
        return oName
    }

    fun getCarrierCode(context: Context): Int {
        // Names are lowercased before matching, so "China Mobile" maps to 0. An empty or unlisted
        // name, including the empty result when permission is missing, maps to 99.
        val simOperatorName = getNetworkOperatorName(context).toLowerCase()
        return when (simOperatorName) {
            "中国移动", "chinamobile", "china mobile", "cmcc" -> 0
            "中国联通", "chinaunicom", "china unicom" -> 1
            "中国电信", "china net", "chinanet" -> 2
            else -> 99
        }
    }

    fun getRegion(): String {
        val region = ContextHolder.apkBuildInfo?.getRegion()?.trim()?.toString() ?: ""
        // A configured region that is blank after trimming, such as "  ", falls back to the
        // locale's country code.
        return region.takeIf { it.isNotEmpty() } ?: getCountryCode()
    }

    private fun getCountryCode(): String {
        // Uses the configuration's first locale on API 24 and above, and the single legacy locale
        // before that. The country it returns may be empty.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContextHolder.application.resources.configuration.locales.get(0).country
        } else {
            ContextHolder.application.resources.configuration.locale.country
        }
    }

    fun getSsoId(): String? {
        return ContextHolder.apkBuildInfo?.getSSOID()
    }
}
