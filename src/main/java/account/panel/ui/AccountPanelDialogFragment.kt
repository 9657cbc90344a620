/*
 * Embeds an account web view fragment as the content of a panel dialog. It sets a panel background
 * and hides the drag handle and button bar. It passes this fragment's arguments on with an
 * is_panel flag and adds the web view through the child fragment manager. Back key releases are
 * sent to the web view's back check.
 */
package account.panel.ui

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import com.platform.account.webview.R
import com.platform.account.webview.fragment.AccountWebViewFragment
import app.panel.BasePanelFragment
import split.window.Logger

class AccountPanelDialogFragment : BasePanelFragment() {

    override fun initView(view: View?) {
        super.initView(view)
        draggableLinearLayout.setBackgroundColor(resources.getColor(R.color.ac_panel_global_bg))
        draggableLinearLayout.dragView.visibility = View.GONE
        draggableLinearLayout.btnBarLayout.visibility = View.GONE
        val accountWebViewFragment = AccountWebViewFragment()
        // requireArguments throws if none were set, and because the same Bundle is reused, the
        // is_panel flag is also written into this fragment's own arguments.
        val args = requireArguments()
        args.putBoolean("is_panel", true)
        accountWebViewFragment.arguments = args;
        dialogOnKeyListener = DialogInterface.OnKeyListener { _, keyCode, event ->
            handleBackKey(accountWebViewFragment, keyCode, event)
        }
        val transaction = childFragmentManager.beginTransaction()
        try {
            transaction.replace(contentResId, accountWebViewFragment).addToBackStack(null)
            transaction.commit()
        } catch (e: Exception) {
            Logger.e("AccountPanelWebViewFragment", e.message)
        }
    }

    companion object {
        fun handleBackKey(
            accountWebViewFragment: AccountWebViewFragment,
            keyCode: Int,
            event: KeyEvent?
        ): Boolean {
            // Only ACTION_UP is matched, so one back press triggers a single check instead of one
            // for the down event and one for the up event.
            if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
                accountWebViewFragment.checkWebViewBack()
            }
            // Returning false leaves the key event unconsumed, so the dialog's default back
            // handling still runs after the web view check.
            return false
        }
    }
}
