/*
 * Ignores the passed view and reports the dialog's tvLeftDeal ID to its listener, if one is set.
 */
package com.telmemex.cpe.common.dialog

import android.widget.TextView
import com.telmemex.cpe.R

private class HintDialogLeftClicker(
    private val dialog: HintDialog
) : (TextView) -> Unit {
    override fun invoke(view: TextView): Unit {
        dialog.listener?.onDealClick(dialog.findViewById<TextView>(R.id.tvLeftDeal).id)
    }
}
