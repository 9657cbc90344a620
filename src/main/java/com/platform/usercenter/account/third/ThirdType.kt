package com.platform.usercenter.account.third

import android.content.Context
import com.platform.usercenter.utils.ThirdPartyUtils

/** The third-party accounts a user may sign in or authorize with. */
enum class ThirdType {
    WEI_XIN,
    KOU_KOU,
    FB,
    GG,
    LN;

    /**
     * Whether the sign-in can run on this device: the two apps' sign-ins need their app installed
     * and enabled, the others sign in through their web page.
     */
    fun isApkAvailable(context: Context?): Boolean = when (this) {
        WEI_XIN -> context != null && ThirdPartyUtils.isWxCanShow(context)
        KOU_KOU -> context != null && ThirdPartyUtils.isPenguinCanShow(context)
        else -> true
    }
}
