package com.heytap.nearx.uikit.widget.edittext

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A NearX input row: a NearEditText with its quick-delete button, filling the row's width. */
open class NearInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    val editText: NearEditText = NearEditText(context)

    init {
        orientation = VERTICAL
        editText.setRightButton(1)
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
