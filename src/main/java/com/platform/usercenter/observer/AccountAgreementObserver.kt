package com.platform.usercenter.observer

import androidx.fragment.app.Fragment
import com.heytap.nearx.uikit.widget.dialog.NearAlertDialog
import com.platform.usercenter.account.R
import com.platform.usercenter.callback.Callback
import com.platform.usercenter.data.AgreementResult

/**
 * Asks for the privacy agreement before a login: when the screen's privacy fragment holds it
 * already (its check box), the answer is given at once; else a dialog asks.
 */
class AccountAgreementObserver(
    private val fragment: Fragment,
    private val callback: Callback<AgreementResult>
) {

    /** privacyFragment: the screen's privacy part (null when it has none); showType: "ALL" or "HALF". */
    fun launch(privacyFragment: Fragment?, showType: String, extra: Any?) {
        if (privacyFragment is AgreementHolder && privacyFragment.isAgreed()) {
            callback.callback(AgreementResult(true, false, showType, showType))
            return
        }
        NearAlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.ac_ui_privacy_agreement_title)
            .setPositiveButton(R.string.ac_ui_privacy_agree) { _, _ -> callback.callback(AgreementResult(true, true, showType, showType)) }
            .setNegativeButton(R.string.ac_ui_cancel) { _, _ -> callback.callback(AgreementResult(false, true, showType, showType)) }
            .create().show()
    }

    /** A screen part that holds the user's agreement. */
    interface AgreementHolder {
        fun isAgreed(): Boolean
    }
}
