package com.heytap.nearx.uikit.widget.dialogview

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.heytap.nearx.uikit.R

/**
 * Builder of the NearX bottom alert dialogs: an AppCompat alert dialog (its layout may come from
 * the theme) that sits at the bottom, fills the width and slides in.
 */
open class NearAlertDialogBuilder @JvmOverloads constructor(context: Context, theme: Int = 0) :
    AlertDialog.Builder(context, theme) {

    override fun create(): AlertDialog {
        val dialog = super.create()
        dialog.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setWindowAnimations(R.style.NXColorDialogAnimation)
        }
        return dialog
    }
}
