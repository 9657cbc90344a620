/*
 * Binds as SwitchPreferenceCompat does, then restyles the row's item view with the style
 * PreferenceStyleHelper gives for this switch.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.PreferenceViewHolder
import androidx.preference.SwitchPreferenceCompat
import preferencestyle.PreferenceStyleHelper

/** A NearX switch row, drawn as part of its group's card. */
open class NearSwitchPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.preference.R.attr.switchPreferenceCompatStyle
) : SwitchPreferenceCompat(context, attrs, defStyleAttr) {

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // Runs on every bind, rebinds of recycled rows included, after super has bound the switch
        // state.
        PreferenceStyleHelper.applyStyle(holder.itemView, PreferenceStyleHelper.getStyle(this))
    }
}
