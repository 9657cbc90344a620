/*
 * Holds the dialog's texts and button settings until installContent sets the nx_alert_dialog
 * layout, then binds them to its views; setters called later write straight to the bound views.
 * Empty texts hide their views, so unset buttons stay hidden. Any positive deleteDialogOption
 * turns the button row vertical, with full-width buttons.
 */
package com.heytap.nearx.uikit.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.heytap.nearx.uikit.R

/**
 * Content of a NearX alert dialog: a title, a message and up to three buttons. A positive
 * deleteDialogOption stacks the buttons, as a bottom delete sheet does. A button click runs its
 * listener, then dismisses the dialog.
 */
class AlertController @JvmOverloads constructor(
    val context: Context,
    private val dialog: AppCompatDialog,
    private val window: Window?,
    val deleteDialogOption: Int = 0
) {
    private var title: CharSequence? = null
    private var message: CharSequence? = null
    /**
     * Keyed by the DialogInterface button constants; a missing key binds as null text, which hides
     * the button.
     */
    private val buttonTexts = HashMap<Int, CharSequence?>()
    private val buttonListeners = HashMap<Int, DialogInterface.OnClickListener?>()
    private var titleView: TextView? = null
    private var messageView: TextView? = null
    private var contentView: View? = null
    private var customView: View? = null

    /** A view shown under the message. */
    fun setView(view: View?) {
        customView = view
    }

    fun setTitle(title: CharSequence?) {
        this.title = title
        titleView?.let { bindText(it, title) }
    }

    fun setMessage(message: CharSequence?) {
        this.message = message
        messageView?.let { bindText(it, message) }
    }

    fun setButton(which: Int, text: CharSequence?, listener: DialogInterface.OnClickListener?) {
        buttonTexts[which] = text
        buttonListeners[which] = listener
        // Before installContent, contentView is null and no button is found, so the values wait in
        // the maps.
        getButton(which)?.let { bindButton(it, which) }
    }

    fun setWindowGravity(gravity: Int) {
        window?.setGravity(gravity)
    }

    fun getButton(which: Int): Button? = contentView?.findViewById(buttonId(which))

    /** Sets the dialog's content view and binds what was set before it was shown. */
    fun installContent() {
        dialog.setContentView(R.layout.nx_alert_dialog)
        // With no window nothing is bound and contentView stays null, so getButton keeps returning
        // null.
        val root = window?.decorView ?: return
        contentView = root
        titleView = root.findViewById<TextView>(R.id.nx_alert_title).also { bindText(it, title) }
        messageView = root.findViewById<TextView>(R.id.nx_alert_message).also { bindText(it, message) }
        // The custom view goes just after the message, and only when the message's parent is a
        // LinearLayout; setView after installContent adds nothing.
        customView?.let { view ->
            (messageView?.parent as? LinearLayout)?.let { it.addView(view, it.indexOfChild(messageView) + 1) }
        }
        if (deleteDialogOption > 0) {
            val buttons = root.findViewById<LinearLayout>(R.id.nx_alert_buttons)
            buttons.orientation = LinearLayout.VERTICAL
            for (i in 0 until buttons.childCount) {
                // Replaces each button's layout params so the stacked buttons match the row's
                // width.
                buttons.getChildAt(i).layoutParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            }
        }
        // Every button is bound, unset ones included, which hides them and gives each one a
        // dismissing click listener.
        for (which in intArrayOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)) {
            bindButton(root.findViewById(buttonId(which)), which)
        }
    }

    private fun bindText(view: TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
    }

    private fun bindButton(button: Button, which: Int) {
        bindText(button, buttonTexts[which])
        // The listener runs first and then dismiss, so a null listener still closes the dialog.
        button.setOnClickListener {
            buttonListeners[which]?.onClick(dialog, which)
            dialog.dismiss()
        }
    }

    /**
     * Any value other than positive or negative maps to button3, the neutral id.
     */
    private fun buttonId(which: Int): Int = when (which) {
        DialogInterface.BUTTON_POSITIVE -> android.R.id.button1
        DialogInterface.BUTTON_NEGATIVE -> android.R.id.button2
        else -> android.R.id.button3
    }
}
