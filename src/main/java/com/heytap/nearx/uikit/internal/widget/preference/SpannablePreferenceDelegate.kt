package com.heytap.nearx.uikit.internal.widget.preference

import androidx.preference.PreferenceViewHolder

/** Lays out a spannable preference's row: the paddings that the preference read from its style. */
class SpannablePreferenceDelegate {
    fun bind(holder: PreferenceViewHolder, start: Int, top: Int, end: Int, bottom: Int) {
        holder.itemView.setPaddingRelative(start, top, end, bottom)
    }
}
