/*
 * Builds an alert dialog pinned to the bottom of the screen and stretched across its width. The
 * public constructor passes the delete option to createDialog, which picks the controller form and
 * whether an outside touch cancels. The builder makes the dialog, lets P fill its controller, then
 * copies the cancel, dismiss and key settings across.
 */
package com.heytap.nearx.uikit.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity

open class NearAlertDialog : AlertDialog {
    @JvmOverloads
    constructor(context: Context, theme: Int = 0, cancelable: Boolean = true, deleteDialogOption: Int = 0) : super(context, theme, cancelable, deleteDialogOption) {
        createDialog(deleteDialogOption)
    }

    internal constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener
    ) : super(context, cancelable, cancelListener) {
        mAlert = AlertController(context, this, window)
    }

    internal override fun createDialog(deleteDialogOption: Int) {
        // Any positive value picks the four-argument controller and allows an outside touch to
        // cancel; zero or below keeps the plain controller and blocks it.
        if (deleteDialogOption > 0) {
            mAlert = AlertController(context, this, window, deleteDialogOption)
            setCanceledOnTouchOutside(true)
        } else {
            mAlert = AlertController(context, this, window)
            setCanceledOnTouchOutside(false)
        }

        window?.attributes?.apply {
            gravity = Gravity.BOTTOM or Gravity.FILL_HORIZONTAL
        }
    }

    open class Builder : AlertDialog.Builder {
        public constructor(context: Context) : super(context)

        public constructor(context: Context, theme: Int) : super(context, theme)

        override fun create(): AlertDialog {
            // Cancelable is passed as false here; the real value from P is set just below.
            val dialog =
                NearAlertDialog(P.mContext, mTheme, false, mDeleteDialogOption)
            P.apply(dialog.mAlert)
            dialog.setCancelable(P.mCancelable)

            dialog.setOnCancelListener(P.mOnCancelListener)

            dialog.setOnDismissListener(P.mOnDismissListener)

            // Only the key listener is guarded, so the cancel and dismiss listeners are set even
            // when they are null.
            if (null != P.mOnKeyListener) {
                dialog.setOnKeyListener(P.mOnKeyListener)
            }

            return dialog
        }
    }
}
