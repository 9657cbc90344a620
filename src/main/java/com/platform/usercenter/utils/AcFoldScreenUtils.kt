/*
 * Decides from the device configuration whether a layout should be widened on a tablet, and
 * applies horizontal padding when it should. customViewWidthPadding acts only when
 * isChangeLayoutWidth holds, which needs all three of landscape orientation, no magic-windows
 * marker in the configuration string, and a pad device. isScreenUnfold separately checks whether
 * the fold mode string equals "1".
 */
package com.platform.usercenter.utils

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.annotation.DimenRes
import com.platform.usercenter.account.R
import com.platform.usercenter.tools.device.UCDeviceInfoUtil
import com.platform.usercenter.tools.device.UCDeviceTypeFactory

/**
 * AC 折叠屏工具类
 */
object AcFoldScreenUtils {

    private const val SCREEN_UNFOLD = "1"

    /**
     * 设置布局padding
     */
    @JvmStatic
    fun setViewWidthPadding(context: Context, parentLayout: View) {
        // Uses the shared ac_width_padding dimension for both the left and right padding.
        customViewWidthPadding(context, parentLayout, R.dimen.ac_width_padding)
    }

    /**
     * 自定义布局 padding
     */
    @JvmStatic
    fun customViewWidthPadding(context: Context, parentLayout: View, @DimenRes id: Int) {
        if (isChangeLayoutWidth(context)) {
            // getDimension returns pixels as a float and toInt truncates, so 24.7 becomes 24. When
            // the check fails the view's padding is left untouched. When it passes, top and bottom
            // padding are set to 0.
            val padding: Int = context.resources.getDimension(id).toInt()
            parentLayout.setPadding(padding, 0, padding, 0)
        }
    }

    /**
     * 是否需要改变 xml 控件宽度
     *
     * @param context context
     * @return
     */
    @JvmStatic
    fun isChangeLayoutWidth(context: Context): Boolean {
        return (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                && !isMagicWindows(context)
                && isPad(context))
    }

    /**
     * 是否 Magic Windows
     *
     * @param context context
     * @return
     */
    @JvmStatic
    fun isMagicWindows(context: Context): Boolean {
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
