/*
 * A checkbox preference that hands its setup and row binding to a delegate and then applies a
 * style to every bound row.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceViewHolder
import delegates.Delegates
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.widget.preference.CardUseable
import style.PreferenceStyleHelper

open class NearCheckboxPreference @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = R.attr.NearCheckBoxPreferenceStyle
) : CheckBoxPreference(context, attrs, defStyleAttr){

	private val mDelegate: CardUseable = Delegates.createNearPreferenceDelegateDelegate()

	init {
		// Runs once at construction with the same attributes and default style attribute as the
		// base class, passing 0 as the default style resource.
		mDelegate.setup(context, attrs, defStyleAttr, 0)
	}

	override fun onBindViewHolder(holder: PreferenceViewHolder) {
		super.onBindViewHolder(holder)
		mDelegate.bind(this, holder)

		// The style is looked up again on every bind, after super and the delegate have filled the
		// row, so it is applied last to the item view.
		var style = PreferenceStyleHelper.getStyle(this)
		PreferenceStyleHelper.applyStyle(holder.itemView, style)
	}

}
