package com.platform.usercenter.verify.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton

/** A button whose text keeps its size in dp, whatever the system's font scale. */
class VerifySuitableFontButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {
    init {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize / resources.displayMetrics.scaledDensity)
    }
}
