/*
 * Decides which third-party login options to show. The Fb, Gg and Ln checks read the showThird
 * config as an integer and hide only the option whose code matches it exactly (1, 10 or 100). One
 * value therefore hides at most one of them. The Penguin and Wx checks instead require a package,
 * whose name is decoded at runtime, to be installed and enabled.
 */
package com.platform.usercenter.utils

import android.content.Context
import com.platform.usercenter.basic.provider.UCCommonXor8Provider
import com.platform.usercenter.configcenter.UcConfigManager
import com.platform.usercenter.mbaforceenabled.OutsideApk
import com.platform.usercenter.tools.ApkInfoHelper

//third party util
object ThirdPartyUtils {
    //隐藏 GG 登录
    private const val GG_HIDDEN = 10

    //隐藏 FB 登录
    private const val FB_HIDDEN = 1

    //隐藏 LN 登录
    private const val LN_HIDDEN = 100

    //都显示
    private const val ALL_SHOW = 0

    //关闭第三方的配置ID
    private const val SHOW_THIRD = "showThird"

    //无配置时，默认都显示
    private const val NONE_DEFAULT = "0"

    /**
     * 获取实验分组配置信息
     */
    private fun getExpThirdPartyConfig(): Int {
        // A missing config yields "0", and a non-numeric value falls back to ALL_SHOW, so all
        // three config-driven options show in both cases.
        val value = UcConfigManager.getInstance()
            .getValue(SHOW_THIRD, NONE_DEFAULT, String::class.java)
        return try {
            value.toInt()
        } catch (e: java.lang.Exception) {
            ALL_SHOW
        }
    }

    /**
     * 对应应用已安装且可用时才显示
     */
    fun isPenguinCanShow(context: Context): Boolean {
        val penguinPkgName = getPenguinPkgName()
        // Being installed is not enough: a disabled package also hides the option. OutsideApk is
        // not queried when the package is absent.
        return ApkInfoHelper.isExistPackage(context, penguinPkgName) &&
                OutsideApk.isEnabled(context, penguinPkgName)
    }

    /**
     * 对应应用已安装且可用时才显示
     */
    fun isWxCanShow(context: Context): Boolean {
        val wxPkgName = getWxPkgName()
        // Same rule as isPenguinCanShow, applied to the second decoded package name.
        return ApkInfoHelper.isExistPackage(context, wxPkgName) &&
                OutsideApk.isEnabled(context, wxPkgName)
    }

    /**
     * 获取FB是否显示配置
     */
    fun isFbCanShow(): Boolean {
        return FB_HIDDEN != getExpThirdPartyConfig()
    }

    /**
     * 获取GG是否显示配置
     */
    fun isGgCanShow(): Boolean {
        return GG_HIDDEN != getExpThirdPartyConfig()
    }

    /**
     * 获取LN是否显示配置
     */
    fun isLnCanShow(): Boolean {
        return LN_HIDDEN != getExpThirdPartyConfig()
    }

    private fun getPenguinPkgName(): String {
        // The package name is stored encoded and is decoded by the provider on each call.
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8("kge&|mfkmf|&egjadmyy")
    }

    private fun getWxPkgName(): String {
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8("kge&|mfkmf|&ee")
    }
}
