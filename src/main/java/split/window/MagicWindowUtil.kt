package split.window

import android.app.Activity
import android.content.Context
import androidx.core.util.Consumer
import androidx.window.embedding.SplitController
import androidx.window.embedding.SplitInfo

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
        // window 1.0.0 has no isActivityEmbedded: a split listener is handed the current splits
        // at once, and the activity is embedded when one of them holds it.
        var embedded = false
        val listener = Consumer<List<SplitInfo>> { splits ->
            embedded = splits.any { activity in it.primaryActivityStack || activity in it.secondaryActivityStack }
        }
        SplitController.getInstance().addSplitListener(activity, Runnable::run, listener)
        SplitController.getInstance().removeSplitListener(listener)
        return embedded
    }
}
