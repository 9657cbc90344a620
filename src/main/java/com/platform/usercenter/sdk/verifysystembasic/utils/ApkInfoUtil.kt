package com.platform.usercenter.sdk.verifysystembasic.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Messenger
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessExtraParams
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.webview.VerifySysWebExtConstant

object ApkInfoUtil {

    /** The product of the verify pages' JS APIs. */
    @JvmStatic
    fun getProductStr(context: Context): String = VerifySysWebExtConstant.PRODUCT

    /** The package of the business that asked for the verification: this app. */
    @JvmStatic
    fun getBusinessPkgName(context: Context?): String = context?.packageName ?: ""

    /** The package of the business the verify screens serve now ("" between requests). */
    private var mReqPkgName = ""

    @JvmStatic
    fun setReqPkgName(pkgName: String) {
        mReqPkgName = pkgName
    }

    /** The installed app that takes verify requests (the verify action's handler), or "". */
    @JvmStatic
    fun getPkgName(context: Context): String =
        context.packageManager.queryIntentActivities(Intent(ConstantProvider.verifyActionStr), 0)
            .firstOrNull()?.activityInfo?.packageName ?: ""

    @JvmStatic
    fun isIntentAvailable(context: Context, intent: Intent): Boolean =
        context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()

    /** Whether the package declares meta data (the account app declares its verify support there). */
    @JvmStatic
    fun checkHasMetaInfo(context: Context, pkgName: String): Boolean = try {
        context.packageManager.getApplicationInfo(pkgName, PackageManager.GET_META_DATA).metaData?.isEmpty == false
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** This app is itself the account app. */
    @JvmStatic
    fun hostIsAc(context: Context): Boolean = context.packageName == getPkgName(context)

    /** Hands the request to the account app, as the in-app verify screen would take it. */
    @JvmStatic
    fun startAccountApk(
        intent: Intent, context: Context, handler: Handler, param: VerifyBusinessParamConfig,
        isStatusBarLightFont: Boolean?, extraParams: VerifyBusinessExtraParams?
    ) {
        intent.putExtra("key_messenger", Messenger(handler))
            .putExtra("key_verify_param", param)
            .putExtra("key_status_bar_light_font", isStatusBarLightFont == true)
        if (extraParams != null) {
            intent.putExtra("key_extra_params", JsonUtils.toJson(extraParams))
        }
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
