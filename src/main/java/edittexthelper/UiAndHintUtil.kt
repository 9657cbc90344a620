/*
 * Paints a NearEditText's top hint and its box, and tracks the focus and error state that pick
 * their colours. Its methods take the view's draw, layout, drawable-state and focus events.
 * beforeDraw paints the hint in a top band whose height getLabelMarginTop gives, onLayout keeps
 * backgroundRect below that band, and onDraw paints the box. Setters store a value and then
 * invalidate, or request layout when the band's height may change. ErrorStateHelper holds the
 * error flag and tells listeners when it flips.
 */
package edittexthelper

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import com.heytap.nearx.uikit.widget.edittext.NearEditText

/**
 * Draws a NearEditText's box and its top hint. The box is a bottom line (mode 1) or an outline
 * (mode 2) whose colour tells the state apart: error, disabled, focused or plain. The top hint
 * sits above the text once there is text or focus.
 */
class UiAndHintUtil(
    private val editText: NearEditText,
    attrs: AttributeSet?,
    defStyle: Int,
    private var hintEnabled: Boolean,
    private var focusedStrokeColor: Int
) {
    val errorStateHelper = ErrorStateHelper()
    private val density = editText.resources.displayMetrics.density
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val hintPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, editText.resources.displayMetrics)
    }
    private val backgroundRect = Rect()
    private var topHint: CharSequence? = editText.hint
    /**
     * 0 draws no box and 2 an outline below the hint band; any other value draws only a bottom
     * line.
     */
    private var boxMode = 1
    private var focused = false
    private var defaultStrokeColor = Color.parseColor("#33000000")
    private var disabledStrokeColor = Color.parseColor("#1A000000")
    private var errorColor = Color.parseColor("#FFEB3B3B")
    private var focusStrokeWidth = (2 * density).toInt()
    /**
     * At least 1 px, so a density below 1 still draws a visible line.
     */
    private var unFocusStrokeWidth = density.toInt().coerceAtLeast(1)
    /**
     * Starts as the focused stroke colour, but setFocusedStrokeColor does not change it later.
     */
    private var collapsedHintColor: ColorStateList = ColorStateList.valueOf(focusedStrokeColor)
    /**
     * Used when the hint is up because of text while the field is unfocused.
     */
    private var expandedHintColor: ColorStateList = ColorStateList.valueOf(Color.parseColor("#4D000000"))
    private var hintAnimationEnabled = true
    private var jumpStateChanged = false

    inner class ErrorStateHelper {
        private val listeners = ArrayList<NearEditText.OnErrorStateChangedListener>()
        var isErrorState = false
            private set

        fun addOnErrorStateChangedListener(listener: NearEditText.OnErrorStateChangedListener) {
            listeners.add(listener)
        }

        fun removeOnErrorStateChangedListener(listener: NearEditText.OnErrorStateChangedListener) {
            listeners.remove(listener)
        }

        fun setErrorState(error: Boolean) {
            // Repeated values are ignored, so listeners hear only real changes.
            if (error == isErrorState) return
            isErrorState = error
            // Iterates over a copy, so a listener may remove itself during the callback.
            listeners.toList().forEach { it.onErrorStateChanged(error) }
            editText.invalidate()
        }
    }

    private val hintShown get() = hintEnabled && !TextUtils.isEmpty(topHint)
    /**
     * The hint moves up on focus or once the field has any text.
     */
    private val collapsed get() = focused || editText.length() > 0

    fun getTopHint(): CharSequence? = topHint

    fun setTopHint(hint: CharSequence?) {
        topHint = hint
        // The band height depends on whether a hint exists, so layout must run again.
        editText.requestLayout()
        editText.invalidate()
    }

    /**
     * The hint paint's text height; e.g. ascent -33 and descent 9 give a 42 px band.
     */
    fun getLabelMarginTop(): Int = if (hintShown) (-hintPaint.ascent() + hintPaint.descent()).toInt() else 0

    fun getBackgroundRect(): Rect = backgroundRect

    /**
     * Checked in this order, so the error colour wins even on a disabled or focused field.
     */
    fun getBoxStrokeColor(): Int = when {
        errorStateHelper.isErrorState -> errorColor
        !editText.isEnabled -> disabledStrokeColor
        focused -> focusedStrokeColor
        else -> defaultStrokeColor
    }

    fun hasEllipsis(): Boolean {
        val layout = editText.layout ?: return false
        // False before the first layout, when there are no lines to check.
        return (0 until layout.lineCount).any { layout.getEllipsisCount(it) > 0 }
    }

    /** Paints the top hint in the label space above the text. */
    fun beforeDraw(canvas: Canvas) {
        if (!hintShown || !collapsed) return
        val colors = if (focused) collapsedHintColor else expandedHintColor
        hintPaint.color = colors.getColorForState(editText.drawableState, colors.defaultColor)
        // A baseline at -ascent puts the hint's top at the view's top; adding scrollX keeps it in
        // place when the text scrolls sideways.
        canvas.drawText(topHint.toString(), (editText.paddingLeft + editText.scrollX).toFloat(), -hintPaint.ascent(), hintPaint)
    }

    /** Paints the box over the text area. */
    fun onDraw(canvas: Canvas) {
        if (boxMode == 0) return
        boxPaint.color = getBoxStrokeColor()
        val width = if (focused) focusStrokeWidth else unFocusStrokeWidth
        val left = editText.scrollX.toFloat()
        val right = left + editText.width
        val bottom = (editText.scrollY + editText.height).toFloat()
        if (boxMode == 2) {
            boxPaint.style = Paint.Style.STROKE
            boxPaint.strokeWidth = width.toFloat()
            // The outline starts below the hint band so it does not cross the hint.
            canvas.drawRect(left, (editText.scrollY + getLabelMarginTop()).toFloat(), right, bottom, boxPaint)
        } else {
            boxPaint.style = Paint.Style.FILL
            canvas.drawRect(left, bottom - width, right, bottom, boxPaint)
        }
    }

    fun onDrawableStateChanged() {
        editText.superDrawableStateChanged()
        // Passing true makes the focus change redraw at once rather than on the next animation
        // frame.
        updateFocusState(editText.isFocused, true)
    }

    fun updateFocusState(focused: Boolean, fromStateChange: Boolean) {
        if (this.focused == focused) return
        this.focused = focused
        // Only a focus change from outside drawable-state handling, with animation on and jumping
        // off, waits for an animation frame.
        if (hintAnimationEnabled && !jumpStateChanged && !fromStateChange) editText.postInvalidateOnAnimation() else editText.invalidate()
    }

    fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // In view coordinates: from below the hint band to the bottom, across the full width.
        backgroundRect.set(0, getLabelMarginTop(), right - left, bottom - top)
    }

    fun setBoxBackgroundMode(mode: Int) {
        boxMode = mode
        editText.invalidate()
    }

    fun setCollapsedHintColor(color: ColorStateList) {
        collapsedHintColor = color
        editText.invalidate()
    }

    fun setExpandedHintColor(color: ColorStateList) {
        expandedHintColor = color
        editText.invalidate()
    }

    fun setDefaultStrokeColor(color: Int) {
        defaultStrokeColor = color
        editText.invalidate()
    }

    fun setDisabledStrokeColor(color: Int) {
        disabledStrokeColor = color
        editText.invalidate()
    }

    fun setFocusedStrokeColor(color: Int) {
        focusedStrokeColor = color
        editText.invalidate()
    }

    fun setEditTextErrorColor(color: Int) {
        errorColor = color
        editText.invalidate()
    }

    fun setFocusStrokeWidth(width: Int) {
        focusStrokeWidth = width
        editText.invalidate()
    }

    fun setUnFocusStrokeWidth(width: Int) {
        unFocusStrokeWidth = width
        editText.invalidate()
    }

    fun setHintEnabled(enabled: Boolean) {
        hintEnabled = enabled
        // Turning the hint on or off changes getLabelMarginTop, so layout must recompute
        // backgroundRect.
        editText.requestLayout()
    }

    fun setHintAnimationEnabled(enabled: Boolean) {
        hintAnimationEnabled = enabled
    }

    fun setJumpStateChanged(jump: Boolean) {
        jumpStateChanged = jump
    }
}
