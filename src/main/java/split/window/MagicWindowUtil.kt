package split.window

import android.app.Activity
import android.content.Context
import androidx.window.embedding.SplitController

/**
 * 剖判当前窗口状态，即是否开启分屏或应用小屏
 */
object MagicWindowUtil {
    @JvmStatic
    fun isMagicWindow(context: Context): Boolean {
        val configuration = context.resources.configuration.toString()
        // This matches a case-sensitive substring of Configuration.toString(), so it depends on
        // that text format.
        return configuration.contains(
            "oplus-magic-windows", ignoreCase = false
        )
    }

    @JvmStatic
    fun isSplitOrMagicWindow(context: Context): Boolean {
        // The context must be an Activity, or the cast throws ClassCastException. The split check
        // runs first.
        return isInSplitMode(context as Activity) || isMagicWindow(context)
    }

    /**
     * Jetpack 分屏判断
     */
    @JvmStatic
    fun isInSplitMode(activity: Activity): Boolean {
        return SplitController.getInstance().isActivityEmbedded(activity)
    }
}
