/*
 * Starts the verification flow when it is created. It injects dependencies and reads the
 * messenger, the parameter config, the extra-params JSON and the panel flag from the activity
 * intent. It gets activity-scoped view models, registers a WebViewObserver and a
 * SelectActionTypeObserver on its lifecycle, and records biometric and lock-screen capabilities in
 * AuthenticateUtil. checkEnv then publishes a progress state and starts gatherInfo. When the
 * result arrives, it is stored on the session and SelectActionTypeObserver.startWork is called.
 * The order matters: mFactory must be injected before the view models are fetched, and the
 * observers must exist before checkEnv's callback uses them.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui

import android.app.KeyguardManager
import android.content.Context
import android.os.Bundle
import android.os.Messenger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.heytap.usercenter.accountsdk.utils.GsonUtil
import com.platform.usercenter.ac.biometric.BiometricUtils
import com.platform.usercenter.ac.biometric.observer.BiometricFragmentObserver
import com.platform.usercenter.ac.biometric.observer.BiometricObserver
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.biometric.AuthenticateUtil
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessExtraParams
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.data.VerifySysProgressBean
import com.platform.usercenter.sdk.verifysystembasic.di.VerifySystemAppInject
import com.platform.usercenter.sdk.verifysystembasic.di.component.VerifySystemBasicComponent
import com.platform.usercenter.sdk.verifysystembasic.observer.SelectActionTypeObserver
import com.platform.usercenter.sdk.verifysystembasic.observer.WebViewObserver
import com.platform.usercenter.sdk.verifysystembasic.ui.base.BaseFragment
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel
import com.platform.usercenter.tools.log.UCLogUtil

class VerifySysMainFragment : BaseFragment() {
    /**
     * Stays null until onCreate builds it, and stays null if VerifySystemAppInject was not
     * initialised.
     */
    var mVerifySystemBasicComponent: VerifySystemBasicComponent? = null
    /**
     * Filled by the inject(this) call and used to create both view models.
     */
    lateinit var mFactory: ViewModelProvider.Factory
    private lateinit var mSessionViewModel: SessionViewModel
    private lateinit var mViewModel: VerifySysBasicViewModel

    /** 传递回调数据 */
    private var mMessenger: Messenger? = null
    private var mVerifyBusinessParamConfig: VerifyBusinessParamConfig? = null
    private var defaultToDeviceProtectedStorage = false

    private lateinit var mWebViewObserver: WebViewObserver
    private lateinit var mSelectActionTypeObserver: SelectActionTypeObserver
    private var mIsPanel = false
    /**
     * The value checkBiometricChange returns when the enrolled biometrics are unchanged.
     */
    private val biometricNotChange = BiometricUtils.BIOMETRIC_NOT_CHANGE
    /**
     * Key under which the biometric observer tracks enrollment, and the key removed once a change
     * is detected.
     */
    private val KEY_NAME = "account_biometric"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without initialised injection, onCreate returns here and none of the later setup,
        // observers or environment check runs.
        if (!VerifySystemAppInject.mHasInit) {
            UCLogUtil.i(TAG, "create::init false")
            return
        }
        mVerifySystemBasicComponent =
            VerifySystemAppInject.instance.provideVerifySystemBasicComponentFactory().create()
        mVerifySystemBasicComponent?.inject(this)
        // With no activity or intent, the messenger and config stay null and mIsPanel stays false.
        activity?.intent?.let {
            mMessenger =
                it.getParcelableExtra("key_messenger")
            mVerifyBusinessParamConfig =
                it.getParcelableExtra("key_verify_param")
            val extraParams =
                it.getStringExtra("key_extra_params")
            if (extraParams != null) {
                // If fromJson yields null, the !! throws a NullPointerException.
                val verifyBusinessExtraParams: VerifyBusinessExtraParams = GsonUtil.fromJson(
                    extraParams,
                    VerifyBusinessExtraParams::class.java
                )!!
                // Starts a builder from the config read from the intent and sets deviceId from the
                // extra params.
                mVerifyBusinessParamConfig = VerifyBusinessParamConfig.Builder(mVerifyBusinessParamConfig)
                    .deviceId(verifyBusinessExtraParams.deviceId)
                    .create()
                // Passed to both observers below.
                defaultToDeviceProtectedStorage =
                    verifyBusinessExtraParams.defaultToDeviceProtectedStorage
                UCLogUtil.w(
                    TAG,
                    "VerifySysMainFragment defaultToDeviceProtectedStorage = " + defaultToDeviceProtectedStorage
                )
            }
            mIsPanel = it.getBooleanExtra("key_is_panel", false)
        }
        // Activity scope means fragments of the same activity with the same factory get the same
        // SessionViewModel instance.
        mSessionViewModel =
            ViewModelProviders.of(requireActivity(), mFactory)
                .get(SessionViewModel::class.java)
        mViewModel =
            ViewModelProviders.of(requireActivity(), mFactory)
                .get(VerifySysBasicViewModel::class.java)
        mSessionViewModel.mVerifyBusinessParamConfig = mVerifyBusinessParamConfig
        mWebViewObserver =
            WebViewObserver(
                this,
                mMessenger,
                mSessionViewModel,
                mIsPanel,
                defaultToDeviceProtectedStorage
            )
        // A lifecycle observer added during onCreate is immediately brought up to the current
        // state.
        lifecycle.addObserver(mWebViewObserver)
        // Takes mWebViewObserver, so it has to be built after it.
        mSelectActionTypeObserver = SelectActionTypeObserver(
            this,
            mMessenger,
            mWebViewObserver,
            mViewModel,
            mSessionViewModel,
            defaultToDeviceProtectedStorage
        )
        lifecycle.addObserver(mSelectActionTypeObserver)
        // Biometric flags are set before the environment check begins, since that check leads into
        // startWork.
        setBiometricData()
        // 获取环境变量
        checkEnv()
    }

    companion object {
        const val TAG = "VerifySysMainFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.verify_sys_fragment_main, container, false)
    }

    /**
     * 环境检测
     */
    private fun checkEnv() {
        // setValue needs the main thread. The tip is the same one VerifySysCheckEnvFragment.change
        // only logs, so no result animation runs yet.
        mSessionViewModel.mProgressLiveData.value = VerifySysProgressBean.create(
            R.string.verify_sys_check_env_str, true,
            true, "show_check_type"
        )
        // Observed with the fragment as owner. Every emission stores the new environment string
        // and calls startWork again.
        mViewModel.gatherInfo().liveData.observe(this) {
            UCLogUtil.i(TAG, "gatherInfo done")
            mSessionViewModel.mEnvStr = it
            mSelectActionTypeObserver.startWork()
        }
    }

    private fun setBiometricData() {
        val biometricAdapter: BiometricObserver = BiometricFragmentObserver(this, KEY_NAME)
        // These AuthenticateUtil flags are only ever set to true here, never reset to false.
        if (biometricAdapter.supportBiometric(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            AuthenticateUtil.isSupportBiometric = true
        }
        val keyguardManager = requireContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (keyguardManager.isKeyguardSecure) {
            AuthenticateUtil.isSupportLockScreen = true
        }
        // True only when neither strong biometrics nor a device credential is available.
        if (!biometricAdapter.supportBiometric(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            && !biometricAdapter.supportBiometric(BiometricManager.Authenticators.DEVICE_CREDENTIAL)
        ) {
            AuthenticateUtil.isNotInPutBiometric = true
        }
        // 当前已录入的指纹是否发生变化
        AuthenticateUtil.isNotChangedBiometric = (
            biometricAdapter.checkBiometricChange(KEY_NAME, BiometricManager.Authenticators.BIOMETRIC_STRONG) == biometricNotChange
        )
        // If the enrolled biometrics changed, the key stored under KEY_NAME is deleted.
        if (!AuthenticateUtil.isNotChangedBiometric) {
            // 删除之前记录
            biometricAdapter.removeKey(KEY_NAME)
        }
    }
}
