/*
 * Builds the web view user-agent builder and formats theme colours as CSS rgba strings.
 * getUaBuilder has two modes. Sub-schedule mode appends explicit device, locale, app and theme
 * fields and uses the caller's business, falling back to CUR_BRAND. The other mode appends the
 * common set and takes the business from the runtime environment. Both modes then append the same
 * fixed bridge, client and feature fields, plus colours on R and above.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import android.content.Context
import android.graphics.Color
import com.platform.usercenter.basic.provider.UCCommonXor8Provider
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.tools.device.UCDeviceInfoUtil
import com.platform.usercenter.tools.os.UCOSVersionUtil
import com.platform.usercenter.tools.os.UCRuntimeEnvironment
import com.platform.usercenter.tools.os.Version
import com.platform.usercenter.uws.util.UwsUaBuilder
import themeutil.ThemeAttrHelper
import java.math.BigDecimal
import java.util.Calendar
import java.util.Locale

object WebViewHelper {

    /**
     * Decoded once, when the object is initialized, from an encoded literal. It is used as the
     * default business.
     */
    val CUR_BRAND: String = UCCommonXor8Provider.getNormalStrByDecryptXOR8("@mq|ix")
    private val JS_BRIDGE_METHOD_VERSIONCODE = "1"
    const val BUSINESS_ACCOUNT = "account"

    private fun getDeepColor(context: Context): String {
        return valueOf(ThemeAttrHelper.getAttrColor(context, R.attr.couiColorPrimary))
    }

    private fun getLightColor(context: Context): String {
        return valueOf(ThemeAttrHelper.getAttrColor(context, R.attr.couiColorPrimary))
    }

    private fun valueOf(color: Int): String {
        // Alpha 0..255 becomes a fraction rounded half-up to two decimals. For example, 128 gives
        // 0.50196, which becomes 0.5 and yields "rgba(r,g,b,0.5)". 255 gives 1.0.
        val alphaFraction = Color.alpha(color) / 255.0
        var roundedAlpha: Float = BigDecimal(alphaFraction).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
        return ("rgba("
                + Color.red(color) + ","
                + Color.green(color) + ","
                + Color.blue(color) + "," + roundedAlpha + ")")
    }

    fun getUaBuilder(
        businessId: String?,
        context: Context?,
        isSubSchedule: Boolean = false,
        business: String? = CUR_BRAND,
        tempVerifyServerExp: Boolean = false
    ): UwsUaBuilder {
        // context must be non-null here, because the !! throws a NullPointerException otherwise.
        val builder = UwsUaBuilder.with(context!!, businessId)
        if (isSubSchedule) {
            builder.append("IsExp", if (tempVerifyServerExp) "1" else "0")
            builder.append("ColorOSVersion", UCOSVersionUtil.getOsVersion())
            builder.append("language", UCDeviceInfoUtil.getLanguage())
            builder.append("languageTag", UCDeviceInfoUtil.getLanguageTag())
            builder.append("locale", Locale.getDefault().toString())
            builder.append("timeZone", Calendar.getInstance().timeZone.id)
            builder.append("model", UCDeviceInfoUtil.getModel())
            builder.append("appPackageName", context.packageName)
            builder.append("appVersion", ApkInfoHelper.getVersionCode(context).toString())
            // "0" is sent when getDarkLightStatus returns true and "1" when it returns false.
            builder.append("DayNight", if (DayNightThemeUtils.getDarkLightStatus(context)) "0" else "1")
        } else {
            builder.appendCommon()
        }
        // The business argument only matters in sub-schedule mode, where a null or empty value
        // falls back to CUR_BRAND. Otherwise the runtime environment value is used whatever the
        // caller passed.
        val realBusiness: String? = if (!isSubSchedule) {
            UCRuntimeEnvironment.getXBusinessSystem()
        } else {
            if (business.isNullOrEmpty()) {
                CUR_BRAND
            } else {
                business
            }
        }
        builder.appendBrand(realBusiness)
        builder.appendJsBridge(JS_BRIDGE_METHOD_VERSIONCODE)
        builder.appendClientType("UserCenter")
        builder.appendVersionName(ApkInfoHelper.getAppFormatVersion(context))
        builder.appendWebFitVersion("1")
        builder.appendSwitchHost("1")
        builder.appendEncrypt("1")
        // Theme colours are appended only on API R and above, and both slots use the same
        // primary-colour attribute.
        if (Version.hasR()) {
            builder.appendColor(getDeepColor(context), getLightColor(context))
        }
        return builder
    }
}
