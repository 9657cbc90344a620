package com.platform.usercenter.sdk.verifysystembasic.utils

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import com.coui.appcompat.panel.COUIBottomSheetDialogFragment

object DisplayUtils {

    /** The panel takes this share of the screen's height. */
    private const val PANEL_HEIGHT_RATIO = 0.9f

    /** The resources with the system's font scale undone, so the verify pages keep their layout. */
    @JvmStatic
    fun getFontNoScaleResource(activity: Activity, resources: Resources): Resources {
        if (resources.configuration.fontScale != 1f) {
            val config = Configuration(resources.configuration)
            config.fontScale = 1f
            @Suppress("DEPRECATION")
            resources.updateConfiguration(config, resources.displayMetrics)
        }
        return resources
    }

    @JvmStatic
    fun setPanelHeight(activity: Activity, panel: COUIBottomSheetDialogFragment) {
        panel.setPanelHeight((activity.resources.displayMetrics.heightPixels * PANEL_HEIGHT_RATIO).toInt())
    }
}
