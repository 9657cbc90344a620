package com.platform.usercenter.sdk.verifysystembasic.utils

import android.content.Context
import com.platform.usercenter.sdk.verifysystembasic.webview.VerifySysWebExtConstant

object ApkInfoUtil {

    /** The product of the verify pages' JS APIs. */
    @JvmStatic
    fun getProductStr(context: Context): String = VerifySysWebExtConstant.PRODUCT

    /** The package of the business that asked for the verification: this app. */
    @JvmStatic
    fun getBusinessPkgName(context: Context?): String = context?.packageName ?: ""
}
