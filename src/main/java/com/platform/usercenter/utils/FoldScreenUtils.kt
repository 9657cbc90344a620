package com.platform.usercenter.utils

import android.content.Context
import android.content.res.Configuration
import com.platform.usercenter.tools.device.UCDeviceInfoUtil
import com.platform.usercenter.tools.device.UCDeviceTypeFactory

/**
 * 折叠屏 工具类
 *
 */
object FoldScreenUtils {

    /**
     * Fold-mode value read as unfolded. Any other value, null included, means folded.
     */
    private const val SCREEN_UNFOLD = "1"

    /**
     * 是否需要改变 xml 控件宽度
     *
     * @param context context
     * @return
     */
    @JvmStatic
    fun isChangeLayoutWidth(context: Context): Boolean {
        // Wider layout only for a landscape pad outside a magic window.
        return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                && !isMagicWindows(context) && isPad(context)
    }

    /**
     * 是否 Magic Windows
     *
     * @param context context
     * @return
     */
    @JvmStatic
    fun isMagicWindows(context: Context): Boolean {
        // Matches a marker in the text form of Configuration, not a typed field.
        val configString = context.resources.configuration.toString()
        return configString.contains("oplus-magic-windows")
    }

    /**
     * 是否 pad
     *
     * @param context
     * @return
     */
    @JvmStatic
    fun isPad(context: Context): Boolean {
        return UCDeviceTypeFactory.isPad(context)
    }


    /**
     * 屏幕是否处于展开状态
     *
     * @param context
     * @return
     */
    @JvmStatic
    fun isScreenUnfold(context: Context): Boolean {
        return SCREEN_UNFOLD == UCDeviceInfoUtil.getFoldMode(context)
    }
}
