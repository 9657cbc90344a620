/*
 * Groups constant strings for the verify module: app key values, deep link paths and configuration
 * key names.
 */
package com.platform.usercenter.verify.utils

object ConstantsValue {
    const val APPKEY = "YOUR_APP_KEY"

    const val APPSERCET = "YOUR_APP_SECRET"

    object CoDeepLinkStr {
        private const val GROUP = "/verify/"

        /**
         * Both paths are compile-time concatenations with the group prefix, e.g. "/verify/home".
         */
        const val VERIFY = GROUP + "home"
        const val VERIFY_PROVIDER = GROUP + "verify_provider"
    }

    object Config {
        const val SHOW_VERIFY_REAL_NAME = "showVerifyRealNameH5"
        const val VERIFY_REAL_NAME_H5_URL = "verifyRealNameH5URL"
    }
}
