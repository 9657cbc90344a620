package com.heytap.nearx.uikit.utils

import android.app.Activity
import com.heytap.nearx.uikit.R

/** Lays the NearX colours (accent, dialogs) over an activity's theme, before it sets its views. */
class NearThemeOverlay private constructor() {
    fun applyThemeOverlays(activity: Activity) {
        activity.theme.applyStyle(R.style.NXThemeOverlay, true)
    }

    companion object {
        private val instance = NearThemeOverlay()

        @JvmStatic
        fun getInstance(): NearThemeOverlay = instance
    }
}
