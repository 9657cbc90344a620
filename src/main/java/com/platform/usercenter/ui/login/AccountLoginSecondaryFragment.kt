/*
 * Shows a secondary "quick login" card for an alternative sign-in method and routes taps on it to
 * the right login flow. The card's logo and name come from the activity-scoped
 * ComponentConfigViewModel, applied both when its secondary config LiveData emits and directly in
 * onViewCreated. A tap re-reads the current config and the entry keyed by
 * secondaryMobileOrEmailKey, uploads a trace and passes both to secondaryConfigExt. When the
 * primary method is third-party, the chosen entry is stored and the agreement observer is
 * launched; mPrivacyCallBack then starts the third-party login only if the user accepted. When the
 * primary method is mobile or email, the tap either opens the more-login dialog or switches the
 * config.
 */
package com.platform.usercenter.ui.login

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment

import com.heytap.nearx.uikit.widget.NearScaleCardView
import com.platform.usercenter.ac.ui.api.IProcessProvider
import com.platform.usercenter.account.LoginFullPrivacyTrace
import com.platform.usercenter.account.LoginFullTrace
import com.platform.usercenter.account.R
import com.platform.usercenter.callback.Callback
import com.platform.usercenter.data.ComponentConfigData
import com.platform.usercenter.observer.AccountAgreementObserver
import com.platform.usercenter.observer.ThirdLoginObserver
import com.platform.usercenter.third.viewmodel.ThirdAccountViewModel
import com.platform.usercenter.third.viewmodel.ThirdLoginViewModel
import com.platform.usercenter.tools.net.NetInfoHelper
import com.platform.usercenter.trace.rumtime.AutoTrace
import com.platform.usercenter.ui.BaseInjectFragment
import com.platform.usercenter.utils.FullThirdEventListener
import com.platform.usercenter.viewmodel.ComponentConfigViewModel

/**
 * @Description: 快速登录（二级）
 */
class AccountLoginSecondaryFragment : BaseInjectFragment() {

    /**
     * Must be assigned before onCreate runs, because onCreate passes it to ThirdLoginObserver and
     * the lazy activityViewModels delegate reads it on first access.
     */
    lateinit var mFactory: ViewModelProvider.Factory
    private lateinit var mLoginNscv: NearScaleCardView
    /**
     * Scoped to the activity, so config set by other screens of the same activity reaches this
     * fragment.
     */
    private val mComponentConfigViewModel: ComponentConfigViewModel by activityViewModels { mFactory }
    private lateinit var mLoginLogoIv: ImageView
    private lateinit var mLoginNameTv: TextView

    private var mAccountAgreementObserver: AccountAgreementObserver? = null
    private lateinit var mThirdLoginObserver: ThirdLoginObserver
    private lateinit var mThirdLoginViewModel: ThirdLoginViewModel

    /**
     * Assigned only in secondaryConfigExt just before the agreement flow starts, and read by
     * mPrivacyCallBack, so it must be set before an agreement result arrives.
     */
    private lateinit var mComponentConfigVo: ComponentConfigVo
    /**
     * Does nothing unless the agreement was accepted. It then launches the third-party login for
     * the stored entry's type and uploads a trace whose kind depends on planType.
     */
    private val mPrivacyCallBack: Callback<com.platform.usercenter.data.AgreementResult> = Callback {
        if (it.checked) {
            mThirdLoginObserver.launch(mComponentConfigVo.type);
            if (it.planType) {
                AutoTrace.get().upload(LoginFullPrivacyTrace.useProtocolAirBtn("1",
                        it.popShowTrace));
            } else {
                AutoTrace.get().upload(LoginFullPrivacyTrace.useProtocolBtn("1",
                        it.dialogShowTrace));
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken at activity scope with ThirdAccountViewModel.Factory rather than mFactory, so
        // other fragments of this activity share the same instance.
        mThirdLoginViewModel = ViewModelProviders.of(
                requireActivity(), ThirdAccountViewModel.Factory()
        ).get(ThirdLoginViewModel::class.java)
        val iProcessProvider: IProcessProvider = mThirdLoginViewModel.initProcessProvider();
        val fullThirdEventListener = FullThirdEventListener(this, iProcessProvider);
        mThirdLoginObserver = ThirdLoginObserver(this, mFactory, false, fullThirdEventListener);
        // Registered with this fragment's lifecycle so the login observer follows its lifecycle
        // events.
        lifecycle.addObserver(mThirdLoginObserver)
        mAccountAgreementObserver = AccountAgreementObserver(this, mPrivacyCallBack);
        // LiveData delivers only while the fragment is at least started, which comes after
        // onViewCreated, so the views are bound by then.
        mComponentConfigViewModel.secondaryConfigLiveData.observe(this) { data ->
            initBySecondaryConfig(data);
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_account_login_secondary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mLoginNscv = view.findViewById(R.id.login_nscv)
        // Returns silently when there is no secondary config yet or no entry for the secondary
        // key.
        mLoginNscv.setOnClickListener {
            val configData: ComponentConfigData.ConfigMap =
                    mComponentConfigViewModel.secondaryConfig ?: return@setOnClickListener
            val configVo: ComponentConfigVo =
                    mComponentConfigViewModel.componentVoMap[mComponentConfigViewModel.secondaryMobileOrEmailKey]
                            ?: return@setOnClickListener;
            AutoTrace.get().upload(
                    LoginFullTrace.secondLoginBtn(
                            "success", mComponentConfigViewModel.primaryType,
                            mComponentConfigViewModel.currentOrders, configVo.type,
                            mComponentConfigViewModel.primaryRegister
                    )
            );
            secondaryConfigExt(configData, configVo);
        }
        mLoginLogoIv = view.findViewById(R.id.loginLogo_iv)
        mLoginNameTv = view.findViewById(R.id.loginName_tv)
        // Applies a config that already exists, so a recreated view is filled without waiting for
        // a new emission.
        mComponentConfigViewModel.secondaryConfig?.let {
            initBySecondaryConfig(it)
        }
    }

    /**
     * An empty key hides the whole card. A key with no matching entry leaves the card visible but
     * keeps the logo and name unchanged.
     */
    private fun initBySecondaryConfig(configData: ComponentConfigData.ConfigMap) {
        val secondaryKey = mComponentConfigViewModel.secondaryMobileOrEmailKey;
        if (TextUtils.isEmpty(secondaryKey)) {
            mLoginNscv.visibility = View.GONE;
        } else {
            mLoginNscv.visibility = View.VISIBLE;
            val configVo: ComponentConfigVo = mComponentConfigViewModel
                    .componentVoMap[secondaryKey] ?: return;
            // A resource id of 0 means there is no logo; for example, logo 0 hides the image view.
            if (configVo.logo > 0) {
                mLoginLogoIv.visibility = View.VISIBLE;
                mLoginLogoIv.setImageResource(configVo.logo);
            } else {
                mLoginLogoIv.visibility = View.GONE;
            }
            mLoginNameTv.setText(getString(configVo.name));
        }
    }

    private fun secondaryConfigExt(
            configMap: ComponentConfigData.ConfigMap,
            configVo: ComponentConfigVo
    ) {
        // The third-party and mobile/email checks are separate ifs and are evaluated one after the
        // other.
        if (configMap.isPrimaryThirdParty()) {
            // Without a network a toast is shown anchored to the card, and nothing is stored or
            // launched.
            if (!NetInfoHelper.isConnectNet(getContext())) {
                showNoNetworkToast(mLoginNscv);
            } else {
                mComponentConfigVo = configVo;
                // 需要先同意协议
                mAccountAgreementObserver!!.launch(
                        parentFragmentManager.findFragmentById(R.id.account_login_privacy_and_help),
                        "ALL", null)
            }
        }
        if (configMap.isPrimaryMobileOrEmail()) {
            // The comparison ignores case, so "mobile_others" also opens the more-login dialog.
            if ("MOBILE_OTHERS".equals(configVo.type, true)) {
                NavHostFragment.findNavController(this).navigate(R.id.action_global_password_login_to_more_login_dialog);
            } else {
                mComponentConfigViewModel.switchConfig(configMap, configVo.type);
            }
        }
    }
}
