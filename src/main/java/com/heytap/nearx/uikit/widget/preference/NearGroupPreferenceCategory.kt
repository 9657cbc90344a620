/*
 * A category header that can show an optional end text and forward taps on it to a listener. The
 * text is read once from the styled attributes during construction. Each bind then resets the
 * horizontal padding and shows or hides the end text view.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceViewHolder
import com.heytap.nearx.uikit.R

open class NearGroupPreferenceCategory @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = R.attr.NearGroupPreferenceCategoryStyle
) : NearPreferenceCategory(context, attrs, defStyleAttr) {

	private var endText: String? = null
	private var clickListener: OnPreferenceEndClickListener? = null

	init {
		context.obtainStyledAttributes(
			attrs, R.styleable.NearGroupPreferenceCategory,
			defStyleAttr, 0
		).run {
			// getString yields null when the attribute is absent, which later hides the end text
			// view.
			endText = getString(R.styleable.NearGroupPreferenceCategory_nxEndText)

			// Releases the typed array, so no attribute may be read from it after this line.
			recycle()
		}
	}

	override fun onBindViewHolder(holder: PreferenceViewHolder) {
		super.onBindViewHolder(holder)

		val itemView = holder.itemView

		val defaultPadding = context.resources.getDimensionPixelSize(R.dimen.nx_category_preference_default_padding)
		// Start and end both get the default padding, while the top and bottom padding the item
		// view already has are kept.
		itemView.setPaddingRelative(
			defaultPadding,
			itemView.paddingTop,
			context.resources.getDimensionPixelSize(R.dimen.nx_category_preference_default_padding), (itemView.paddingBottom))

		val view = holder.findViewById(R.id.end_text)
		if(view is TextView) {
			// The listener is read at tap time, so one set after binding still receives taps;
			// while it is null, a tap does nothing.
			view.setOnClickListener { view -> clickListener?.onClick(view) }
			// Null or empty text sets the view to GONE, so it takes no space in the row.
			if(!TextUtils.isEmpty(endText)) {
				view.run {
					visibility = View.VISIBLE
					text = endText
				}
			} else {
				view.visibility = View.GONE
			}
		}
	}

	fun setOnPreferenceEndClickListener(listener: OnPreferenceEndClickListener) {
		clickListener = listener
	}

	interface OnPreferenceEndClickListener {
		fun onClick(v: View)
	}
}
