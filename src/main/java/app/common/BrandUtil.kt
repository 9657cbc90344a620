/*
 * Detects LGE-branded devices by comparing the lowercased build brand with lge.
 */
package app.common

import android.os.Build

object BrandUtil {
    val isLgeDevice: Boolean
        get() = Build.BRAND?.lowercase() == "lge"
}
