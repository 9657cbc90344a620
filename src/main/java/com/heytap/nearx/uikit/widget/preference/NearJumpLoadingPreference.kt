/*
 * A preference row with a loading image that spins without end and can be shown or hidden. The
 * wanted visibility is kept in a field so it survives rebinding: each bind looks up the image
 * again, reapplies the flag and attaches a new rotation. Calling setLoadingVisible before any bind
 * only stores the flag.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.preference.PreferenceViewHolder
import com.heytap.nearx.uikit.R
import version.VersionHelper

open class NearJumpLoadingPreference @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = R.attr.NearJumpLoadingPreferenceStyle
) : NearPreference(context, attrs, defStyleAttr) {

	private var loadingView: ImageView? = null
	private var mLoadingVisibility = true
	private var rotateAnimation: RotateAnimation? = null

	fun setupRotateAnimation() {
		// Turns from 0 to 360 degrees around the view's own centre, at 0.5 of its width and 0.5 of
		// its height.
		rotateAnimation = RotateAnimation(
			0f, 360f, Animation.RELATIVE_TO_SELF,
			0.5f, Animation.RELATIVE_TO_SELF, 0.5f
		)
		val linearInterpolator = LinearInterpolator()
		rotateAnimation?.interpolator = linearInterpolator
		// Each turn takes 1500 ms at constant speed because of the linear interpolator, and the
		// turns repeat forever.
		rotateAnimation?.duration = 1500
		rotateAnimation?.repeatCount = Animation.INFINITE
		rotateAnimation?.fillAfter = true
		rotateAnimation?.startOffset = 10
		loadingView?.animation = rotateAnimation
	}

	fun setLoadingVisible(visible: Boolean) {
		this.mLoadingVisibility = visible
		if (visible) {
			this.loadingView?.visibility = View.VISIBLE
		} else {
			this.loadingView?.visibility = View.GONE
		}
	}

	override fun onBindViewHolder(holder: PreferenceViewHolder) {
		super.onBindViewHolder(holder)
		// Only when VersionHelper.isEnabled() holds is the loading container's padding cleared and
		// the jump widget hidden.
		if (VersionHelper.isEnabled()) {
			val preLoadingLayout = holder.findViewById(R.id.loading_container) as LinearLayout?
			preLoadingLayout?.setPaddingRelative(0, 0, 0, 0)
			val widget = holder.findViewById(R.id.nx_preference_widget_jump) as ImageView?
			widget?.setVisibility(View.GONE)
		}
		// Looked up after super so it refers to the view of the row being bound; it is null if the
		// layout lacks the view, and the calls below then do nothing.
		this.loadingView = holder.findViewById(R.id.preference_loadingView) as ImageView?
		this.setLoadingVisible(this.mLoadingVisibility)
		// Must follow the lookup above, or the animation would go to the previous row's view or to
		// null.
		setupRotateAnimation()
	}
}
