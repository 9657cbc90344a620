/*
 * Decides where the real-name verification flow starts. On creation it asks VerifyViewModel for
 * the user's real-name status using the session's user token. A verified user goes to the success
 * screen with their name, ID number and certificate status. An unverified user, or a failed status
 * check, leads to loading the authentication config list. An enabled ADD-REALNAME entry there
 * starts the verify SDK, whose result comes back through the main-thread handler; otherwise the
 * verify navigation opens with an empty ticket.
 */
package com.platform.usercenter.verify.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.opensdk.AccountVerifyAgent
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.ui.CustomToast
import com.platform.usercenter.verify.data.ProgressBean
import com.platform.usercenter.verify.data.VerifySdkResult
import com.platform.usercenter.verify.data.request.AuthenticationConfigListBean
import com.platform.usercenter.verify.di.base.BaseInjectFragment
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils
import com.platform.usercenter.verify.viewmodel.SessionViewModel
import com.platform.usercenter.verify.viewmodel.VerifyViewModel
import javax.inject.Inject

class VerifyMainFragment : BaseInjectFragment() {
    companion object {
        private val TAG = VerifyMainFragment::class.java.simpleName
        /**
         * Passed as the destination argument whenever the verify navigation is opened from
         * jumpVerifyPage.
         */
        const val AUTH_REAL_TAG = "auth_real"
    }

    /**
     * 实名认证
     */
    private val BUSINESSNAME_ADD_REALNAME = "ADD-REALNAME"
    /**
     * Set in onAttach; it must be injected before the lazily created view models below are first
     * read in onCreate.
     */
    @Inject
    lateinit var mFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so the user token, device id and progress LiveData are shared with
     * the host activity.
     */
    private val mViewModel: SessionViewModel by activityViewModels { mFactory }
    private val mVerifyViewModel: VerifyViewModel by viewModels { mFactory }
    /**
     * Receives the verify SDK result as JSON in the message bundle. Only a parsed result with the
     * success code and a non-empty ticket continues to the verify page. A missing extra, an
     * unparsable string or any other code finishes the activity.
     */
    private val weakHandler: Handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            val bundle = msg.data
            val verifyResultStr =
                bundle?.getString("KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT")
            val verifyResult: VerifySdkResult? =
                JsonUtils.stringToClass<VerifySdkResult>(verifyResultStr, VerifySdkResult::class.java)
            if (verifyResult != null && "VERIFY_RESULT_CODE_SUCCESS" == verifyResult.code
                && !TextUtils.isEmpty(verifyResult.ticket)
            ) {
                jumpVerifyPage(verifyResult.ticket!!)
            } else {
                activity?.finish()
            }
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing here.
            return false
        }
    })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as VerifyMainActivity).mVerifyBasicComponent
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVerifyViewModel.checkRealNameVerifyStatus(mViewModel.mUserToken).observe(this,
            Observer {
                if (Resource.isSuccessed(it.status)) {
                    val userStatus = it?.data
                    // A success status with null data throws here instead of taking the
                    // config-list path.
                    if (userStatus?.isVerified() ?: throw NullPointerException()) {
                        mViewModel.mProgressLiveData
                            .value = ProgressBean.create(com.platform.usercenter.verify.R.string.NXcolor_loading_view_access_string, false, true)
                        UCLogUtil.i(TAG, "VerifyMainToFragmentVerifySuccess")
                        val realName = userStatus.realName ?: throw NullPointerException()
                        val idNumber = userStatus.idNumber ?: throw NullPointerException()
                        val certificateStatus = userStatus.certificateStatus ?: throw NullPointerException()
                        val verifyMainDirection = VerifyMainFragmentDirections.verifyActionFragmentVerifyMainToFragmentVerifySuccess(
                            certificateStatus, realName, idNumber
                        )
                        NavHostFragment.findNavController(this).navigate(verifyMainDirection)
                    } else {
                        UCLogUtil.i(TAG, "FragmentVerifyMainToNavigationVerify")
                        getAuthenticationConfigList()
                    }
                } else if (Resource.isLoading(it.status)) {
                    mViewModel.mProgressLiveData
                        .value = ProgressBean.create(com.platform.usercenter.verify.R.string.NXcolor_loading_view_access_string, true, true)
                } else if (Resource.isError(it.status)) {
                    UCLogUtil.i(TAG, "FragmentVerifyMainToNavigationVerify")
                    getAuthenticationConfigList()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any SDK result still queued so it cannot navigate or finish the activity after the
        // fragment is gone.
        weakHandler.removeCallbacksAndMessages(null)
    }

    private fun getAuthenticationConfigList() {
        // Each call registers another observer on the LiveData returned by the view model.
        mVerifyViewModel.authenticationConfigList().observe(this, getConfigListObserver())
    }

    private fun getConfigListObserver(): Observer<Resource<AuthenticationConfigListBean.Result>> {
        return Observer { resource ->
            if (Resource.isSuccessed(resource.status) && resource.data != null) {
                getConfigListObserverSuccess(resource)
            } else if (Resource.isError(resource.status)) {
                mViewModel.mProgressLiveData
                    .value = ProgressBean.create(com.platform.usercenter.verify.R.string.NXcolor_loading_view_access_string, false, true)
                CustomToast.showToast(requireActivity(), resource.message.toString())
                requireActivity().finish()
            }
        }
    }

    private fun getConfigListObserverSuccess(resource: Resource<AuthenticationConfigListBean.Result>) {
        mViewModel.mProgressLiveData
            .value = ProgressBean.create(com.platform.usercenter.verify.R.string.NXcolor_loading_view_access_string, false, true)
        // Picks the first entry with a matching business name and enable set to true; a null
        // enable counts as false, and a null list gives no config.
        val config = resource.data!!.validateSystemConfigList?.firstOrNull {
            it.businessName == BUSINESSNAME_ADD_REALNAME && it.validateSystemEnable ?: false
        }
        if (config != null) {
            startOperateVerify(config)
        } else {
            // With no usable config the verify page opens without a ticket.
            jumpVerifyPage("")
        }
    }

    fun startOperateVerify(config: AuthenticationConfigListBean.ValidateSystemConfig) {
        // Combines the server config with the session's token and device id.
        var paramConfig = VerifyBusinessParamConfig.Builder()
            .appId(config.appId).addUserToken(mViewModel.mUserToken)
            .bizk(config.mspBizK).bizs(config.mspBizSec).businessId(config.businessId)
            .deviceId(mViewModel.mDeviceId).create()
        // The SDK later posts its outcome to weakHandler, which continues the flow.
        AccountVerifyAgent.startOperateVerify(requireActivity(), paramConfig, weakHandler)
    }

    fun jumpVerifyPage(ticketNo: String) {
        val directions =
            VerifyMainFragmentDirections.verifyActionFragmentVerifyMainToNavigationVerify(AUTH_REAL_TAG)
        // The ticket is set separately from the required tag argument; it may be an empty string.
        directions.setTicketNo(ticketNo)
        NavHostFragment.findNavController(this).navigate(directions)
    }
}
