package com.heytap.nearx.uikit.internal.widget.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A layout (the date pickers' row) drawn over with a vertical gradient, so the rows fade towards
 * its edges. The colours and their positions run from top (0) to bottom (1).
 */
open class ColorGradientLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val paint = Paint()
    private var colors = intArrayOf(0, 0)
    private var positions = floatArrayOf(0f, 1f)

    fun setColorsAndPositions(colors: IntArray, positions: FloatArray) {
        this.colors = colors
        this.positions = positions
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        paint.shader = LinearGradient(0f, 0f, 0f, height.toFloat(), colors, positions, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
