package com.platform.usercenter.ac.heytap

import com.platform.usercenter.BaseApp

/** Content authorities and broadcast actions of the usercenter, under the app's own package. */
object UCHeyTapConstantProvider {
    /** The authority whose URIs tell observers that the account data changed. */
    val authority: String
        get() = BaseApp.mContext.packageName + ".usercenter.provider"

    /** The action of the broadcast that carries an account login's result. */
    @JvmStatic
    val accountLogin: String
        get() = BaseApp.mContext.packageName + ".usercenter.account_login"
}
