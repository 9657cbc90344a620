/*
 * Tints a button's background by enabled state: setButtonDisableColor pairs the given disabled
 * colour with the theme's accent.
 */
package com.heytap.nearx.uikit.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.heytap.nearx.uikit.utils.ColorAttrResolver

/** The NearX button: filled with the theme's accent, and with its own colour while disabled. */
open class NearButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    fun setButtonDisableColor(color: Int) {
        // Where the theme has no colorAccent, the disabled colour stands in, so both states share
        // one tint.
        val enabledColor = ColorAttrResolver.resolveColor(context, androidx.appcompat.R.attr.colorAccent, color)
        // The first matching state set wins, so the catch-all empty set must come after the
        // not-enabled one.
        backgroundTintList = ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
            intArrayOf(color, enabledColor)
        )
    }
}
