/*
 * Draws a pill-shaped text button as the end compound drawable of a NearEditText and turns taps on
 * it into clicks. Every setter that changes the look calls refresh. refresh re-measures the text,
 * resizes the drawable and puts it back in the end slot, leaving the start, top and bottom
 * drawables as they were. While disabled, the end slot is cleared and the button is not shown.
 * onTouchEvent tracks a press begun on the button and fires the listener only when the finger
 * lifts over it.
 */
package edittexthelper

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.heytap.nearx.uikit.widget.edittext.NearEditText

/**
 * A text button at the end of a NearEditText, drawn as its end compound drawable. A tap on it
 * runs the click listener.
 */
class OperateButtonView(private val editText: NearEditText, attrs: AttributeSet?, private var enabled: Boolean) {
    private val density = editText.resources.displayMetrics.density
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var text = ""
    private var listener: View.OnClickListener? = null
    /**
     * Set by a down on the button; while true, events are consumed here instead of reaching the
     * field.
     */
    private var pressed = false

    private val drawable = object : Drawable() {
        override fun draw(canvas: Canvas) {
            val r = RectF(bounds)
            // A corner radius of half the height makes both ends semicircles.
            canvas.drawRoundRect(r, r.height() / 2, r.height() / 2, backPaint)
            // Shifting the baseline by half of ascent plus descent centres the glyphs vertically,
            // e.g. ascent -28 and descent 8 put the baseline 10 px below the centre.
            canvas.drawText(text, r.centerX(), r.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
        }

        override fun setAlpha(alpha: Int) {
            textPaint.alpha = alpha
            backPaint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            // Only the text takes the filter; the background keeps its colour.
            textPaint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    init {
        textPaint.textAlign = Paint.Align.CENTER
        refresh()
    }

    fun setText(text: String) {
        this.text = text
        refresh()
    }

    fun setTextColor(color: Int) {
        textPaint.color = color
        refresh()
    }

    fun setBold(bold: Boolean) {
        textPaint.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        refresh()
    }

    fun setTextSize(size: Int) {
        textPaint.textSize = size.toFloat()
        refresh()
    }

    fun setBackgroundColor(color: Int) {
        backPaint.color = color
        refresh()
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        this.listener = listener
    }

    fun setButtonEnabled(enabled: Boolean) {
        this.enabled = enabled
        refresh()
    }

    fun handlesTouch(): Boolean = enabled

    /** A press and release on the button clicks it; other touches go to the field. */
    fun onTouchEvent(event: MotionEvent): Boolean {
        val onButton = editText.isOnEndDrawable(event.x, drawable.bounds.width())
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> pressed = onButton
            MotionEvent.ACTION_UP -> if (pressed && onButton) {
                pressed = false
                listener?.onClick(editText)
                return true
            }
            MotionEvent.ACTION_CANCEL -> pressed = false
        }
        // When no press is held, the event is handed to editText.superOnTouchEvent, which decides.
        return pressed || editText.superOnTouchEvent(event)
    }

    private fun refresh() {
        // 8 dp of padding, added once to the height and twice to the width; e.g. at density 2,
        // text 100 px wide and 30 px tall gives bounds of 132 by 46.
        val padding = (8 * density).toInt()
        val height = (textPaint.descent() - textPaint.ascent()).toInt() + padding
        drawable.setBounds(0, 0, textPaint.measureText(text).toInt() + 2 * padding, height)
        val end = if (enabled) drawable else null
        val drawables = editText.compoundDrawablesRelative
        // Index 2 of the relative array is the end slot; the other slots are passed back
        // unchanged.
        editText.setCompoundDrawablesRelative(drawables[0], drawables[1], end, drawables[3])
        editText.invalidate()
    }
}
