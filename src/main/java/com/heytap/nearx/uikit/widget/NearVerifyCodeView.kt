package com.heytap.nearx.uikit.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Entry of a verification code of codeLength digits. The listener hears each change, the clearing
 * of the field, and the code once all its digits are in.
 */
open class NearVerifyCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface OnInputListener {
        fun onChange(value: String)
        fun onClear()
        fun onComplete(value: String)
    }

    var codeLength = 6
        set(value) {
            field = value
            filters = arrayOf(InputFilter.LengthFilter(value))
        }
    private var listener: OnInputListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        codeLength = 6
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val value = getInputValue()
                val l = listener ?: return
                l.onChange(value)
                if (value.isEmpty()) l.onClear() else if (value.length == codeLength) l.onComplete(value)
            }
        })
    }

    fun setOnInputListener(listener: OnInputListener?) {
        this.listener = listener
    }

    fun getInputValue(): String = text?.toString() ?: ""

    /** Empties the field, as after a wrong code: the listener hears nothing (it is not the user's edit). */
    fun clearInputValue() {
        val l = listener
        listener = null
        setText("")
        listener = l
    }
}
