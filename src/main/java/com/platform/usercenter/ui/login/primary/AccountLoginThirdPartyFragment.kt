/*
 * Shows one primary third-party login card whose logo, name and "last login" badge follow the
 * component config shared across the activity. Tapping the card checks the network, then runs the
 * privacy agreement flow. Only a checked agreement result makes the callback launch the
 * third-party login for the configured component type and upload trace events. The close icon
 * hides the badge and clears the stored last-login name. Observers are built in onCreate, before
 * any views exist, so the config observer depends on views bound later in onViewCreated.
 */
package com.platform.usercenter.ui.login.primary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.heytap.nearx.uikit.widget.NearScaleCardView
import com.platform.usercenter.account.LoginFullPrivacyTrace
import com.platform.usercenter.account.LoginFullTrace
import com.platform.usercenter.account.R
import com.platform.usercenter.callback.Callback
import com.platform.usercenter.data.AgreementResult
import com.platform.usercenter.observer.AccountAgreementObserver
import com.platform.usercenter.observer.ThirdLoginObserver
import com.platform.usercenter.third.viewmodel.ThirdAccountViewModel
import com.platform.usercenter.third.viewmodel.ThirdLoginViewModel
import com.platform.usercenter.tools.net.NetInfoHelper
import com.platform.usercenter.trace.rumtime.AutoTrace
import com.platform.usercenter.ui.BaseInjectFragment
import com.platform.usercenter.utils.FullThirdEventListener
import com.platform.usercenter.viewmodel.ComponentConfigViewModel
import com.platform.usercenter.viewmodel.ConfigViewModel
import com.platform.usercenter.viewmodel.SessionViewModel

import javax.inject.Inject

class AccountLoginThirdPartyFragment : BaseInjectFragment() {

    private lateinit var mLoginThirdPartyNscv: NearScaleCardView
    private var mAccountAgreementObserver: AccountAgreementObserver? = null
    private lateinit var mThirdLoginObserver: ThirdLoginObserver
    private lateinit var mThirdPartyLogoIv: ImageView
    private lateinit var mThirdPartyNameTv: TextView
    private lateinit var mLastLoginView: View
    private lateinit var mConfigViewModel: ConfigViewModel
    private lateinit var mThirdLoginViewModel: ThirdLoginViewModel

    /**
     * Both view models are scoped to the activity and resolved lazily through mFactory, so other
     * fragments in the same activity see the same instances.
     */
    private val mSessionViewModel: SessionViewModel by activityViewModels { mFactory }
    private val mComponentConfigViewModel: ComponentConfigViewModel by activityViewModels { mFactory }

    @JvmField
    @Inject
    var mIsExp :Boolean = false

    @Inject
    lateinit var mFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer uses the fragment as lifecycle owner, so updates arrive only once it is
        // started, after onViewCreated has set the lateinit views. If the config name has no entry
        // in componentVoMap, the views keep their previous state.
        mComponentConfigViewModel.primaryConfigLiveData.observe(this) {
            val componentConfigVo = mComponentConfigViewModel.componentVoMap[it.name]
            if (componentConfigVo != null) {
                mThirdPartyLogoIv.setImageResource(componentConfigVo.logo)
                mThirdPartyNameTv.text = getString(componentConfigVo.name)

                // The badge shows only when the primary config is also the last-login one. Once
                // the close icon clears that name, later emissions hide it.
                if (it.name == mComponentConfigViewModel.lastLoginConfigName) {
                    mLastLoginView.visibility = View.VISIBLE
                } else {
                    mLastLoginView.visibility = View.GONE
                }
            }
        }
        // ConfigViewModel is scoped to this fragment, while ThirdLoginViewModel is scoped to the
        // activity and built with its own factory.
        mConfigViewModel = ViewModelProviders.of(this, mFactory).get(ConfigViewModel::class.java)
        mThirdLoginViewModel = ViewModelProviders
                .of(requireActivity(), ThirdAccountViewModel.Factory())
                .get(ThirdLoginViewModel::class.java)
        // mPrivacyCallBack is declared further down but is initialised at construction, so it is
        // already set here.
        mAccountAgreementObserver = AccountAgreementObserver(this, mPrivacyCallBack)
        mThirdLoginObserver =
            ThirdLoginObserver(
                this,
                mFactory,
                false,
                FullThirdEventListener(
                    this,
                    mThirdLoginViewModel.initProcessProvider()
                )
            )
        // Registering on this fragment's lifecycle lets the observer follow its events; launch is
        // called later from the privacy callback.
        lifecycle.addObserver(mThirdLoginObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account_login_third, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mLoginThirdPartyNscv = view.findViewById(R.id.thirdPartyLogin_nscv)
        mLoginThirdPartyNscv.setOnClickListener {
            // With no connection, only a toast is shown and the agreement flow does not start.
            if (!NetInfoHelper.isConnectNet(context)) {
                showNoNetworkToast(mLoginThirdPartyNscv)
            } else {
                // The privacy-and-help fragment is looked up from the parent manager, so this
                // depends on that fragment being present in the same container.
                mAccountAgreementObserver!!.launch(
                        parentFragmentManager.findFragmentById(R.id.account_login_privacy_and_help),
                        "ALL",
                        null
                )
            }
        }
        mThirdPartyLogoIv = view.findViewById(R.id.thirdPartyLogo_iv)
        mThirdPartyNameTv = view.findViewById(R.id.thirdPartyName_tv)
        mLastLoginView = view.findViewById(R.id.layout_last_login_record)
        val thirdLoginClose: ImageView = view.findViewById(R.id.iv_close)
        thirdLoginClose.setOnClickListener {
            // The trace reads lastLoginConfigName before it is cleared below, so these two steps
            // must keep this order.
            AutoTrace.get().upload(
               LoginFullTrace.loginTip(mComponentConfigViewModel.lastLoginConfigName,"close", mComponentConfigViewModel.primaryType, mComponentConfigViewModel.currentOrders)
            )
            mLastLoginView.visibility = View.GONE
            mComponentConfigViewModel.clearLastLoginConfigName()
        }
    }

    /** 隐私协议的回调--第一次点击按钮，需要先要用户允许隐私协议才能继续 */
    private val mPrivacyCallBack = Callback<AgreementResult> { result: AgreementResult ->
        if (result.checked) {
            // If no component entry matches the primary config, no login is launched and no
            // success trace is sent, yet the protocol trace below is still uploaded.
            val componentConfigVo = mComponentConfigViewModel.componentVoMap[mComponentConfigViewModel.primaryConfig?.name]
            if (componentConfigVo != null) {
                AutoTrace.get()
                    .upload(LoginFullTrace.firstLoginBtn("success", mComponentConfigViewModel.primaryType, mComponentConfigViewModel.currentOrders, mComponentConfigViewModel.primaryName, mComponentConfigViewModel.primaryRegister))
                mThirdLoginObserver.launch(
                        componentConfigVo.type
                )
            }
            // planType only decides which protocol trace is sent, and both send "1". An unchecked
            // result does nothing at all.
            if (result.planType) {
                AutoTrace.get().upload(
                   LoginFullPrivacyTrace.useProtocolAirBtn("1", result.popShowTrace)
                )
            } else {
                AutoTrace.get().upload(
                   LoginFullPrivacyTrace.useProtocolBtn("1", result.dialogShowTrace)
                )
            }
        }
    }
}
