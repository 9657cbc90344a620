/*
 * Drives a biometric quick-login panel shown inside a bottom sheet. It shows the chosen recent
 * account and gates both the fingerprint and "other way" buttons behind the agreement check. It
 * then looks up the locally stored binding for that user and runs a strong-biometric prompt to
 * decrypt the stored secret. It re-encrypts the secret and sends the login request. Server replies
 * may ask for a web verification or a captcha, in which case the login is resent with the cached
 * secret and the extra token, ticket or code. Most failure paths set the shared mFullLogin flag to
 * true to fall back to full login.
 */
package com.platform.usercenter.ui.biometric

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.heytap.nearx.uikit.widget.panel.NearBottomSheetDialogFragment
import com.heytap.nearx.uikit.widget.panel.NearPanelFragment
import com.platform.usercenter.BaseApp
import com.platform.usercenter.ac.biometric.BiometricUtils
import com.platform.usercenter.ac.biometric.data.BiometricVerificationFailed
import com.platform.usercenter.ac.biometric.data.BiometricVerificationSuccess
import com.platform.usercenter.ac.biometric.data.PromptInfo
import com.platform.usercenter.ac.biometric.observer.BiometricFragmentObserver
import com.platform.usercenter.ac.newcommon.util.DisplayUtils
import com.platform.usercenter.ac.utils.MaskUtil
import com.platform.usercenter.account.BiometricTrace
import com.platform.usercenter.account.LoginHalfPrivacyTrace
import com.platform.usercenter.account.R
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.callback.Callback
import com.platform.usercenter.data.AgreementResult
import com.platform.usercenter.data.BindBiometric
import com.platform.usercenter.data.BusinessTypeData
import com.platform.usercenter.data.LoginRegisterBean
import com.platform.usercenter.data.SecondRedirectUrlErrorData
import com.platform.usercenter.data.UserInfo
import com.platform.usercenter.data.request.BiometricBatchQueryBind
import com.platform.usercenter.observer.AccountAgreementObserver
import com.platform.usercenter.observer.VerifyWebObserver
import com.platform.usercenter.process.ProcessManager
import com.platform.usercenter.support.eventbus.UserLoginVerityEvent
import com.platform.usercenter.support.glide.GlideManager
import com.platform.usercenter.tech_support.visit.annotation.VisitPage
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper
import com.platform.usercenter.tools.ui.CustomToast
import com.platform.usercenter.trace.rumtime.AutoTrace
import com.platform.usercenter.ui.BaseInjectFragment
import com.platform.usercenter.utils.AccountUtil
import com.platform.usercenter.viewmodel.BiometricViewModel
import com.platform.usercenter.viewmodel.OneKeyViewModel
import com.platform.usercenter.viewmodel.SessionViewModel
import com.platform.usercenter.verify.observer.VerifyCaptchaObserver

/**
 * description 生物识别登录
 */
@RequiresApi(Build.VERSION_CODES.O)
@VisitPage(pid = BiometricLoginFragment.FRAGMENT_TAG)
class BiometricLoginFragment : BaseInjectFragment() {

    companion object {
        /**
         * Serves both as the log tag and as the page id in the VisitPage annotation.
         */
        private const val FRAGMENT_TAG = "BiometricLoginFragment"
    }

    /**
     * Must be assigned before onCreate, which uses it to build all three view models.
     */
    lateinit var mFactory: ViewModelProvider.Factory

    private lateinit var mSessionViewModel: SessionViewModel

    private lateinit var oneKeyViewModel: OneKeyViewModel
    private lateinit var biometricViewModel: BiometricViewModel

    private lateinit var verifyCaptchaObserver: VerifyCaptchaObserver

    private lateinit var mAccountAgreementObserver: AccountAgreementObserver

    /**
     * Set only when a login reply carries code 1116001. The web-verify callback does nothing while
     * this is null.
     */
    private var mErrorData: SecondRedirectUrlErrorData? = null

    private lateinit var verifyWebObserver: VerifyWebObserver

    /**
     * Created on the first prompt and reused for later prompts in the same fragment instance.
     */
    private var biometric: BiometricFragmentObserver? = null

    /**
     * Both values are cached by startLogin so that a retry after web verification or captcha can
     * resend the same secret without prompting again.
     */
    private var localBiometricDecryptData: String? = null
    private var localBindBiometric: BindBiometric? = null

    private lateinit var updateTxt: TextView
    private lateinit var morePhoneTxt: TextView
    private lateinit var userHead: ImageView
    /**
     * Avatar corner radius in pixels, computed from 50dp in onCreateView.
     */
    private var radius = 0

    /**
     * Filled from the activity-scoped mRecord LiveData. Login always indexes it with
     * oneKeyViewModel.selectRecentLogin, not with the position last shown.
     */
    private lateinit var mRecordList: List<BiometricBatchQueryBind.Response>

    /**
     * Tells the shared agreement callback which button started the agreement flow.
     */
    private var toOtherLogin = false

    /**
     * Runs after the agreement panel reports back. When the item is checked, it continues to full
     * login or to the biometric path, according to toOtherLogin, and stores the "privacy" flag. It
     * uploads one of two traces, chosen by planType. When the item is unchecked, it only logs.
     */
    private val mPrivacyCallBack = Callback<AgreementResult> {
        if (it.checked) {
            if (toOtherLogin) {
                oneKeyViewModel.mFullLogin.value = true
                AutoTrace.get().upload(BiometricTrace.otherWayBtn())
            } else {
                gotoBiometricLogin()
            }
            SPreferenceCommonHelper.setString(BaseApp.mContext, "privacy", "true")
            if (it.planType) {
                AutoTrace.get().upload(LoginHalfPrivacyTrace.useProtocolAirBtn("1", it.popShowTrace))
            } else {
                AutoTrace.get().upload(LoginHalfPrivacyTrace.useProtocolBtn("1", it.dialogShowTrace))
            }
        } else {
            UCLogUtil.w(FRAGMENT_TAG, "privacy item is not checked")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //fragment 共享
        oneKeyViewModel = ViewModelProviders.of(requireActivity(), mFactory)[OneKeyViewModel::class.java]
        mSessionViewModel = ViewModelProviders.of(requireActivity(), mFactory)[SessionViewModel::class.java]
        biometricViewModel = ViewModelProviders.of(this, mFactory)[BiometricViewModel::class.java]
        verifyCaptchaObserver = VerifyCaptchaObserver(this)
        //隐私协议
        mAccountAgreementObserver = AccountAgreementObserver(this, mPrivacyCallBack)
        // On the result of web verification, an empty ticket falls back to full login. Otherwise
        // the login is resent with the stored loginProcessToken and the new ticket.
        verifyWebObserver = VerifyWebObserver(object : Callback<UserLoginVerityEvent> {
            override fun callback(param: UserLoginVerityEvent) {
                mErrorData?.let {
                    val result = param.verifyOperateType
                    if (TextUtils.isEmpty(param.ticketNo)) {
                        UCLogUtil.w(FRAGMENT_TAG, "result is $result")
                        oneKeyViewModel.mFullLogin.value = true
                        return
                    }
                    startLogin(
                        localBiometricDecryptData!!, localBindBiometric!!, it.loginProcessToken, param.ticketNo
                    )
                }
            }
        })
        // Registered in onCreate so both observers follow this fragment's lifecycle before any
        // verification is launched.
        lifecycle.addObserver(verifyCaptchaObserver)
        lifecycle.addObserver(verifyWebObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_biometric_login, container, false)
        // Closing dismisses the whole bottom sheet, not just this panel.
        root.findViewById<ImageButton>(R.id.img_close).setOnClickListener {
            AutoTrace.get().upload(BiometricTrace.cancelBtn())
            parent().dismiss()
        }
        // Full login also passes through the agreement check. Only the flag differs from the
        // fingerprint button.
        root.findViewById<TextView>(R.id.full_login_btn).setOnClickListener {
            toOtherLogin = true
            mAccountAgreementObserver.launch(
                childFragmentManager.findFragmentById(R.id.account_login_privacy_and_help),
                "HALF", null
            )
        }
        AutoTrace.get().upload(BiometricTrace.page("finger"))
        root.findViewById<TextView>(R.id.biometric_btn).apply {
            //指纹验证
            text = getString(R.string.ac_ui_finger_login)
            setOnClickListener {
                toOtherLogin = false
                mAccountAgreementObserver.launch(
                    childFragmentManager.findFragmentById(R.id.account_login_privacy_and_help),
                    "HALF", null
                )
            }
        }
        // With more than one recent account, a selection panel replaces this one. With one account
        // or none, it falls back to full login.
        updateTxt = root.findViewById<TextView>(R.id.update_txt).apply {
            setOnClickListener {
                if (mRecordList.size > 1) {
                    parent().replacePanelFragment(BiometricSelectAcPanelFragment())
                } else {
                    oneKeyViewModel.mFullLogin.value = true
                }
                AutoTrace.get().upload(BiometricTrace.changeAccountBtn())
            }
        }
        morePhoneTxt = root.findViewById(R.id.account_name_txt)
        userHead = root.findViewById(R.id.user_img)
        // Each new record list redraws the header from index 0.
        oneKeyViewModel.mRecord.observe(viewLifecycleOwner) {
            mRecordList = it
            updateAc(0)
        }
        // Dragging is turned off so the sheet cannot be swiped away during the flow.
        parent().setDraggable(false)
        radius = DisplayUtils.dip2px(requireContext(), 50f)
        return root
    }

    /**
     * position must be a valid index into mRecordList. The account name is masked as a mobile
     * number and wrapped for RTL layout. The avatar is drawn as a circle, with a default image as
     * placeholder.
     */
    fun updateAc(position: Int) {
        morePhoneTxt.text = AccountUtil.rtlString(MaskUtil.maskMobile(mRecordList[position].accountName))
        GlideManager.getInstance().setCircularImage(
            userHead, mRecordList[position].avatarUrl, true, radius, R.drawable.ac_ui_icon_avatar_default, false
        )
    }


    /**
     * Reads the selected record's userId and observes the local binding query for it. A null
     * result means no local binding, so it falls back to full login. A found binding is cached and
     * handed to the prompt.
     */
    private fun gotoBiometricLogin() {
        val bindResponse = mRecordList[oneKeyViewModel.selectRecentLogin]
        //查询用户指纹绑定信息
        val user = bindResponse.userId
        biometricViewModel.queryBiometricBind(user).observe(viewLifecycleOwner) { query ->
            //判断用户是否本地指纹绑定
            if (query != null) {
                localBindBiometric = query
                startBiometric(user, query)
            } else {
                UCLogUtil.i(FRAGMENT_TAG, "user not local bind status")
                oneKeyViewModel.mFullLogin.value = true
            }
        }
        AutoTrace.get().upload(BiometricTrace.biologyLoginBtn("finger"))
    }

    /**
     * 面板所在的底部弹窗
     */
    private fun parent() = (parentFragment as? NearPanelFragment)?.parentFragment as NearBottomSheetDialogFragment


    /**
     * @param ssoid  用户唯一标识
     * @param biometric  生物特征信息
     */
    private fun startBiometric(ssoid: String, biometric: BindBiometric) {
        // Traced as the move from the empty state to "loading" before the prompt appears.
        AutoTrace.get().upload(BiometricTrace.biologyVerifyPage("", "loading", "biology_login"))
        if (this.biometric == null) {
            this.biometric = BiometricFragmentObserver(this, ssoid)
        }
        // Builds a strong-biometric prompt keyed by the binding's initialization vector and
        // observes its single verification result.
        this.biometric!!.create(
            PromptInfo(
                getString(R.string.ac_ui_biometric_login_tip), cancelButtonText = getString(R.string.ac_ui_cancel)
            ), biometric.initializationVector, BiometricManager.Authenticators.BIOMETRIC_STRONG
        ).observe(viewLifecycleOwner) { verification ->
            when (verification) {
                is BiometricVerificationSuccess -> {
                    // After a successful prompt, it decrypts the stored secret. A null result
                    // deletes this user's local binding and falls back to full login, so the next
                    // attempt will not prompt for it again.
                    val data = this.biometric!!.decryptData(biometric.encryptData, BiometricManager.Authenticators.BIOMETRIC_STRONG)
                    if (data != null) {
                        startLogin(data, biometric)
                    } else {
                        UCLogUtil.w(FRAGMENT_TAG, "biometric decrypt data is null")
                        biometricViewModel.deleteBiometricById(biometric.ssoid)
                        oneKeyViewModel.mFullLogin.value = true
                    }

                    AutoTrace.get().upload(BiometricTrace.biologyVerifyPage("loading", "success", "biology_login"))
                }

                is BiometricVerificationFailed -> {
                    val errCode = verification.errCode
                    UCLogUtil.w(FRAGMENT_TAG, "errorCode $errCode, msg ${verification.errString}")
                    AutoTrace.get().upload(
                        BiometricTrace.biologyVerifyPage("", "$errCode, ${verification.errString}", "biology_login")
                    )
                    // Error code -1005 returns at once, with no fallback and no key cleanup.
                    if (errCode == -1005) {
                        return@observe
                    }
                    //指纹变化
                    if (errCode == BiometricUtils.BIOMETRIC_CHANGE) {
                        UCLogUtil.w(FRAGMENT_TAG, "startBiometric biometric change")
                        // The key for the current user is removed first. Then every stored binding
                        // is read, and each key and database row is removed. That query is
                        // asynchronous, so the fallback below runs before the cleanup finishes.
                        this.biometric!!.removeKey(ssoid)
                        //数据库中所有的指纹信息
                        biometricViewModel.queryBiometricBindByType().observe(viewLifecycleOwner) {
                            if (it.isNotEmpty()) {
                                it.forEach {
                                    this.biometric!!.removeKey(it.ssoid)
                                    biometricViewModel.deleteBiometricById(it.ssoid)
                                }
                            }
                        }
                    }

                    // A negative-button tap or a user cancel only adds a cancel trace. It still
                    // falls through to the fallback.
                    if (errCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON || errCode == BiometricPrompt.ERROR_USER_CANCELED) {
                        AutoTrace.get().upload(BiometricTrace.cancelBtn("biology_login"))
                    }
                    //指纹失败
                    if (errCode == BiometricPrompt.ERROR_LOCKOUT || errCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
                        // A lockout, whether temporary or permanent, shows a toast before the
                        // fallback.
                        CustomToast.showToast(requireContext(), getString(R.string.ac_ui_finger_fail_more))
                    }
                    // Reached by every failure code except -1005.
                    oneKeyViewModel.mFullLogin.value = true
                }
            }
        }
    }

    /**
     * Handles each status of the login request. Success with data stores a LoginRegisterBean
     * tagged "biometric_login" and signals completion to the session model. An error with no data
     * falls back to full login. Code 1116001 opens web verification, and code 11205 opens a
     * captcha. Other error codes that carry data, and non-final statuses, only add the error trace
     * or nothing at all.
     */
    private val mBiometricUserInfo = Observer<Resource<UserInfo>> {
        if (Resource.isSuccessed(it.status) && it.data != null) {
            mSessionViewModel.mLoginRegisterBean =
                LoginRegisterBean("biometric_login", it.data)
            mSessionViewModel.mLoginRegisterProcessComplete.setValue(true)

            AutoTrace.get().upload(BiometricTrace.biologyVerifyPage("success", "success", "biology_login"))
        } else if (Resource.isError(it.status)) {
            AutoTrace.get().upload(
                BiometricTrace.biologyVerifyPage(
                    "", "" + it.code + ", " + it.message, "biology_login"
                )
            )
            // Both special codes below read their details from data, so a missing payload cannot
            // be retried.
            if (it.data == null) {
                UCLogUtil.w(FRAGMENT_TAG, "biometric error it data is null " + it.code + " " + it.message)
                oneKeyViewModel.mFullLogin.value = true
                return@Observer
            }
            if (it.code == 1116001) {
                //需要二次登录
                mErrorData = it.data.mSecondRedirectUrlErrorData
                // The reply's redirect URL is opened, and the result comes back through
                // verifyWebObserver's callback.
                verifyWebObserver.launch(requireActivity(),
                    mErrorData!!.redirectUrl)
                return@Observer
            }
            //需要验证验证码
            if (it.code == 11205) {
                // 处理验证码返回结果
                verifyCaptchaObserver.startCaptcha(it.data.mSecondRedirectUrlErrorData.captchaHtml)
                // The captcha result comes back through the parent fragment manager under the
                // "captcha_result" key. "captcha_fail" closes the sheet. Any other value is sent
                // as the captcha code, with empty token and ticket.
                parentFragmentManager.setFragmentResultListener("captcha_result", this) { _, bundle ->
                    val result = bundle.getString("captcha_result", "")
                    if ("captcha_fail" == result) {
                        //结束当前fragment
                        parent().dismiss()
                    } else {
                        startLogin(
                            localBiometricDecryptData!!, localBindBiometric!!, "", "", result
                        )
                    }
                }
            }
        }
    }

    /**
     * The first call passes only the secret and the binding, with empty defaults for the three
     * extras. Retries fill in one of them. The secret and binding are stored in fields before
     * anything else, so later retries can read them.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun startLogin(
        decryptData: String,
        localBindBiometric: BindBiometric,
        loginProcessToken: String = "",
        ticketNo: String = "",
        captchaCode: String = ""
    ) {
        localBiometricDecryptData = decryptData
        this.localBindBiometric = localBindBiometric
        val record = mRecordList[oneKeyViewModel.selectRecentLogin]

        // The result is expected to hold at least two parts, sent as two separate request fields.
        // A null result falls back to full login without a request.
        val encryptInfo = biometricViewModel.createEncryptInfo(localBindBiometric.initializationVector, decryptData)
        if (encryptInfo != null) {
            val businessInfo = BusinessTypeData.Builder()
                .fromType("app_biometric_login")
                .group("one_key_login")
                .isHalfLogin(true)
            //埋点设置
            ProcessManager.get().generateBusinessType(businessInfo)
            // The request uses the account and country code of the selected record, and the ssoid
            // from the local binding. Every status is delivered to mBiometricUserInfo.
            biometricViewModel.biometricLogin(
                record.account,
                record.countryCode,
                loginProcessToken,
                ticketNo,
                captchaCode,
                localBindBiometric.initializationVector,
                encryptInfo[0],
                encryptInfo[1],
                localBindBiometric.ssoid
            ).observe(viewLifecycleOwner, mBiometricUserInfo)
        } else {
            oneKeyViewModel.mFullLogin.value = true
        }
    }
}
