/*
 * Restyles each row after the base Preference binds it, with the style PreferenceStyleHelper gives
 * for this preference.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import preferencestyle.PreferenceStyleHelper

/** A NearX preference row, drawn as part of its group's card. */
open class NearPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.preference.R.attr.preferenceStyle
) : Preference(context, attrs, defStyleAttr) {

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // Runs after super on every bind, recycled rows included, so the helper's changes come
        // after the base bind's.
        PreferenceStyleHelper.applyStyle(holder.itemView, PreferenceStyleHelper.getStyle(this))
    }
}
