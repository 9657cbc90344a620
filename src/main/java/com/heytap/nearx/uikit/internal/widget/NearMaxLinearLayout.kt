/*
 * Caps a LinearLayout's measured size: after a normal measure pass, a width or height over its
 * limit triggers a second pass with an EXACTLY spec at that limit. The height limit is picked by
 * orientation from the display metrics, and a limit of zero turns capping off.
 */
package com.heytap.nearx.uikit.internal.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.heytap.nearx.uikit.R

/**
 * @Description 增加了最大宽和高的属性，最大宽默认不生效
 */
class NearMaxLinearLayout : LinearLayout {
    /**
     * Zero by default, so width is uncapped unless set in XML or through setMaxWidth.
     */
    private var maxWidth = 0
    private var portraitMaxHeight = 0
    private var landscapeMaxHeight = 0

    /**
     * @param attrs [AttributeSet]
     * @param context [Context]
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.obtainStyledAttributes(attrs, R.styleable.NearMaxLinearLayout).apply {
            maxWidth = getDimensionPixelSize(R.styleable.NearMaxLinearLayout_nearMaxWidth, 0)
            portraitMaxHeight = getDimensionPixelSize(R.styleable.NearMaxLinearLayout_nxPortraitMaxHeight, 0)
            landscapeMaxHeight = getDimensionPixelSize(R.styleable.NearMaxLinearLayout_nxLandscapeMaxHeight, 0)
            recycle()
        }
    }

    constructor(context: Context) : super(context) {}

    private fun getMaxHeight(): Int {
        val display = context.resources.displayMetrics
        // A square display counts as landscape.
        return if (display.widthPixels < display.heightPixels) {
            portraitMaxHeight
        } else {
            landscapeMaxHeight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredWidth = measuredWidth
        val measuredHeight = measuredHeight
        var changed = false
        var widthSpec = widthMeasureSpec
        var heightSpec = heightMeasureSpec

        // Example: with maxWidth 300, a first-pass width of 420 is remeasured at exactly 300,
        // while 280 stays as measured.
        if (maxWidth != 0 && measuredWidth > maxWidth) {
            widthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY)
            changed = true
        }

        val maxHeight = getMaxHeight()
        if (maxHeight != 0 && measuredHeight > maxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
            changed = true
        }

        // A dimension that was not capped keeps the caller's original spec in the second pass.
        if (changed) {
            super.onMeasure(widthSpec, heightSpec)
        }
    }

    /**
     * Takes effect on the next measure, because this method does not request a new layout.
     */
    fun setMaxWidth(maxWidth: Int) {
        this.maxWidth = maxWidth
    }

}
