package com.platform.usercenter.sdk.captcha

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Messenger

/**
 * Shows a captcha page in a dialog and hands its outcome to the caller's Handler as a Message
 * (what 111) holding a [UCCaptchaVerifyResult].
 */
class UCVerifyCaptcha private constructor() {

    /** The captcha's outcome: its answer on success, else why it failed. */
    class UCCaptchaVerifyResult(val success: Boolean, val result: String?, val failReson: String?)

    @JvmOverloads
    fun startCaptchaDialogActivity(
        context: Context, handler: Handler?, dialogSize: Int, html: String, cancelable: Boolean, back: Boolean = false
    ) {
        val intent = Intent(context, CaptchaDialogActivity::class.java)
            .putExtra(CaptchaDialogActivity.KEY_HTML, html)
            .putExtra(CaptchaDialogActivity.KEY_DIALOG_SIZE, dialogSize)
            .putExtra(CaptchaDialogActivity.KEY_CANCELABLE, cancelable)
            .putExtra(CaptchaDialogActivity.KEY_BACK, back)
        if (handler != null) {
            intent.putExtra(CaptchaDialogActivity.KEY_MESSENGER, Messenger(handler))
        }
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    companion object {
        const val MSG_CAPTCHA_RESULT = 111
        const val FAIL_REASON_CANCEL = "CAPTCHA_VERIFY_FAIL_REASON_CANCLE"
        private val INSTANCE = UCVerifyCaptcha()

        @JvmStatic
        fun getVerifyCaptcha() = INSTANCE
    }
}
