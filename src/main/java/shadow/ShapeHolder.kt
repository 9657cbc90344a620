/*
 * Sets a view's background to a drawable that fills a rounded rectangle of one colour and casts a
 * paint shadow around it. The rectangle is inset by the shadow radius on each side and shifted
 * against the shadow offset, so the blurred, offset shadow stays inside the view's bounds.
 */
package shadow

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View

/**
 * Gives a view a rounded background of one colour that casts a shadow.
 */
object ShapeHolder {

    fun setShadowDrawable(
        view: View, bgColor: Int, radius: Int, shadowColor: Int, shadowRadius: Int, offsetX: Int, offsetY: Int
    ) {
        // Paint.setShadowLayer on shapes other than text needs software rendering on older
        // platform versions.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        view.background = ShadowDrawable(bgColor, radius.toFloat(), shadowColor, shadowRadius.toFloat(), offsetX, offsetY)
    }

    private class ShadowDrawable(
        bgColor: Int, private val radius: Float, shadowColor: Int,
        private val shadowRadius: Float, private val offsetX: Int, private val offsetY: Int
    ) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = bgColor
            setShadowLayer(shadowRadius, offsetX.toFloat(), offsetY.toFloat(), shadowColor)
        }

        override fun draw(canvas: Canvas) {
            val b = bounds
            // e.g. bounds 0 to 100, shadowRadius 10 and offsetX 4 give left 6 and right 86; the
            // shadow then reaches from 0 to 100.
            val rect = RectF(
                b.left + shadowRadius - offsetX, b.top + shadowRadius - offsetY,
                b.right - shadowRadius - offsetX, b.bottom - shadowRadius - offsetY
            )
            canvas.drawRoundRect(rect, radius, radius, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
