/*
 * Shows a dialog for an account whose token is frozen. Its title, message and link come from the
 * token query response held in the activity-scoped RefreshTokenViewModel. onCreate checks that
 * response and finishes the activity if a field is missing. Otherwise it subscribes to
 * DefaultResultData events, and a "success" result moves on to the refresh-token dispatch
 * destination. The unfreeze button opens the link while leaving the dialog up. The other button
 * marks a frozen-account logout on the shared view model. Trace events carry dialog type "2".
 */
package com.platform.usercenter.ui.freezetoken

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.heytap.nearx.uikit.widget.dialogview.NearAlertDialogBuilder
import com.platform.usercenter.ac.webview.data.DefaultResultData
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.data.QueryUserinfoTokenBean
import com.platform.usercenter.diff.com.FreezeDialogTrace
import com.platform.usercenter.liveeventbus.LiveEventBus
import com.platform.usercenter.tech_support.visit.UcVisitAgent
import com.platform.usercenter.tech_support.visit.annotation.VisitPage
import com.platform.usercenter.tools.json.JsonUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.trace.rumtime.AutoTrace
import com.platform.usercenter.ui.base.BaseDiffInjectDialogFragment
import com.platform.usercenter.viewmodel.RefreshTokenViewModel
import org.json.JSONObject
import com.alibaba.android.arouter.launcher.ARouter

@VisitPage(pid = "FrozenTokenFragment")
class FrozenTokenFragment : BaseDiffInjectDialogFragment() {

    /**
     * Must be assigned before onCreate reads mViewModel, because the delegate calls this factory
     * on first access and an unset lateinit throws.
     */
    lateinit var mFactory: ViewModelProvider.Factory
    private val mViewModel: RefreshTokenViewModel by activityViewModels { mFactory }

    var bean: QueryUserinfoTokenBean.Response? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bean = mViewModel.mQueryTokenResponse?.value
        // TextUtils.isEmpty treats null as empty, so a null response or any missing field finishes
        // the activity, and the early return skips registering the result observer.
        if (TextUtils.isEmpty(bean?.linkUrl) || TextUtils.isEmpty(bean?.expiredCauseTitle) ||
                TextUtils.isEmpty(bean?.expiredCause)
        ) {
            UCLogUtil.i(TAG, "error::finish")
            activity?.finish()
            return
        }
        // The observer is bound to this fragment's lifecycle. resultData must be JSON object text,
        // otherwise the JSONObject constructor throws.
        LiveEventBus.get(DefaultResultData::class.java).observe(this) {
            val bodyResult = JSONObject(it.resultData)
            val successType = JsonUtil.getjsonString(bodyResult, "msg")
            UCLogUtil.i(TAG, "DefaultResultData::$successType")
            // Only an exact "success" value navigates. Any other or missing msg is only logged.
            if ("success" == successType) {
                // Unfrozen: the start now sends the account on to sign in again, not back here.
                bean?.apply { linkUrl = null; expiredCause = null }
                findNavController().navigate(com.platform.usercenter.diff.com.R.id.action_freeze_token_to_refresh_token_dispatch)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a response the base class builds the dialog instead of this one.
        if (bean == null) return super.onCreateDialog(savedInstanceState)
        val builder = NearAlertDialogBuilder(requireContext())
        builder.setTitle(bean!!.expiredCauseTitle)
            .setMessage(bean!!.expiredCause)
            .setPositiveButton(com.platform.usercenter.diff.com.R.string.ac_com_unfreeze_button, null)
            .setNegativeButton(com.platform.usercenter.diff.com.R.string.ac_diff_uc_logout_cloud_guide_title1) { dialog, which ->
                mViewModel.isFrozenAccountLogout = true
                // The logout flag is set before this value is posted, so anything reacting to the
                // value already sees the flag as true.
                mViewModel.mExistLiveData.value = true
                AutoTrace.get().upload(FreezeDialogTrace.cancelQuitBtn(DIALOG_TYPE))
                dialog.dismiss()
            }.setCancelable(false)
        // Visits are reported here as a page resume when the dialog is built.
        UcVisitAgent.getInstance().onResumePage(this)
        AutoTrace.get().upload(FreezeDialogTrace.page(DIALOG_TYPE))
        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        // Set once shown, so that the unfreeze button leaves this page open: its "success" comes back here.
        alertDialog.setOnShowListener {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                // The trace is uploaded before routing, so it is recorded even if the routing
                // below throws and the exception is swallowed.
                AutoTrace.get().upload(FreezeDialogTrace.unfreezeBtn(DIALOG_TYPE))
                try {
                    ARouter.getInstance().build("/account_core/account_base_main")
                        .navigation().apply {
                            (this as? IAccountCoreProvider)?.startWebExtActivity(
                                requireContext(), bean!!.linkUrl
                            )
                        }
                } catch (e: Exception) {}
            }
        }
        this.isCancelable = false
        return alertDialog
    }
}

/**
 * These constants are file-private and top-level, so they do not clash with the companion
 * constants of FrozenFragment. Type "2" tells this dialog's traces apart from the "1" used there.
 */
private const val DIALOG_TYPE = "2"
private const val TAG = "FrozenTokenFragment"
