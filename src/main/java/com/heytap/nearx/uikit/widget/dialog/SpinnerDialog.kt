/*
 * Base for dialogs that show progress. It keeps max, progress and a message given before the
 * content exists, and replays them in onCreate before the base dialog is built. setMax and
 * setProgress do nothing here, so subclasses with a bar override them and fall back to the pending
 * setters. showing follows onStart and onStop.
 */
package com.heytap.nearx.uikit.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.heytap.nearx.uikit.R

open class SpinnerDialog : AlertDialog {
    protected constructor() : super(null)
    constructor(context: Context) : super(context)
    constructor(context: Context, theme: Int) : super(context, theme)

    internal var messageView: TextView? = null
    internal var contentView: View? = null
    private var max = 0
    private var progress = 0
    private var pendingMessage: CharSequence? = null
    private var showing: Boolean = false

    override fun setMessage(message: CharSequence) {
        // With no content view the message is kept and applied in onCreate.
        if (contentView != null)
            messageView?.text = message
        else {
            pendingMessage = message
        }
    }

    open fun setMax(max: Int) {}
    open fun setProgress(progress: Int) {}

    fun isSpinnerShowing(): Boolean { return this.showing }
    fun setPendingMax(max: Int) {this.max = max}
    fun setPendingProgress(progress: Int) {this.progress = progress}

    internal override fun createDialog(deleteDialogOption: Int) {
        mAlert = AlertController(context, this, window!!)
        setCanceledOnTouchOutside(false)
        window!!.setWindowAnimations(R.style.NXColorDialogAnimation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Only values above zero are replayed, so a pending max or progress of 0 leaves the bar's
        // own value.
        if (max > 0) {
            setMax(max)
        }
        if (progress > 0) {
            setProgress(progress)
        }

        pendingMessage?.let {
            setMessage(it)
        }

        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        showing = true
    }

    override fun onStop() {
        super.onStop()
        showing = false
    }
}
