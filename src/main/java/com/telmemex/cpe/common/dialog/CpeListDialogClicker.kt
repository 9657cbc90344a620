/*
 * A private function object that takes a TextView and is constructed with a CpeListDialog.
 */
package com.telmemex.cpe.common.dialog

import android.widget.TextView

private class CpeListDialogClicker(private val dialog: CpeListDialog) : (TextView) -> Unit {
    override fun invoke(view: TextView): Unit {
        throw NullPointerException()
    }
}
