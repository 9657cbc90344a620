package edittexthelper

import android.graphics.Canvas
import android.graphics.Paint
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.EditText

/**
 * A NearEditText's word limit: the text stops at maxWords characters, and the count
 * "length/maxWords" is drawn at the field's bottom end.
 */
class MaxWordsCounter(private val editText: EditText, attrs: AttributeSet?, val maxWords: Int, textColor: Int) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, editText.resources.displayMetrics)
        textAlign = Paint.Align.RIGHT
    }

    init {
        editText.filters = editText.filters + InputFilter.LengthFilter(maxWords)
    }

    fun countText(): String = "${editText.length()}/$maxWords"

    fun draw(canvas: Canvas) {
        val x = (editText.scrollX + editText.width - editText.paddingRight).toFloat()
        val y = (editText.scrollY + editText.height - editText.paddingBottom).toFloat() - paint.descent()
        canvas.drawText(countText(), x, y, paint)
    }
}
