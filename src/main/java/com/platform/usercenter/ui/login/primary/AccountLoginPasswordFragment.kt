/*
 * Signs in with an account and password in one tap. login takes the trimmed account and the
 * password as typed, stores the account in the activity-scoped SessionViewModel, and asks
 * LoginViewModel to validate and log in. On success it stores the result under the pass_login type
 * and raises the completion flag. On error it toasts the message unless the frozen-account handler
 * takes it.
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
import com.platform.usercenter.data.LoginRegisterBean
import com.platform.usercenter.observer.HandleLoginStatusInvalidObserver
import com.platform.usercenter.tools.net.NetInfoHelper
import com.platform.usercenter.tools.ui.CustomToast
import com.platform.usercenter.ui.BaseInjectFragment
import com.platform.usercenter.viewmodel.LoginViewModel
import com.platform.usercenter.viewmodel.SessionViewModel

import javax.inject.Inject

/**
 * The password login, the primary fragment of "PD": the account and its password sign in at the
 * server and complete the session.
 */
class AccountLoginPasswordFragment : BaseInjectFragment() {

    @Inject
    lateinit var mFactory: ViewModelProvider.Factory

    @JvmField
    @Inject
    var mIsExp: Boolean = false

    @Inject
    lateinit var mRouter: ARouter

    @JvmField
    @Inject
    var mHasWesternEurope: Boolean = false

    @JvmField
    @Inject
    var mIsFeedback: Boolean = false

    /**
     * Activity-scoped, so the stored name, result and completion flag are seen by the activity and
     * by any other fragment that asks for SessionViewModel.
     */
    private val mSessionViewModel: SessionViewModel by activityViewModels { mFactory }
    private val mLoginViewModel: LoginViewModel by activityViewModels { mFactory }

    /**
     * Set in onViewCreated, before the login button can be tapped.
     */
    private lateinit var mAccountEt: EditText
    private lateinit var mPasswordEt: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account_login_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mAccountEt = view.findViewById(R.id.account_login_password_account_et)
        mPasswordEt = view.findViewById(R.id.account_login_password_password_et)
        view.findViewById<View>(R.id.account_login_password_login_btn).setOnClickListener { login(it) }
    }

    private fun login(view: View) {
        val account = mAccountEt.text.toString().trim()
        // The password is not trimmed, so leading or trailing spaces count as part of it; only the
        // account is trimmed.
        val password = mPasswordEt.text.toString()
        // When either field is empty nothing happens and no message is shown.
        if (account.isEmpty() || password.isEmpty()) {
            return
        }
        if (!NetInfoHelper.isConnectNet(context)) {
            showNoNetworkToast(view)
            return
        }
        // Stored before the request, so it stays set even when the login then fails.
        mSessionViewModel.mUserName = account
        // Observed with the view lifecycle, so a result that arrives after the view is destroyed
        // is not handled.
        mLoginViewModel.validatePasswordAndLogin(password, account).observe(viewLifecycleOwner) {
            if (Resource.isSuccessed(it.status)) {
                // The result is stored before the completion flag is set, so its observers read it.
                mSessionViewModel.mLoginRegisterBean = LoginRegisterBean("pass_login", it.data)
                mSessionViewModel.mLoginRegisterProcessComplete.value = true
            } else if (Resource.isError(it.status) && !HandleLoginStatusInvalidObserver(requireActivity(), mFactory).showFrozen(it)) {
                // A frozen account's refusal goes to the activity's observer (the unfreeze dialog); others are toasted.
                CustomToast.showToast(requireContext(), it.message)
            }
        }
    }
}
