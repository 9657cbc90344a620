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

    /** Whether the intent's action is one of the two names an action has (its two flavours). */
    @JvmStatic
    fun isActionFlavor(action: String?, name: String, otherName: String): Boolean = action == name || action == otherName

    /**
     * The hidden name of the register-result extra. A pass-through of the hidden strings
     * (README, "Hidden strings"): it decodes nothing, so a getter without a string gives "".
     */
    @JvmStatic
    fun getExtraThirdpartRegisterXor8(): String = ""
}
