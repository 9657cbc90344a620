package com.platform.usercenter.sdk.verifysystembasic.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.dialog.AnchoredAlertDialogBuilder
import com.platform.usercenter.sdk.verifysystembasic.R

/**
 * Rotating progress dialog. Its title is a string resource id and its cancelability comes from
 * arguments.
 */
class VerifyRotatingFragment : DialogFragment() {
    companion object {
        const val TITLE = "title"
        const val IS_CANCEL = "isCancel"
        val TAG: String = VerifyRotatingFragment::class.java.simpleName
        fun newInstance(title: Int, isCancel: Boolean): VerifyRotatingFragment {
            val arguments = Bundle()
            val fragment = VerifyRotatingFragment()
            arguments.putInt(TITLE, title)
            arguments.putBoolean(IS_CANCEL, isCancel)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Not cancelable unless the flag was set.
        val cancelable = requireArguments().getBoolean(IS_CANCEL, false)
        val builder: AnchoredAlertDialogBuilder =
            AnchoredAlertDialogBuilder(
                requireContext(),
                R.style.COUIAlertDialog_Rotating
            )
        builder.setCancelable(cancelable)
        isCancelable = cancelable
        val dialog: Dialog = builder.create()
        if (arguments != null) {
            dialog.setTitle(requireArguments().getInt(TITLE))
        }
        return dialog
    }

    /**
     * Any dismissal, including back when cancelable, also finishes VerifySystemBasicMainActivity
     * (not when it is only being re-created); other host activities stay open. The fragment sets
     * its own dismiss listener on the dialog, so this is where a dismissal is heard.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (activity is VerifySystemBasicMainActivity && activity?.isChangingConfigurations != true) {
            activity?.finish()
        }
    }

}
