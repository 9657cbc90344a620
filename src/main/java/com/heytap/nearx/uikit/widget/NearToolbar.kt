/*
 * Adds three things to the AppCompat toolbar: onMeasure spaces menu items by itemSpacing, onLayout
 * centres the title when asked, and onDraw paints a bottom divider. The spacing and centring
 * setters request a layout, while the divider setters only invalidate.
 */
package com.heytap.nearx.uikit.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar

/**
 * The NearX toolbar: an AppCompat toolbar with a divider along its bottom, a title that can be
 * centred, and a spacing between its menu items.
 */
open class NearToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {
    private val dividerPaint = Paint().apply { color = 0x1F000000 }
    /**
     * One pixel per density unit, truncated and at least 1, so density 2.75 gives 2 px.
     */
    private var dividerHeight = resources.displayMetrics.density.toInt().coerceAtLeast(1)
    private var dividerMargin = 0
    private var dividerShown = true
    private var titleCenter = false
    private var itemSpacing = 0

    init {
        // A ViewGroup skips onDraw by default, and without this the divider would never be
        // painted.
        setWillNotDraw(false)
    }

    fun setIsTitleCenterStyle(center: Boolean) {
        titleCenter = center
        requestLayout()
    }

    fun setItemSpacing(spacing: Int) {
        itemSpacing = spacing
        requestLayout()
    }

    fun setDividerColor(color: Int) {
        dividerPaint.color = color
        invalidate()
    }

    fun setBottomDividerHeight(height: Int) {
        dividerHeight = height
        invalidate()
    }

    fun setDividerMargin(margin: Int) {
        dividerMargin = margin
        invalidate()
    }

    fun hideDivider() {
        dividerShown = false
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) {
            val menu = getChildAt(i) as? ActionMenuView ?: continue
            // Starts at index 1, so the first item keeps its own margin and spacing falls only
            // between items.
            for (j in 1 until menu.childCount) {
                (menu.getChildAt(j).layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = itemSpacing
            }
        }
        // The margins have to be written before super measures the children, because it reads
        // them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (!titleCenter || title.isNullOrEmpty()) return
        for (i in 0 until childCount) {
            val child = getChildAt(i) as? TextView ?: continue
            // Picks the child whose text equals the title and moves its left edge to (width -
            // child.width) / 2; for example, width 1080 and a 300 px title give a left edge of
            // 390.
            if (child.text == title) child.offsetLeftAndRight((width - child.width) / 2 - child.left)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (dividerShown) {
            // Spans the full width less dividerMargin on each side, over the bottom dividerHeight
            // pixels.
            canvas.drawRect(dividerMargin.toFloat(), (height - dividerHeight).toFloat(),
                (width - dividerMargin).toFloat(), height.toFloat(), dividerPaint)
        }
    }
}
