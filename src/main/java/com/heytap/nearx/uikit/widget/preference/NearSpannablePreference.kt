/*
 * A Preference that reads four item paddings from styled attributes once, at construction, and
 * passes them to a spannable delegate on each bind. On bind, the summary TextView, if present, is
 * set up for link clicks and gets a touch listener that toggles its pressed state. A style derived
 * from this preference is then applied to the whole item view.
 */
package com.heytap.nearx.uikit.widget.preference

import delegates.SpannableDelegates
import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.preference.SpannablePreferenceDelegate
import preferencestyle.PreferenceStyleHelper

open class NearSpannablePreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.preferenceStyle
) : Preference(context, attrs, defStyleAttr) {

    private val delegate: SpannablePreferenceDelegate =
        SpannableDelegates.createNearSpannablePreferenceDelegate()
    private var paddingTop = 0
    private var paddingBottom = 0
    private var paddingEnd = 0
    private var paddingStart = 0

    init {
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.NearSpannablePreference, defStyleAttr,
            0
        )
        // Top and bottom default to 0, but start and end default to 20dp converted to pixels and
        // truncated. For example, at density 2.75 that is 55px.
        paddingTop = array.getDimensionPixelSize(
            R.styleable.NearSpannablePreference_android_paddingTop,
            0
        )
        paddingBottom = array.getDimensionPixelSize(
            R.styleable.NearSpannablePreference_android_paddingBottom,
            0
        )
        paddingStart = array.getDimensionPixelSize(
            R.styleable.NearSpannablePreference_android_paddingStart,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f,
                context.resources.displayMetrics
            ).toInt()
        )
        paddingEnd = array.getDimensionPixelSize(
            R.styleable.NearSpannablePreference_android_paddingEnd,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f,
                context.resources.displayMetrics
            ).toInt()
        )
        // All four values are read before recycling, because the TypedArray must not be used after
        // this call.
        array.recycle()
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The delegate takes the paddings in start, top, end, bottom order, not in field
        // declaration order.
        delegate.bind(holder, paddingStart, paddingTop, paddingEnd, paddingBottom)
        val textView = holder.findViewById(android.R.id.summary) as? TextView
        if (textView != null) {
            // A transparent highlight keeps the link movement method from drawing a colored box
            // behind a span while it is being clicked.
            textView.highlightColor =
                textView.context.resources.getColor(android.R.color.transparent)
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setOnTouchListener(SpannableTouchListener(textView))
        }
        PreferenceStyleHelper.applyStyle(holder.itemView, PreferenceStyleHelper.getStyle(this))
    }

    /**
     * Shows the pressed state only when a touch goes down inside the current text selection.
     */
    internal class SpannableTouchListener(private val textView: TextView) :
        View.OnTouchListener {

        override fun onTouch(
            v: View?,
            event: MotionEvent
        ): Boolean {
            val action = event.actionMasked
            val selectionStart = textView.selectionStart
            val selectionEnd = textView.selectionEnd
            val touchX = event.x
            val touchY = event.y
            // This is the character offset nearest the touch point, compared with the current
            // selection below.
            val currentOffset = textView.getOffsetForPosition(touchX, touchY)
            // This is true only for a non-empty selection with the offset strictly inside it. For
            // selection 5..10, offset 7 counts, while offsets 5 and 10 do not.
            val isSelection =
                !(selectionStart == selectionEnd || currentOffset <= selectionStart || currentOffset >= selectionEnd)
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!isSelection) {
                        return false
                    }
                    textView.isPressed = true
                    textView.invalidate()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    textView.isPressed = false
                    textView.postInvalidateDelayed(70)
                }
            }
            // Returning false in every branch lets the TextView and its LinkMovementMethod still
            // handle the event, so span clicks keep working.
            return false
        }
    }
}
