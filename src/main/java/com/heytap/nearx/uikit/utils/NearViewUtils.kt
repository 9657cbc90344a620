package com.heytap.nearx.uikit.utils

import android.os.Build
import android.view.View

/** View settings shared by the NearX widgets. */
object NearViewUtils {
    /** Lets or keeps the system's forced dark mode from recolouring the view (API 29 and up). */
    @JvmStatic
    fun configure(view: View, forceDarkAllowed: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.isForceDarkAllowed = forceDarkAllowed
        }
    }
}
