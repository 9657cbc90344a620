/*
 * Shows a two-button alert dialog whose title and button labels arrive as string resource ids in
 * the fragment arguments. newInstance packs those ids and the cancelable flag into a Bundle.
 * onCreateDialog reads them back and builds a CustomAlertDialog. Button clicks are forwarded to an
 * OptionListener set by the caller. The listener lives only in a field, so a fragment recreated by
 * the system has none until setOptionListener is called again. Until then, the safe calls make
 * clicks do nothing.
 */
package com.platform.usercenter.verify.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.heytap.nearx.uikit.widget.dialog.NearAlertDialog
import com.platform.usercenter.verify.R

class VerifyEditOptionFragment : DialogFragment() {

    private var mListener: OptionListener? = null

    private val TITLE = "title"
    private val LEFT_BTN_TEXT = "left_btn_text"
    private val RIGHT_BTN_TEXT = "right_btn_text"
    private val CANCELABLE = "cancelable"

    companion object {
        val TAG: String = VerifyFragment::class.java.simpleName

        /**
         * All three Int arguments are resource ids, not text. onCreateDialog resolves the labels
         * with getString, so each label id must name an existing string resource.
         */
        fun newInstance(title: Int, leftBtnText: Int, rightBtnText: Int, cancelable: Boolean): VerifyEditOptionFragment {

            val bundle = Bundle()
            val tagFragment = VerifyEditOptionFragment()
            bundle.putInt("title", title)
            bundle.putInt("left_btn_text", leftBtnText)
            bundle.putInt("right_btn_text", rightBtnText)
            bundle.putBoolean("cancelable", cancelable)
            tagFragment.arguments = bundle
            return tagFragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if the fragment was created without arguments. For that reason,
        // instances should come from newInstance.
        val alertTitle = requireArguments().getInt("title")
        val leftBtnText = requireArguments().getInt("left_btn_text")
        val rightBtnText = requireArguments().getInt("right_btn_text")
        val cancelable = requireArguments().getBoolean("cancelable")
        val dialog = CustomAlertDialog(requireContext())
        dialog.setTitle(alertTitle)
        dialog.setCancelable(cancelable)
        // Sets the DialogFragment flag as well as the dialog's own flag. DialogFragment applies
        // its own flag to the dialog it owns, so setting only the dialog could be overridden.
        isCancelable = cancelable
        // The left button is the negative button and the right button is the positive one. After
        // either callback, the dialog's standard button handling closes it.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(leftBtnText)) { _: DialogInterface, _: Int ->
            mListener?.onLeftBtnClick()
        }
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(rightBtnText)) { _: DialogInterface, _: Int ->
            mListener?.onRightBtnClick()
        }

        return dialog
    }

    fun setOptionListener(optionListener: OptionListener?) {
        this.mListener = optionListener
    }

    interface OptionListener {
        fun onLeftBtnClick()
        fun onRightBtnClick()
    }


    class CustomAlertDialog : NearAlertDialog {

        /**
         * Every instance uses the verify colour alert style, so the theme cannot be chosen per
         * call.
         */
        constructor(context: Context) : super(context, R.style.VerifyColorAlertDailogStyle)

    }
}
