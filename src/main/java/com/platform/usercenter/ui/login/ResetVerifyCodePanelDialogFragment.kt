/*
 * Bottom-sheet dialog that lists the ways a verification code can be sent, loaded from
 * GetOtpTypeViewModel for the session's country code. Choosing an option posts its type to the
 * parent fragment manager under RESET_VERIFY_CODE_PANEL_RESULT. The help link posts
 * RESET_VERIFY_CODE_H5_MORE_RESULT instead. Both actions upload a trace event and dismiss the
 * dialog, but only when the device is online; offline they show a toast and the dialog stays open.
 * The dialog cannot be cancelled, so it closes only through a choice, the help link or the close
 * button.
 */
package com.platform.usercenter.ui.login

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.nearx.uikit.widget.NearRecyclerView
import com.heytap.nearx.uikit.widget.panel.NearBottomSheetDialog
import com.platform.usercenter.ac.utils.NoNetworkUtil
import com.platform.usercenter.account.LoginFullTrace
import com.platform.usercenter.account.R
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.dialog.BottomDialogType
import com.platform.usercenter.dialog.IDialog
import com.platform.usercenter.tools.ui.CustomToast
import com.platform.usercenter.trace.rumtime.AutoTrace
import com.platform.usercenter.ui.BaseInjectDialogFragment
import com.platform.usercenter.viewmodel.GetOtpTypeViewModel
import com.platform.usercenter.viewmodel.SessionViewModel

const val RESET_VERIFY_CODE_PANEL_RESULT = "RESET_VERIFY_CODE_PANEL_RESULT"
const val RESET_VERIFY_CODE_H5_MORE_RESULT = "RESET_VERIFY_CODE_H5_MORE_RESULT"

class ResetVerifyCodePanelDialogFragment : BaseInjectDialogFragment() {

    companion object {
        var TAG = "ResetVerifyCodePanelDialogFragment"
    }

    /**
     * Must be assigned before onCreate, because both view models are built from it there.
     */
    lateinit var mFactory: ViewModelProvider.Factory

    /**
     * Activity-scoped, so it shares the activity's session state, including mCountryCode.
     */
    private val mSessionViewModel: SessionViewModel by activityViewModels { mFactory }
    private lateinit var mGetOtpTypeViewModel: GetOtpTypeViewModel

    private lateinit var mResetVerifyCodeView: NearRecyclerView
    private lateinit var mResetVerifyCodeAdapter: ResetVerifyCodeAdapter

    /**
     * Reused buffer that the observer refills; the adapter copies its contents into its own list.
     */
    private var mAgreementResults = mutableListOf<AgreementResult>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mGetOtpTypeViewModel =
            ViewModelProviders.of(requireActivity(), mFactory)
                .get(GetOtpTypeViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogType: IDialog = BottomDialogType()
        val dialog =
            dialogType.getDialog(requireContext(), R.layout.dialog_reset_verify_code_panel)
        dialogType.setWindow(R.dimen.uc_320_dp, ResourcesCompat.ID_NULL)
        // Back press, outside touches and, below, dragging are all disabled.
        dialog.setCancelable(false)
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        if (dialog is NearBottomSheetDialog) {
            val behavior = dialog.behavior
            behavior.setDraggable(false)
        }
        // Falls back to "login" both when there are no arguments and when the key is missing; this
        // value tags every trace event.
        val scene = arguments?.getString("SCENE", "login") ?: "login"
        dialog.findViewById<TextView>(R.id.ac_account_help)
            .setOnClickListener {
                if (NoNetworkUtil.isConnectNet(requireContext())) {
                    // The empty bundle carries no data; listeners respond only to the request key.
                    parentFragmentManager.setFragmentResult(RESET_VERIFY_CODE_H5_MORE_RESULT, Bundle.EMPTY)
                    AutoTrace.get().upload(
                            LoginFullTrace.notReceiveCodePageBtn(
                                    "help",
                                    scene
                            ))
                    dismiss()
                } else {
                    CustomToast.showToast(
                        requireContext(),
                        R.string.ac_account_boot_no_network
                    )
                }
            }

        dialog.findViewById<TextView>(R.id.title_tv).typeface =
            Typeface.defaultFromStyle(Typeface.BOLD)
        dialog.findViewById<ImageButton>(R.id.iBtnClose).setOnClickListener { dialog.dismiss() }

        mResetVerifyCodeView = dialog.findViewById(R.id.rv_reset_verify_code)
        mResetVerifyCodeAdapter = ResetVerifyCodeAdapter(requireActivity())
        // Tapping an option goes through the same network check as the help link.
        mResetVerifyCodeAdapter.setOnItemClickListener(object : ResetVerifyCodeAdapter.OnItemClickListener {
            override fun onClick(result: AgreementResult?) {
                if (NoNetworkUtil.isConnectNet(requireContext())) {
                    // A null result is ignored, and the dialog stays open.
                    result?.let {
                        // The bundle holds the option's raw type string, such as "VOICE", under
                        // KEY_RESET_LOGIN_PANEL.
                        parentFragmentManager.setFragmentResult(
                            RESET_VERIFY_CODE_PANEL_RESULT,
                            Bundle().apply { putString("KEY_RESET_LOGIN_PANEL", result.type) })
                        AutoTrace.get().upload(
                                LoginFullTrace.notReceiveCodePageBtn(
                                        result.title,
                                        scene
                                ))
                        dismiss()
                    }
                } else {
                    CustomToast.showToast(requireContext(), R.string.ac_account_boot_no_network)
                }
            }
        })
        mResetVerifyCodeView.layoutManager = LinearLayoutManager(requireContext())
        mResetVerifyCodeView.adapter = mResetVerifyCodeAdapter
        // The fragment is the lifecycle owner. Only a successful status changes the list; any
        // other status leaves the current rows shown.
        mGetOtpTypeViewModel.getOtpType(null, null, mSessionViewModel.mCountryCode)
            .observe(this) {
                if (Resource.isSuccessed(it.status)) {
                    // Clearing first stops repeated emissions from adding duplicate rows.
                    mAgreementResults.clear()
                    it.data?.getOtpTypes()?.forEach { otpType ->
                        val title = when {
                            otpType.equals("WHATSAPP") -> {
                                getString(R.string.ac_ui_whatsapp_verify_label)
                            }
                            otpType.equals("VOICE") -> {
                                getString(R.string.ac_ui_voice_verify_label)
                            }
                            else -> getString(R.string.ac_ui_send_sms_code_label)
                        }
                        mAgreementResults.add(AgreementResult(otpType, title))
                    }
                    mResetVerifyCodeAdapter.updateList(mAgreementResults)
                }
            }
        return dialog
    }
}
