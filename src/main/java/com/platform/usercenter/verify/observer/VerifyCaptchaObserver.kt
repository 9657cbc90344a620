/*
 * Launches a captcha dialog for a fragment and hands a successful result back to that fragment's
 * parent fragment manager. startCaptcha parses the captcha HTML payload, creates a WeakHandler
 * around this callback on first use, and passes the handler to the captcha SDK. handleMessage
 * stores the result, and onResume forwards it as a fragment result and then clears it. onDestroy
 * drops pending messages. The observer must be added to a lifecycle, or onResume and onDestroy
 * never run and the stored result is never delivered.
 */
package com.platform.usercenter.verify.observer

import android.os.Bundle
import android.os.Handler
import android.os.Message

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.platform.usercenter.sdk.captcha.CaptchaPageResponse
import com.platform.usercenter.sdk.captcha.UCVerifyCaptcha
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.sdk.verifysystembasic.utils.WeakHandler

/**
 * @Desc 人机验证
 */
class VerifyCaptchaObserver constructor(target: Fragment?) : DefaultLifecycleObserver,
    Handler.Callback {

    companion object{
        private val TAG = VerifyCaptchaObserver::class.java.canonicalName
    }

    private val mTargetFragment: Fragment? = target
    private var mWeakHandler: WeakHandler? = null
    private var mResult: UCVerifyCaptcha.UCCaptchaVerifyResult? = null
    /**
     * This one string is both the fragment-result request key and the bundle key, so a listener
     * must use it for both.
     */
    val CAPTCHA_RESULT = "captcha_result"

    /**
     * Only a MSG_CAPTCHA_RESULT message with a successful result is kept. It is posted later from
     * onResume, not here.
     */
    override fun handleMessage(msg: Message): Boolean {
        // MSG_CAPTCHA_RESULT: 验证码结果消息
        if (msg.what == UCVerifyCaptcha.MSG_CAPTCHA_RESULT) {
            val result = msg.obj as UCVerifyCaptcha.UCCaptchaVerifyResult
            if (result.success) {
                mResult = result
            } else {
                UCLogUtil.e(TAG, "handleMessage result is error")
            }
        }
        // Returning false tells the Handler the message is not consumed, so the Handler's own
        // handleMessage still runs afterwards.
        return false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // A null token removes every pending callback and message, so no result arrives after
        // destruction.
        mWeakHandler?.removeCallbacksAndMessages(null)
    }

    override fun onResume(owner: LifecycleOwner) {
        if(mResult != null){
            var resultData = Bundle()
            resultData.putString(CAPTCHA_RESULT, mResult?.result)
            mTargetFragment?.parentFragmentManager?.setFragmentResult(CAPTCHA_RESULT, resultData)
            // Clearing the result means a later resume does not send the same result again.
            mResult = null
        }
    }

    fun startCaptcha(captchaHtmlString: String?) {
        // The handler is created once and reused by later startCaptcha calls.
        if (null == mWeakHandler) {
            mWeakHandler = WeakHandler(this@VerifyCaptchaObserver)
        }

        val captchaHtmlEntity = CaptchaPageResponse.parserJson(captchaHtmlString)
        if (null != captchaHtmlEntity) {
            // The target fragment must be non-null and attached, because requireContext throws
            // otherwise.
            UCVerifyCaptcha.getVerifyCaptcha()
                .startCaptchaDialogActivity(mTargetFragment!!.requireContext(),
                    mWeakHandler?.handler,
                    captchaHtmlEntity.dialogSize,
                    captchaHtmlEntity.html, true)
        } else {
            UCLogUtil.e(TAG, "captchaHtmlEntity is null check CaptchaHTML content")
        }
    }
}
