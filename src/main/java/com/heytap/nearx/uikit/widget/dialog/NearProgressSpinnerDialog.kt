/*
 * Shows a horizontal progress bar in a spinner dialog, with an optional cancel button. Max and
 * progress set before onCreate are parked in SpinnerDialog, whose onCreate sends them back through
 * these overrides once the bar exists. onCreate inflates the layout, applies bar colours, pads the
 * body according to cancelable, sets the view and button, then runs the base onCreate and
 * reapplies the stored title.
 */
package com.heytap.nearx.uikit.widget.dialog

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.widget.progress.NearHorizontalProgressBar

open class NearProgressSpinnerDialog : SpinnerDialog {
    protected constructor() : super()

    private var cancelListener: DialogInterface.OnCancelListener? = null

    /**
     * When true, the cancel button also dismisses the dialog after telling the listener; it starts
     * false.
     */
    private var dismissOnCancel = false

    private var progressBar: NearHorizontalProgressBar? = null
    private var title: CharSequence? = null
    private var titleResId = 0
    private lateinit var body: LinearLayout
    private var cancelable = false
    @ColorInt
    private var barColor = -1
    @ColorInt
    private var progressColor = -1


    override fun setMax(max: Int) {
        // The safe call does nothing while the bar is null, so the value is parked as pending
        // until onCreate creates the bar.
        progressBar?.max = max
        if (progressBar == null) {
            setPendingMax(max)
        }
    }

    override fun setProgress(progress: Int) {

        // Before onCreate there is no bar, so the value is only stored as pending and
        // SpinnerDialog.onCreate passes it on again.
        if (progressBar != null) {
            progressBar?.apply {
                setProgress(progress)
            }
        } else {
            setPendingProgress(progress)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.nx_progress_dialog_horizatal, null)

        progressBar =
            contentView.findViewById<View>(R.id.progress) as NearHorizontalProgressBar?
        if (barColor != -1) {
            progressBar?.run {
                setBarColor(this@NearProgressSpinnerDialog.barColor)
            }
        }
        if (progressColor != -1) {
            progressBar?.run {
                setProgressColor(this@NearProgressSpinnerDialog.progressColor)
            }
        }

        body = contentView.findViewById(R.id.body)

        val resources: Resources = context.resources
        // The top padding is the same in both branches; only the bottom dimension depends on
        // cancelable.
        if (cancelable) {
            body.setPadding(
                0,
                resources.getDimensionPixelSize(R.dimen.nx_color_loading_dialog_padding_top),
                0,
                resources.getDimensionPixelSize(R.dimen.nx_color_loading_cancelable_dialog_padding_bottom)
            )
        } else {
            body.setPadding(
                0,
                resources.getDimensionPixelSize(R.dimen.nx_color_loading_dialog_padding_top),
                0,
                resources.getDimensionPixelSize(R.dimen.nx_loading_dialog_padding_bottom)
            )
        }

        setView(contentView)
        // The button tells the listener, resets the bar to 0, and dismisses only when
        // dismissOnCancel is set.
        if (cancelable) {
            setButton(DialogInterface.BUTTON_NEUTRAL, context.getString(android.R.string.cancel),
                DialogInterface.OnClickListener { di, which ->
                    cancelListener?.onCancel(di)
                    setProgress(0)
                    if (dismissOnCancel) {
                        dismiss()
                    }
                })

        }
        // Runs after setView and setButton, so SpinnerDialog replays the pending max and progress
        // onto the bar found above.
        super.onCreate(savedInstanceState)
        // The title is set again after the base onCreate.
        updateTitle()
    }

    /**
     * Text wins over the resource id; with neither set, the title is left alone.
     */
    internal fun updateTitle() {
        if (title != null) {
            super.setTitle(title)
        } else {
            if (titleResId != 0) {
                super.setTitle(titleResId)
            }
        }
    }

    override fun setTitle(title: CharSequence?) {
        // Stored so updateTitle can set it again after onCreate.
        this.title = title
        super.setTitle(title)
    }

    override fun setTitle(titleId: Int) {
        this.titleResId = titleId
        super.setTitle(titleId)
    }

}
