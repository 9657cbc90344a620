/*
 * Drives one verification flow from the lifecycle of a host fragment. onCreate registers a
 * VerifyCaptchaObserver on the same fragment, picks a strategy from
 * SelectVerifyTypeStrategyFactory and starts listening for captcha results. startWork runs the
 * strategy's first doVerifySysWork with an empty captcha code. Each captcha result that arrives
 * later either runs doVerifySysWork again with the returned code, or, on failure or cancel, sends
 * a cancel result through the messenger and finishes the host activity. startWork does nothing
 * until onCreate has set the strategy.
 */
package com.platform.usercenter.sdk.verifysystembasic.observer

import android.os.Messenger

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.observer.strategy.IStrategyType
import com.platform.usercenter.sdk.verifysystembasic.observer.strategy.SelectVerifyTypeStrategyFactory
import com.platform.usercenter.sdk.verifysystembasic.utils.SendMsgUtil
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel
import com.platform.usercenter.tools.log.UCLogUtil

class SelectActionTypeObserver(
    private val mHostFragment: Fragment,
    private val mMessenger: Messenger?,
    private val mWebViewObserver: WebViewObserver,
    private val mVerifySysBasicViewModel: VerifySysBasicViewModel,
    private val mSessionViewModel: SessionViewModel,
    private val defaultToDeviceProtectedStorage: Boolean
) : DefaultLifecycleObserver {

    /**
     * Stays null until onCreate. Every use goes through let, so calls made before then are
     * skipped.
     */
    private var mStrategyType: IStrategyType? = null

    /**
     * Assigned in onCreate and handed to the strategy factory. The strategy therefore shares the
     * observer whose results initListener receives.
     */
    private lateinit var mVerifyCaptchaObserver: VerifyCaptchaObserver

    private fun finishActivity() {
        // Finishes only while the fragment is attached. A detached fragment or a null activity
        // leaves the activity running.
        if (mHostFragment.isAdded) {
            val activity = mHostFragment.activity
            activity?.finish()
        }
    }

    private fun initListener() {
        if (mHostFragment.isAdded.not()) {
            UCLogUtil.w("SelectActionTypeObserver", "mHostFragment is not add")
            return
        }
        // The listener is tied to the host fragment's lifecycle: results are delivered only while
        // the fragment is at least started, and the listener is removed when it is destroyed. It
        // listens on parentFragmentManager under the same key that VerifyCaptchaObserver posts to,
        // so both sides must use the same manager.
        mHostFragment.parentFragmentManager.setFragmentResultListener(
            VerifyCaptchaObserver.KEY_CAPTCHA_VERIFY_RESULT,
            mHostFragment
        ) { _, bundle ->
            val captchaCode: String =
                bundle.getString(VerifyCaptchaObserver.KEY_CAPTCHA_VERIFY_RESULT, "")
            // A missing key gives an empty code, which is passed on like any other code. Results
            // that arrive while no strategy exists are dropped.
            mStrategyType?.let {
                UCLogUtil.i(
                    "SelectActionTypeObserver",
                    "doVerifySysWork start for captchaCode"
                )
                // Both failure keys are compared ignoring case and lead to the same
                // cancel-and-finish path.
                if (VerifyCaptchaObserver.KEY_CAPTCHA_FAIL.equals(captchaCode, true)) {
                    UCLogUtil.i(
                        "SelectActionTypeObserver",
                        "doVerifySysWork start for captchaCode fail return "
                    )
                    sendCancelMsg()
                    finishActivity()
                } else if (VerifyCaptchaObserver.KEY_CAPTCHA_VERIFY_FAIL_REASON_CANCLE.equals(
                        captchaCode,
                        true
                    )
                ) {
                    UCLogUtil.i(
                        "SelectActionTypeObserver",
                        "doVerifySysWork start for captchaCode fail KEY_CAPTCHA_VERIFY_FAIL_REASON_CANCLE "
                    )
                    sendCancelMsg()
                    finishActivity()
                } else {
                    it.doVerifySysWork(captchaCode, defaultToDeviceProtectedStorage)
                }
            }
        }
    }

    private fun sendCancelMsg() {
        // Sends a result whose inner Data holds null and true, using the ids from the session's
        // business config. If that config is null, nothing is sent, but the callers still finish
        // the activity.
        mSessionViewModel.mVerifyBusinessParamConfig?.let {
            SendMsgUtil.sendVerifyResultMessage(
                mMessenger,
                InnerVerifyResultData(null, null, InnerVerifyResultData.Data(null, true)),
                it.businessId,
                it.requestCode,
                it.operateType
            )
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        mVerifyCaptchaObserver = VerifyCaptchaObserver(mHostFragment)
        mHostFragment.lifecycle.addObserver(mVerifyCaptchaObserver)
        // The factory receives the captcha observer created just above, so this call must come
        // after mVerifyCaptchaObserver is assigned.
        mStrategyType = SelectVerifyTypeStrategyFactory.createInstance(
            mHostFragment,
            mMessenger,
            mWebViewObserver,
            mVerifySysBasicViewModel,
            mSessionViewModel,
            mVerifyCaptchaObserver
        )
        initListener()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    fun startWork() {
        mStrategyType?.let {
            UCLogUtil.i(
                "SelectActionTypeObserver",
                "doVerifySysWork start and defaultToDeviceProtectedStorage=$defaultToDeviceProtectedStorage"
            )
            // The first run passes an empty captcha code. Later runs come from initListener with
            // the code returned by the captcha.
            it.doVerifySysWork("", defaultToDeviceProtectedStorage)
        }
    }

}
