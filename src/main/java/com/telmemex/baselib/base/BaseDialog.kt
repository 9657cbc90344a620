package com.telmemex.baselib.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager

/**
 * Base of the app's dialogs: a subclass sets its layout in onCreate, then calls initDialog
 * (and initWindow for a full-width dialog at the bottom).
 */
open class BaseDialog(context: Context) : Dialog(context) {

    fun initDialog() {
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun initWindow() {
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
