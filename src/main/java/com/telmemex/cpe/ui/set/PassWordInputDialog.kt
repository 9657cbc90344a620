/*
 * Shows a dialog built from the dialog_password_input layout that closes when the user taps
 * outside it or taps the tvLeftPass view.
 */
package com.telmemex.cpe.ui.set

import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import com.telmemex.baselib.base.BaseDialog
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.R.id
import app.common.setOnClickListenerWithTrigger as singleClick

class PassWordInputDialog(context: Context) : BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_password_input)
        initDialog()
        setCanceledOnTouchOutside(true)
        initWindow()
        // The !! throws a NullPointerException if the dialog has no window.
        val window: Window = getWindow()!!
        window.setWindowAnimations(R.style.BottomDialogAnimation)
        // singleClick is the imported setOnClickListenerWithTrigger, so the tap passes through
        // that helper before dismiss runs.
        findViewById<TextView>(id.tvLeftPass).singleClick { dismiss() }
    }
}
