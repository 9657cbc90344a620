/*
 * Shows a dialog about a frozen account that the user cannot dismiss by back press or outside
 * touch, with its title read from the fragment arguments. The positive button closes the dialog.
 * It then resolves a provider through the ARouter path "/account_core/account_base_main" and opens
 * the stored URL with it. Both buttons and dialog creation upload a trace event tagged with dialog
 * type "1". Create instances with newInstance so that both argument keys are filled.
 */
package com.platform.usercenter.ui.freeze

import android.app.Dialog
import android.os.Bundle
import com.heytap.nearx.uikit.widget.dialog.NearAlertDialog
import com.platform.usercenter.diff.com.FreezeDialogTrace
import com.platform.usercenter.account.R
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.tech_support.visit.annotation.VisitPage
import com.platform.usercenter.trace.rumtime.AutoTrace
import com.platform.usercenter.ui.BaseInjectDialogFragment
import com.alibaba.android.arouter.launcher.ARouter

@VisitPage(pid = "FrozenFragment")
class FrozenFragment : BaseInjectDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = NearAlertDialog.Builder(requireContext())
        // If there are no arguments or no DATA_KEY entry, the title falls back to an empty string
        // instead of failing.
        val title = arguments?.getString(DATA_KEY) ?: ""
        builder.setTitle(title)
            .setPositiveButton(R.string.ac_ui_unfreeze_button) { dialog, which ->
                dialog.dismiss()
                // With no URL the navigation step is skipped, but the unfreeze trace below is
                // still uploaded.
                arguments?.getString(URL_KEY)?.let {
                    // Any exception from routing or from starting the page is swallowed, so the
                    // click still ends with the trace upload.
                    try {
                        ARouter.getInstance().build("/account_core/account_base_main")
                            .navigation().apply {
                                (this as? IAccountCoreProvider)?.startWebExtActivity(
                                    requireContext(), it
                                )
                            }
                    } catch (e: Exception) {
                    }
                }
                AutoTrace.get().upload(FreezeDialogTrace.unfreezeBtn(DIALOG_TYPE))
            }
            .setNegativeButton(R.string.cancel) { dialog, which ->
                dialog.dismiss()
                AutoTrace.get().upload(FreezeDialogTrace.cancelQuitBtn(DIALOG_TYPE))
            }.setCancelable(false)
        // This runs each time the dialog is built, so a recreated fragment uploads the page trace
        // again.
        AutoTrace.get().upload(FreezeDialogTrace.page(DIALOG_TYPE))
        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        // The builder flag, the outside-touch flag and this fragment flag together keep back press
        // and outside taps from closing the dialog.
        this.isCancelable = false
        return alertDialog
    }

    companion object {
        private const val DIALOG_TYPE = "1"
        const val DATA_KEY = "DATA_KEY"
        const val URL_KEY = "URL_KEY"
        const val TAG = "FrozenFragment"

        /**
         * Both strings are stored under the keys that onCreateDialog reads back.
         */
        fun newInstance(content: String, linkUrl: String): FrozenFragment {
            val fragment = FrozenFragment()
            val dataBundle = Bundle()
            dataBundle.putString(DATA_KEY, content)
            dataBundle.putString(URL_KEY, linkUrl)
            fragment.arguments = dataBundle
            return fragment
        }
    }
}
