/*
 * Launches a captcha dialog through UCVerifyCaptcha and receives its outcome as a handler message.
 * The outcome is held until the target fragment resumes, then published as a fragment result keyed
 * by KEY_CAPTCHA_VERIFY_RESULT on the fragment's parent manager. A success passes the captcha
 * result string, a cancel passes the cancel reason, and any other failure passes KEY_CAPTCHA_FAIL.
 */
package com.platform.usercenter.sdk.verifysystembasic.observer

import android.os.Bundle
import android.os.Handler
import android.os.Message

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.platform.usercenter.sdk.captcha.CaptchaPageResponse
import com.platform.usercenter.sdk.captcha.UCVerifyCaptcha
import com.platform.usercenter.sdk.verifysystembasic.utils.WeakHandler
import com.platform.usercenter.tools.log.UCLogUtil

class VerifyCaptchaObserver(
    private val mTargetFragment: Fragment?
) : DefaultLifecycleObserver, Handler.Callback {

    /**
     * Created on the first startCaptcha and reused afterwards. Its handler is the one passed to
     * the captcha activity for reporting back.
     */
    private var mWeakHandler: WeakHandler? = null
    /**
     * Holds an undelivered result between the handler message and the next onResume. A newer
     * message overwrites an older one.
     */
    private var mResult: UCVerifyCaptcha.UCCaptchaVerifyResult? = null

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == WEIGHT_HANDLER_WHAT) {
            mResult = msg.obj as UCVerifyCaptcha.UCCaptchaVerifyResult
        }
        // Returning false means this callback does not claim the message, so, per
        // Handler.Callback, the Handler's own handleMessage still runs.
        return false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Drops any queued result message so it is not stored after the owner is destroyed.
        mWeakHandler?.removeCallbacksAndMessages(null)
    }

    override fun onResume(owner: LifecycleOwner) {
        if (mResult != null) {
            val bundle = Bundle()
            if (mResult?.success == true) {
                UCLogUtil.i(TAG, "mResult is true")
                // A null result string is stored as null in the bundle. The reader in
                // SelectActionTypeObserver then gets its default, an empty string.
                bundle.putString(KEY_CAPTCHA_VERIFY_RESULT, mResult?.result)
            } else {
                UCLogUtil.i(TAG, "mResult is false")
                if (KEY_CAPTCHA_VERIFY_FAIL_REASON_CANCLE.equals(mResult?.failReson, true)) {
                    bundle.putString(KEY_CAPTCHA_VERIFY_RESULT, mResult?.failReson)
                } else {
                    bundle.putString(KEY_CAPTCHA_VERIFY_RESULT, KEY_CAPTCHA_FAIL)
                }
            }
            mTargetFragment?.parentFragmentManager?.setFragmentResult(KEY_CAPTCHA_VERIFY_RESULT, bundle)
            // Clearing the result means a later resume does not post it a second time.
            mResult = null
        }

    }

    /**
     * 二次验证码验证
     */
    fun startCaptcha(captchaHTML: String?) {
        if (mWeakHandler == null) {
            mWeakHandler = WeakHandler(this)
        }
        val captchaHtmlEntity = CaptchaPageResponse.parserJson(captchaHTML)
        // When parsing fails, only a log line is written and no result message ever arrives, so
        // the fragment result listener is never called for this attempt.
        if (captchaHtmlEntity != null) {
            UCVerifyCaptcha.getVerifyCaptcha().startCaptchaDialogActivity(
                mTargetFragment!!.requireContext(), mWeakHandler?.handler, captchaHtmlEntity.dialogSize,
                captchaHtmlEntity.html, true
            )
        } else {
            UCLogUtil.e(TAG, "captchaHtmlEntity is null check CaptchaHTML content")
        }
    }

    /**
     *
     * back 控制二次验证回退
     */
    fun startCaptcha(captchaHTML: String?, back: Boolean = false) {
        if (mWeakHandler == null) {
            mWeakHandler = WeakHandler(this)
        }
        val captchaHtmlEntity = CaptchaPageResponse.parserJson(captchaHTML)
        if (captchaHtmlEntity != null) {
            // Works like the single-argument form, but back is passed as the last launch argument.
            UCVerifyCaptcha.getVerifyCaptcha().startCaptchaDialogActivity(
                mTargetFragment!!.requireContext(), mWeakHandler?.handler, captchaHtmlEntity.dialogSize,
                captchaHtmlEntity.html, true, back
            )
        } else {
            UCLogUtil.e(TAG, "captchaHtmlEntity is null check CaptchaHTML content")
        }
    }

    companion object {
        private val TAG = VerifyCaptchaObserver::class.java.canonicalName
        /**
         * Serves both as the fragment result request key and as the bundle key that holds the
         * code.
         */
        const val KEY_CAPTCHA_VERIFY_RESULT = "verify_captcha_result"
        const val KEY_CAPTCHA_FAIL = "captcha_fail"

        /**
         * Only messages whose what equals UCVerifyCaptcha.MSG_CAPTCHA_RESULT are stored as
         * results.
         */
        private const val WEIGHT_HANDLER_WHAT = UCVerifyCaptcha.MSG_CAPTCHA_RESULT
        const val KEY_CAPTCHA_VERIFY_FAIL_REASON_CANCLE = "CAPTCHA_VERIFY_FAIL_REASON_CANCLE"
    }
}
