/*
 * A switch preference that sends row taps to its own listener. It also moves the pressed
 * background from the row to an inner layout.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.preference.PreferenceViewHolder
import com.heytap.nearx.uikit.R
import version.VersionHelper

open class NearMultilevelSwitchPreference @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = R.attr.NearMultilevelSwitchPreferenceStyle
) : NearSwitchPreference(context, attrs, defStyleAttr) {

	private var itemClickListener: OnPreferenceItemClickListener? = null

	override fun onBindViewHolder(holder: PreferenceViewHolder) {
		val nxPreference = holder.findViewById(R.id.nx_preference)
		val sl = nxPreference.paddingStart
		val sr = nxPreference.paddingEnd
		val st = nxPreference.paddingTop
		val sb = nxPreference.paddingBottom
		super.onBindViewHolder(holder)

		val nxMultilevelPreferenceLayoutBg = holder.findViewById(R.id.nx_multilevel_preference_layout_bg)

		if(VersionHelper.isEnabled()){
			(nxMultilevelPreferenceLayoutBg as LinearLayout).run {
				gravity = Gravity.CENTER_VERTICAL
			}

		}
		// Set after super, so it replaces the row click handler the base bind installs; taps go
		// only to itemClickListener and are ignored while it is null.
		holder.itemView.setOnClickListener{ view ->
			itemClickListener?.onClick(view)
		}

		// The row's own background is cleared so that only the inner layout shows the selector,
		// and the two backgrounds never stack.
		holder.itemView.background = null
		nxMultilevelPreferenceLayoutBg.setBackgroundResource(R.drawable.nx_preference_bg_selector)
	}

	fun setOnPreferenceItemClickListener(listener: OnPreferenceItemClickListener) {
		itemClickListener = listener
	}

	interface OnPreferenceItemClickListener {
		fun onClick(v: View)
	}
}
