/*
 * Draws a centered spinner above a message on a dark panel, built in code rather than from a
 * layout.
 */
package com.telmemex.baselib.base

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The progress dialog of BaseActivity/BaseFragment: a spinner and a message.
 */
class LoadingDialog(context: Context) : BaseDialog(context) {
    /**
     * Created with the dialog rather than in onCreate, so setMessage works before the dialog is
     * first shown.
     */
    private val message = TextView(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        layout.setPadding(48, 48, 48, 48)
        // Black with alpha 0xCC; toInt keeps the ARGB bits of the Long literal.
        layout.setBackgroundColor(0xCC000000.toInt())
        message.setTextColor(0xFFFFFFFF.toInt())
        layout.addView(ProgressBar(context))
        layout.addView(message)
        setContentView(layout)
        initDialog()
    }

    fun setMessage(msg: String) {
        message.text = msg
    }
}
