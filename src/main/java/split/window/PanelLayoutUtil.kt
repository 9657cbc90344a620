/*
 * Sizes a bottom-sheet panel from the screen size in dp. It gets a fixed width only when the
 * screen is at least 800 dp wide and 480 dp tall, and spans the full width otherwise.
 */
package split.window

import android.content.Context
import com.coui.appcompat.panel.COUIBottomSheetDialogFragment
import com.platform.account.webview.R

/**
 * 自定义面板布局工具
 */
object PanelLayoutUtil {
    @JvmStatic
    fun isWideScreen(context: Context): Boolean {
        return ScreenUtil.getWidthDp(context) >= 800
    }

    @JvmStatic
    fun isTallEnough(context: Context): Boolean {
        return ScreenUtil.getHeightDp(context) >= 480
    }

    @JvmStatic
    fun adjustPanelWidth(context: Context, panel: COUIBottomSheetDialogFragment) {
        if (isWideScreen(context) && isTallEnough(context)) {
            val width = ScreenUtil.getScreenWidth(context)
            // getDimension returns pixels, so twelve times uc_40_dp is taken off the screen width,
            // and toInt truncates the fraction.
            panel.setPanelWidth((width - context.resources.getDimension(R.dimen.uc_40_dp) * 2 * 6).toInt())
        } else {
            panel.setFullWidth(true)
        }
    }
}
