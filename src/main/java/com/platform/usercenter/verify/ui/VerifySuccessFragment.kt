/*
 * Shows the page for an account whose real-name verification has already succeeded, and lets the
 * user clear that real-name info. The name and ID number come from the navigation arguments. The
 * toolbar's setting item opens a bottom dialog, and choosing removal fetches the authentication
 * config list. If an enabled entry named "DEL-REALNAME" exists, the verify SDK is launched with
 * it; otherwise the app navigates to its own verify flow with "auth_clear". The SDK answers
 * through weakHandler, and a successful ticket triggers the clear request, whose observer leads to
 * the result page, a dialog or a toast.
 */
package com.platform.usercenter.verify.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.nearx.uikit.widget.NearToolbar
import com.heytap.nearx.uikit.widget.dialog.AlertDialog
import com.heytap.nearx.uikit.widget.dialog.NearAlertDialog
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.opensdk.AccountVerifyAgent
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.ui.CustomToast
import com.platform.usercenter.tools.ui.DisplayUtil
import com.platform.usercenter.utils.AccountConfigManagerUtil
import com.platform.usercenter.verify.R
import com.platform.usercenter.verify.data.AuthResultType
import com.platform.usercenter.verify.data.VerifySdkResult
import com.platform.usercenter.verify.data.request.AddRealNameInfoBean
import com.platform.usercenter.verify.data.request.AuthenticationConfigListBean
import com.platform.usercenter.verify.data.request.ClearRealNameInfoBean
import com.platform.usercenter.verify.data.request.DeleteVerifyRealNameBean
import com.platform.usercenter.verify.utils.DoubleClickHelper
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils
import com.platform.usercenter.verify.viewmodel.SessionViewModel
import com.platform.usercenter.verify.viewmodel.VerifyViewModel

class VerifySuccessFragment : Fragment() {
    /**
     * Set by the inject call in onAttach; both view-model delegates read it lazily, so neither
     * view model may be touched before onAttach runs.
     */
    lateinit var mFactory: ViewModelProvider.Factory

    /**
     * Activity-scoped, so mUserToken and mDeviceId are whatever the hosting activity's session
     * holds, shared with its other screens.
     */
    private val mViewModel: SessionViewModel by activityViewModels { mFactory }

    /**
     * Scoped to this fragment, so a new instance is created if the fragment is recreated.
     */
    private val mVerifyViewModel: VerifyViewModel by viewModels { mFactory }

    /**
     * Compared with each config entry's businessName to choose the SDK flow for removing real-name
     * info.
     */
    private val BUSINESSNAME_DEL_REALNAME = "DEL-REALNAME"

    /**
     * Receives the result Message passed to AccountVerifyAgent.startOperateVerify, reading a JSON
     * VerifySdkResult from the message bundle. Returning false marks the message as not handled,
     * so the Handler's own handleMessage still runs afterwards.
     */
    private val weakHandler = Handler(Looper.getMainLooper(), Handler.Callback {
        val bundle = it.data
        val verifyResult = JsonUtils.stringToClass(
            bundle?.getString("KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT"),
            VerifySdkResult::class.java
        )
        // Only a parsed result with the success code and a non-empty ticket goes on to the clear
        // request. A null parse, any other code or an empty ticket is ignored without feedback.
        if (verifyResult != null && "VERIFY_RESULT_CODE_SUCCESS" == verifyResult.code
            && !TextUtils.isEmpty(verifyResult.ticket)
        ) {
            verifyResult.ticket?.let { clearRealNameInfo(it) }
        }
        false
    })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as VerifyMainActivity).mVerifyBasicComponent.inject(this)
        // Tied to this fragment's lifecycle, so it is active only while the fragment is started.
        // Back closes the whole activity instead of popping the navigation stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // 关闭当前页面
                    requireActivity().finish()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        UCLogUtil.i(TAG, "onCreateView")
        return inflater.inflate(R.layout.verify_fragment_verify_real_name_success, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any queued SDK result so the callback cannot start a clear request after the
        // fragment is gone.
        weakHandler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<NearToolbar>(R.id.toolbar)
            .setTitle(R.string.ac_vefity_auth_realname_title)
        requireView().findViewById<NearToolbar>(R.id.toolbar)
            .setNavigationIcon(R.drawable.verify_color_actionbar_back_white)
        requireView().findViewById<NearToolbar>(R.id.toolbar).setNavigationOnClickListener {
            requireActivity().finish()
        }
        requireView().findViewById<NearToolbar>(R.id.toolbar)
            .inflateMenu(R.menu.verify_menu_realname)
        // DoubleClickHelper.isDouble filters rapid repeat taps; a filtered tap, like any other
        // item, returns false and does nothing.
        requireView().findViewById<NearToolbar>(R.id.toolbar)
            .setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.setting && !DoubleClickHelper.isDouble()) {
                    showClearRealNameAction()
                    return@setOnMenuItemClickListener true
                }
                false
            }

        // Generated navigation args; realName and idNumber are shown exactly as passed, without
        // masking here.
        val args = VerifySuccessFragmentArgs.fromBundle(requireArguments())
        requireView().findViewById<TextView>(R.id.fus_et_name).text = args.realName
        requireView().findViewById<TextView>(R.id.fus_et_idcard).text = args.idNumber
        setQuestionButton()
    }

    private fun clearRealNameInfo(ticket: String) {
        // Each call starts a new observation bound to viewLifecycleOwner, so it stops when the
        // view is destroyed, even if the request has not finished.
        mVerifyViewModel.clearRealNameInfo(ticket, mViewModel.mUserToken)
            .observe(viewLifecycleOwner, clearRealNameInfoObserver())
    }

    /**
     * Success goes to the result page. Error codes are mapped to two failure result pages, a
     * dialog, or a toast with the server message. Any status that is neither success nor error is
     * ignored.
     */
    private fun clearRealNameInfoObserver(): Observer<Resource<ClearRealNameInfoBean.AuthRealNameDeleteResult>> {
        return Observer {
            if (Resource.isSuccessed(it.status)) {
                // 成功则打开成功页面
                navigation(AuthResultType.REMOVE_AUTH_INFO_SUCCESS, "")
            } else if (Resource.isError(it.status)) {
                if (it.code == ClearRealNameInfoBean.AUTH_1112610) {
                    // 号码未绑定，请先绑定手机号
                    navigation(AuthResultType.REMOVE_AUTH_INFO_FAIL_UNBIND_MOBILE, "")
                } else if (it.code == DeleteVerifyRealNameBean.AUTH_1112613) {
                    // 解绑失败，开发人员
                    navigation(AuthResultType.REMOVE_AUTH_INFO_FAIL_DEVELOPER, "")
                } else if (it.code == ClearRealNameInfoBean.AUTH_1112608 ||
                    it.code == ClearRealNameInfoBean.AUTH_1112609
                ) {
                    showDialog(it.code)
                } else {
                    CustomToast.showToast(requireActivity(), it.message.toString())
                }
            }
        }
    }

    private fun getAuthenticationConfigList() {
        // 首先请求实名认证列表
        mVerifyViewModel.authenticationConfigList()
            .observe(viewLifecycleOwner, getConfigListObserver())
    }

    private fun getConfigListObserver(): Observer<Resource<AuthenticationConfigListBean.Result>> {
        return Observer {
            // A success with null data falls through both branches and shows nothing.
            if (Resource.isSuccessed(it.status) && it.data != null) {
                // 拉起认证
                getConfigListObserverSuccess(it, BUSINESSNAME_DEL_REALNAME)
            } else if (Resource.isError(it.status)) {
                CustomToast.showToast(requireActivity(), it.message.toString())
            }
        }
    }

    private fun getConfigListObserverSuccess(
        resource: Resource<AuthenticationConfigListBean.Result>,
        businessName: String
    ) {
        // The caller has already checked that data is non-null. firstOrNull takes the first entry
        // whose name matches and whose validateSystemEnable is true; a null list or no match gives
        // null.
        val validateSystemConfig =
            resource.data!!.validateSystemConfigList?.firstOrNull { config ->
                config.businessName == businessName && config.validateSystemEnable
            }
        if (validateSystemConfig != null) {
            // 跳转到认证页面
            startOperateVerify(validateSystemConfig)
        } else {
            // 跳转到认证页面
            jumpToVerify()
        }
    }

    /**
     * Every caller in this fragment passes an empty errorMessage, so the result page relies on
     * authResultType alone.
     */
    private fun navigation(authResultType: AuthResultType, errorMessage: String) {
        val action = VerifySuccessFragmentDirections.actionFragmentVerifyRealNameResult(
            authResultType,
            errorMessage
        )
        NavHostFragment.findNavController(this).navigate(action)
    }

    private fun setQuestionButton() {
        // Both values come from remote account config.
        val h5Url = AccountConfigManagerUtil.getValue("verifyRealNameH5URL", "")
        // parseBoolean is case-insensitive and treats anything other than "true" as false. For
        // example, "TRUE" shows the button, while "yes" or the default "false" hides it.
        val isShow = java.lang.Boolean.parseBoolean(
            AccountConfigManagerUtil.getValue(
                "showVerifyRealNameH5",
                "false"
            )
        )
        UCLogUtil.i(TAG, "setQuestionButton: $isShow,${h5Url.isNotEmpty()}")
        // The button is shown only when the flag is true and a URL exists; otherwise it is hidden
        // without taking layout space.
        if (isShow && h5Url.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.afas_tv_question).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.afas_tv_question).setOnClickListener {
                // Opens the configured page in the inner browser route through ARouter, passing
                // the URL as extra_url.
                ARouter.getInstance().build("/webloading/innerbrowser")
                    .withString("extra_url", h5Url)
                    .navigation(context)
            }
        } else {
            requireView().findViewById<TextView>(R.id.afas_tv_question).visibility = View.GONE
        }
    }

    private fun showClearRealNameAction() {
        // A bottom-anchored dialog. The neutral button closes it and then starts the config-list
        // request; the negative button only closes it.
        val builder = NearAlertDialog.Builder(requireActivity()).setDeleteDialogOption(2)
            .setWindowGravity(Gravity.BOTTOM)
            .setNeutralButton(R.string.ac_vefity_auth_remove_realname_info) { dialog, which ->
                dialog.dismiss()
                getAuthenticationConfigList()
            }
            .setNegativeButton(DisplayUtil.getString(requireActivity(), R.string.cancel)) { dialog, which -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show()
    }

    private fun showDialog(errorCode: Int) {
        // Title and message are picked by error code. A code that matches no branch still shows a
        // dialog, but with only the acknowledge button.
        val builder = AlertDialog.Builder(activity)
        when (errorCode) {
            ClearRealNameInfoBean.AUTH_1112608 -> {
                builder.setTitle(R.string.ac_vefity_auth_title_remove_realname_fail)
                builder.setMessage(R.string.ac_vefity_auth_realname_not_match)
            }

            ClearRealNameInfoBean.AUTH_1112609 -> {
                builder.setTitle(R.string.ac_vefity_auth_title_remove_realname_fail)
                builder.setMessage(R.string.ac_vefity_auth_time_limit)
            }

            AddRealNameInfoBean.AUTH_2010003 -> {
                builder.setTitle(R.string.ac_vefity_auth_fail)
                    .setMessage(R.string.ac_vefity_auth_realname_not_match)
            }

            AddRealNameInfoBean.AUTH_1112603 -> {
                builder.setTitle(R.string.ac_vefity_auth_fail)
                    .setMessage(R.string.ac_vefity_auth_time_limit)
            }
        }
        builder.setPositiveButton(R.string.ac_vefity_know) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }.create().show()
    }

    /**
     * Fallback when no enabled DEL-REALNAME config is found: the in-app verify graph runs with the
     * "auth_clear" argument.
     */
    fun jumpToVerify() {
        val toVerify =
            VerifySuccessFragmentDirections.verifyActionFragmentVerifySuccessToNavigationVerify(
                "auth_clear"
            )
        NavHostFragment.findNavController(this).navigate(toVerify)
    }

    /**
     * Combines the matched config's app id, keys and business id with the session's token and
     * device id. The SDK result comes back later to weakHandler, not as a return value.
     */
    fun startOperateVerify(systemConfig: AuthenticationConfigListBean.ValidateSystemConfig) {
        val config: VerifyBusinessParamConfig = VerifyBusinessParamConfig.Builder()
            .appId(systemConfig.appId)
            .addUserToken(mViewModel.mUserToken)
            .bizk(systemConfig.mspBizK)
            .bizs(systemConfig.mspBizSec)
            .businessId(systemConfig.businessId)
            .deviceId(mViewModel.mDeviceId)
            .create()
        AccountVerifyAgent.startOperateVerify(requireActivity(), config, weakHandler)
    }

    companion object {
        /**
         * Tag for the log lines in onCreateView and setQuestionButton.
         */
        private val TAG = VerifySuccessFragment::class.java.simpleName
    }
}
