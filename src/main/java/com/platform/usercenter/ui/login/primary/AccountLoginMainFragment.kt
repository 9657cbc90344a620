/*
 * Runs the verify-code login in two taps: one sends the code, the other signs in with it. sendCode
 * checks the trimmed account through VerifyViewModel. When the server's next step is LOGIN, it
 * keeps the returned process token and asks LoginViewModel to send the code by SMS. login needs
 * that token and the entered code. On success the result goes into the activity-scoped
 * SessionViewModel and its completion flag is raised. Errors are toasted unless the frozen-account
 * handler takes them.
 */
package com.platform.usercenter.ui.login.primary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.platform.usercenter.account.R
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.components.provider.IAccountProvider
import com.platform.usercenter.data.LoginRegisterBean
import com.platform.usercenter.observer.HandleLoginStatusInvalidObserver
import com.platform.usercenter.tools.net.NetInfoHelper
import com.platform.usercenter.tools.ui.CustomToast
import com.platform.usercenter.ui.BaseInjectFragment
import com.platform.usercenter.viewmodel.LoginViewModel
import com.platform.usercenter.viewmodel.SessionViewModel
import com.platform.usercenter.viewmodel.VerifyViewModel

import javax.inject.Inject

/**
 * The verify-code login, the primary fragment of "VERIFY_CODE": the account is checked for a login
 * process, the code is sent to it, and the code entered signs in and completes the session.
 */
class AccountLoginMainFragment : BaseInjectFragment() {

    /**
     * The activityViewModels delegates read this lazily on first access, which comes after
     * injection.
     */
    @Inject
    lateinit var mFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mRouter: ARouter

    @JvmField
    @Inject
    var mShowOpLogin: Boolean = false

    @JvmField
    @Inject
    var mIsExp: Boolean = false

    @JvmField
    @Inject
    var mIsOpen: Boolean = false

    @JvmField
    @Inject
    var mHasWesternEurope: Boolean = false

    @JvmField
    @Inject
    var mIsFeedback: Boolean = false

    @Inject
    lateinit var mAccountProvider: IAccountProvider

    /**
     * Activity-scoped, so these instances are shared with the activity and with any of its
     * fragments that ask for the same class, such as the password login.
     */
    private val mSessionViewModel: SessionViewModel by activityViewModels { mFactory }
    private val mLoginViewModel: LoginViewModel by activityViewModels { mFactory }
    private val mVerifyViewModel: VerifyViewModel by activityViewModels { mFactory }

    /**
     * Set in onViewCreated; reading them before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mAccountEt: EditText
    private lateinit var mCodeEt: EditText

    /** The login process the code was sent in; the code is checked in the same process. */
    private var mProcessToken: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account_login_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mAccountEt = view.findViewById(R.id.account_login_main_account_et)
        mCodeEt = view.findViewById(R.id.account_login_main_code_et)
        view.findViewById<View>(R.id.account_login_main_send_code_tv).setOnClickListener { sendCode(it) }
        view.findViewById<View>(R.id.account_login_main_login_btn).setOnClickListener { login(it) }
    }

    private fun sendCode(view: View) {
        val account = mAccountEt.text.toString().trim()
        // An empty account does nothing and shows no message.
        if (account.isEmpty()) {
            return
        }
        // Without a network, the no-network page is traced and toasted, and no request is made.
        if (!NetInfoHelper.isConnectNet(context)) {
            showNoNetworkToast(view)
            return
        }
        // Stored before the check, and login later reads the name from here rather than from the
        // field. Editing the field after sending the code therefore does not change the account
        // that signs in.
        mSessionViewModel.mUserName = account
        // An error toasts the server message and a success with data goes on. Loading states and
        // successes without data are ignored.
        mVerifyViewModel.checkRegister(account, "", "").observe(viewLifecycleOwner) { status ->
            if (Resource.isError(status.status)) {
                CustomToast.showToast(requireContext(), status.message)
            } else if (Resource.isSuccessed(status.status) && status.data != null) {
                // For any next step other than LOGIN, no code is sent and the no-account message
                // is shown.
                if ("LOGIN" != status.data.nextStep) {
                    CustomToast.showToast(requireContext(), R.string.ac_ui_verify_login_no_account)
                    return@observe
                }
                // Kept before the send, so login can use it even if sending the code fails.
                mProcessToken = status.data.processToken
                // Only errors are shown; a successful send gives no message here.
                mLoginViewModel.sendVerifyLoginCode(status.data.processToken, "SMS").observe(viewLifecycleOwner) {
                    if (Resource.isError(it.status)) {
                        CustomToast.showToast(requireContext(), it.message)
                    }
                }
            }
        }
    }

    private fun login(view: View) {
        // The code is trimmed. login does nothing until a code is entered and a token has been
        // kept from a LOGIN next step.
        val code = mCodeEt.text.toString().trim()
        val processToken = mProcessToken
        if (code.isEmpty() || processToken == null) {
            return
        }
        if (!NetInfoHelper.isConnectNet(context)) {
            showNoNetworkToast(view)
            return
        }
        // The account and country code are read from SessionViewModel, not from the current field
        // text.
        mLoginViewModel.verifyValidateCodeLogin(mSessionViewModel.mUserName, mSessionViewModel.mCountryCode,
                processToken, code, null).observe(viewLifecycleOwner) {
            if (Resource.isSuccessed(it.status)) {
                // The result is stored before the completion flag is set, so its observers read it.
                mSessionViewModel.mLoginRegisterBean = LoginRegisterBean("verify_code_auto_login", it.data)
                mSessionViewModel.mLoginRegisterProcessComplete.value = true
            } else if (Resource.isError(it.status) && !HandleLoginStatusInvalidObserver(requireActivity(), mFactory).showFrozen(it)) {
                // A frozen account's refusal goes to the activity's observer (the unfreeze dialog); others are toasted.
                CustomToast.showToast(requireContext(), it.message)
            }
        }
    }
}
