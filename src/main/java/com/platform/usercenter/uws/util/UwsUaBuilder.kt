/*
 * Collects named fields through chained calls that each return the builder. buildString joins the
 * base user agent and one "key/value" token per field, separated by spaces. with is the only way
 * to get a builder. appendCommon fills the app and device fields, and each other append method
 * sets one or two named fields.
 */
package com.platform.usercenter.uws.util

import android.content.Context
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.tools.device.UCDeviceInfoUtil
import com.platform.usercenter.tools.os.UCOSVersionUtil
import java.util.Locale

/**
 * Builds a web page's user agent: the WebView's own one followed by "key/value" fields that tell
 * the page about the app and the device.
 */
class UwsUaBuilder private constructor(private val context: Context, private val baseUa: String?) {

    /**
     * Keeps insertion order, so tokens come out in the order their keys were first added.
     * Appending an existing key again overwrites its value in place.
     */
    private val fields = LinkedHashMap<String, String?>()

    fun append(key: String, value: String?) = apply { fields[key] = value }

    fun appendCommon() = apply {
        append("ColorOSVersion", UCOSVersionUtil.getOsVersion())
        append("language", UCDeviceInfoUtil.getLanguage())
        append("locale", Locale.getDefault().toString())
        append("model", UCDeviceInfoUtil.getModel())
        append("appPackageName", context.packageName)
        append("appVersion", ApkInfoHelper.getVersionCode(context).toString())
    }

    fun appendBrand(brand: String?) = append("brand", brand)

    fun appendJsBridge(version: String?) = append("JSBridge", version)

    fun appendClientType(type: String?) = append("ClientType", type)

    fun appendVersionName(name: String?) = append("VersionName", name)

    fun appendWebFitVersion(version: String?) = append("WebFitVersion", version)

    fun appendSwitchHost(value: String?) = append("SwitchHost", value)

    fun appendEncrypt(value: String?) = append("Encrypt", value)

    fun appendColor(deep: String?, light: String?) = apply {
        append("DeepColor", deep)
        append("LightColor", light)
    }

    fun appendBusiness(business: String?) = append("business", business)

    /**
     * A null base is dropped and a null value leaves "key/". For example, base "UA" with brand "b"
     * and ClientType null gives "UA brand/b ClientType/".
     */
    fun buildString(): String = (listOfNotNull(baseUa) + fields.map { "${it.key}/${it.value ?: ""}" }).joinToString(" ")

    companion object {
        @JvmStatic
        fun with(context: Context, baseUa: String?) = UwsUaBuilder(context, baseUa)
    }
}
