/*
 * Couples an AppCompat dialog to an AlertController: each constructor creates mAlert, onCreate
 * calls installContent, and setTitle, setMessage and setButton forward to it. The Builder stores
 * its values in AlertParams. In create, it builds the dialog through the four-argument
 * constructor, copies the params into the controller and sets the listeners. Values applied before
 * show wait in the controller until onCreate binds them.
 */
package com.heytap.nearx.uikit.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatDialog

/**
 * The NearX alert dialog: an AppCompat dialog whose AlertController shows a title, a message and
 * up to three buttons. The Builder collects them in AlertParams and applies them on create.
 */
open class AlertDialog : AppCompatDialog {
    /**
     * Each constructor sets this, the first one through createDialog.
     */
    internal lateinit var mAlert: AlertController

    /** A dialog of the theme (0: the context's alert dialog theme), laid out by createDialog. */
    @JvmOverloads
    constructor(context: Context?, theme: Int = 0) : super(context, theme) {
        // Always passes 0, so dialogs made this way keep side-by-side buttons unless createDialog
        // is overridden.
        createDialog(0)
    }

    /**
     * Used by Builder.create to pass on the builder's cancelable flag and delete option.
     */
    constructor(context: Context, theme: Int, cancelable: Boolean, deleteDialogOption: Int) : super(context, theme) {
        setCancelable(cancelable)
        mAlert = AlertController(context, this, window, deleteDialogOption)
    }

    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener
    ) : super(context, cancelable, cancelListener) {
        mAlert = AlertController(context, this, window)
    }

    internal open fun createDialog(deleteDialogOption: Int) {
        mAlert = AlertController(context, this, window, deleteDialogOption)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAlert.installContent()
    }

    /**
     * Sets the window title through super as well as the controller's title view.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        mAlert.setTitle(title)
    }

    open fun setMessage(message: CharSequence) {
        mAlert.setMessage(message)
    }

    fun setButton(whichButton: Int, text: CharSequence?, listener: DialogInterface.OnClickListener?) =
        mAlert.setButton(whichButton, text, listener)

    /**
     * Null until onCreate has installed the content.
     */
    fun getButton(whichButton: Int): Button? = mAlert.getButton(whichButton)

    /** What a Builder collects before it creates the dialog. */
    class AlertParams(@JvmField val mContext: Context) {
        // Builder dialogs are cancelable unless setCancelable(false) is called.
        @JvmField var mCancelable = true
        @JvmField var mOnCancelListener: DialogInterface.OnCancelListener? = null
        @JvmField var mOnDismissListener: DialogInterface.OnDismissListener? = null
        @JvmField var mOnKeyListener: DialogInterface.OnKeyListener? = null
        @JvmField var mTitle: CharSequence? = null
        @JvmField var mMessage: CharSequence? = null
        // 0 means unset, and apply then leaves the window's gravity as the theme gave it.
        @JvmField var mWindowGravity = 0
        @JvmField var mView: android.view.View? = null
        // Keyed by button constant: a later set for the same button replaces the earlier one, and
        // insertion order is the order in which apply sets them.
        internal val buttons = LinkedHashMap<Int, Pair<CharSequence?, DialogInterface.OnClickListener?>>()

        // Writes every stored value into the controller; title and message are set even when null,
        // which hides their views.
        fun apply(alert: AlertController) {
            alert.setTitle(mTitle)
            alert.setMessage(mMessage)
            for ((which, button) in buttons) {
                alert.setButton(which, button.first, button.second)
            }
            mView?.let { alert.setView(it) }
            if (mWindowGravity != 0) {
                alert.setWindowGravity(mWindowGravity)
            }
        }
    }

    /** The context may be given as a nullable fragment activity; it must be there. */
    open class Builder @JvmOverloads constructor(context: Context?, theme: Int = 0) {
        /**
         * requireNotNull throws IllegalArgumentException at construction if the context is null.
         */
        @JvmField protected val P = AlertParams(requireNotNull(context))
        @JvmField protected val mTheme = theme
        /**
         * Not kept in AlertParams; create passes it straight to the dialog constructor.
         */
        @JvmField protected var mDeleteDialogOption = 0

        /**
         * Reads the context held by the params, which is never null.
         */
        val context: Context get() = P.mContext

        fun setTitle(title: CharSequence?): Builder = apply { P.mTitle = title }

        /**
         * Resolves the resource text at once, with the builder's context.
         */
        fun setTitle(titleId: Int): Builder = setTitle(P.mContext.getText(titleId))

        fun setMessage(message: CharSequence?): Builder = apply { P.mMessage = message }

        fun setMessage(messageId: Int): Builder = setMessage(P.mContext.getText(messageId))

        fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder =
            setButton(DialogInterface.BUTTON_POSITIVE, text, listener)

        fun setPositiveButton(textId: Int, listener: DialogInterface.OnClickListener?): Builder =
            setPositiveButton(P.mContext.getText(textId), listener)

        fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder =
            setButton(DialogInterface.BUTTON_NEGATIVE, text, listener)

        fun setNegativeButton(textId: Int, listener: DialogInterface.OnClickListener?): Builder =
            setNegativeButton(P.mContext.getText(textId), listener)

        fun setNeutralButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder =
            setButton(DialogInterface.BUTTON_NEUTRAL, text, listener)

        fun setNeutralButton(textId: Int, listener: DialogInterface.OnClickListener?): Builder =
            setNeutralButton(P.mContext.getText(textId), listener)

        /**
         * All three button kinds land here, keyed by their DialogInterface constant.
         */
        private fun setButton(which: Int, text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder =
            apply { P.buttons[which] = Pair(text, listener) }

        /** A view shown under the message. */
        fun setView(view: android.view.View?): Builder = apply { P.mView = view }

        fun setCancelable(cancelable: Boolean): Builder = apply { P.mCancelable = cancelable }

        fun setOnCancelListener(listener: DialogInterface.OnCancelListener?): Builder = apply { P.mOnCancelListener = listener }

        fun setOnDismissListener(listener: DialogInterface.OnDismissListener?): Builder = apply { P.mOnDismissListener = listener }

        fun setOnKeyListener(listener: DialogInterface.OnKeyListener?): Builder = apply { P.mOnKeyListener = listener }

        /**
         * Any positive value stacks the buttons vertically, while 0 and negative values keep the
         * default row.
         */
        fun setDeleteDialogOption(option: Int): Builder = apply { mDeleteDialogOption = option }

        fun setWindowGravity(gravity: Int): Builder = apply { P.mWindowGravity = gravity }

        open fun create(): AlertDialog {
            val dialog = AlertDialog(P.mContext, mTheme, P.mCancelable, mDeleteDialogOption)
            P.apply(dialog.mAlert)
            // The cancel and dismiss listeners are set even when null; the key listener is set
            // only when one was given.
            dialog.setOnCancelListener(P.mOnCancelListener)
            dialog.setOnDismissListener(P.mOnDismissListener)
            P.mOnKeyListener?.let { dialog.setOnKeyListener(it) }
            return dialog
        }

        /**
         * show triggers onCreate, which calls installContent and binds what apply stored.
         */
        fun show(): AlertDialog = create().also { it.show() }
    }
}
