package com.heytap.nearx.uikit.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

/** The NearX app bar: a Material app bar whose listeners hear how far its header is scaled. */
open class NearAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppBarLayout(context, attrs) {

    fun interface OnScaleRangeChangedListener {
        fun onScaleRangeChanged(layout: NearAppBarLayout, scale: Float)
    }

    private val scaleListeners = ArrayList<OnScaleRangeChangedListener>()

    fun addOnScaleRangeChangedListener(listener: OnScaleRangeChangedListener) {
        scaleListeners.add(listener)
    }

    /** True while some child scrolls with the content (the Material behaviour's start check). */
    fun hasScrollableChildren(): Boolean = totalScrollRange != 0

    /** The header's scale, from 0 (as laid out) to 1 (scrolled away), told to the listeners. */
    fun setScaleProgress(scale: Float) {
        scaleListeners.toList().forEach { it.onScaleRangeChanged(this, scale) }
    }
}
