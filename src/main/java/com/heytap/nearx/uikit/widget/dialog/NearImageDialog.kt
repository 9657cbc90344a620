/*
 * Shows an alert dialog built on an image controller. createDialog puts that controller in place
 * with the shared dialog animation and no outside-touch cancel; onCreate then has it lay out the
 * image and adjust paddings after the base dialog is built.
 */
package com.heytap.nearx.uikit.widget.dialog

import android.os.Bundle
import com.heytap.nearx.uikit.R

open class NearImageDialog : AlertDialog {

    protected constructor() : super(null)

    internal override fun createDialog(deleteDialogOption: Int) {
        val window = this.window
        if (window == null) {
            throw IllegalArgumentException(" window must not be null ")
        }
        mAlert = ImageAlertController(context, this, window)
        setCanceledOnTouchOutside(false)
        window.run {
            setWindowAnimations(R.style.NXColorDialogAnimation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast holds only because createDialog stored an ImageAlertController in mAlert.
        val controller = mAlert as ImageAlertController
        controller.updateImageLayout()
        controller.resetBottomPadding()
        controller.setBodyRootTopPadding()
    }
}
