/*
 * A switch-loading preference that sends taps on the whole row to an item click listener.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.preference.PreferenceViewHolder
import com.heytap.nearx.uikit.R

open class NearMultilevelSwitchLoadingPreference @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = R.attr.NearMultilevelSwitchLoadingPreferenceStyle
) : NearSwitchLoadingPreference(context, attrs, defStyleAttr) {
	private var itemClickListener: OnPreferenceItemClickListener? = null

	override fun onBindViewHolder(holder: PreferenceViewHolder) {
		super.onBindViewHolder(holder)
		// Set after super, so it replaces the row click handler the base bind installs; taps then
		// reach only itemClickListener and do nothing while it is null.
		holder.itemView.setOnClickListener{view->
			itemClickListener?.onClick(view)
		}
	}

	fun setOnPreferenceItemClickListener(listener: OnPreferenceItemClickListener) {
		itemClickListener = listener
	}

	interface OnPreferenceItemClickListener {
		fun onClick(v: View)
	}
}
