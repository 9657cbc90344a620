/*
 * Hosts a captcha page supplied in the intent inside a WebView and reports one outcome back to the
 * launching code. onCreate loads the HTML, registers Bridge under BRIDGE_NAME so the page's script
 * can call it, and sizes the view from the dialog-size extra. Every outcome goes through deliver,
 * whether it is an answer, a failure or a back-press cancel. deliver sends a Message to the
 * Messenger from the intent and finishes, and mDone ensures only the first outcome is sent.
 */
package com.platform.usercenter.sdk.captcha

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.util.TypedValue
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.platform.usercenter.tools.log.UCLogUtil
import com.telmemex.cpe.utils.MyConfiguration

/**
 * A captcha page in a dialog: the page's script hands its answer to
 * `window.CaptchaBridge.onCaptchaResult(answer)` (or its failure to `onCaptchaFail(reason)`); the
 * answer goes to the caller's Messenger and the dialog closes. Back (when cancelable) is a cancel.
 */
class CaptchaDialogActivity : AppCompatActivity() {

    /**
     * The first deliver call sets this flag, so any later result is dropped, such as a second
     * bridge call or a back press while finishing.
     */
    private var mDone = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(Bridge(), BRIDGE_NAME)
        // The size is in dp. For example, 300 on a screen with density 3.0 becomes 900 px, while 0
        // or a missing extra falls back to WRAP_CONTENT.
        val size = intent.getIntExtra(KEY_DIALOG_SIZE, 0)
        val height = if (size > 0) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size.toFloat(), resources.displayMetrics).toInt()
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        setContentView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        // Touching outside does not close the dialog, which leaves the bridge calls and, when
        // cancelable, the back press as ways out.
        setFinishOnTouchOutside(false)
        // The page's relative references resolve against the base URL read from the configuration
        // key accountBaseUrl. A missing html extra loads an empty page.
        webView.loadDataWithBaseURL(MyConfiguration.get("accountBaseUrl"), intent.getStringExtra(KEY_HTML) ?: "",
            "text/html", "utf-8", null)
        // This callback is always enabled, so it takes every back press. When the cancelable extra
        // is false, the press is consumed and the dialog stays open. A missing extra counts as
        // cancelable.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (intent.getBooleanExtra(KEY_CANCELABLE, true)) {
                    deliver(UCVerifyCaptcha.UCCaptchaVerifyResult(false, null, UCVerifyCaptcha.FAIL_REASON_CANCEL))
                }
            }
        })
    }

    private fun deliver(result: UCVerifyCaptcha.UCCaptchaVerifyResult) {
        if (mDone) return
        mDone = true
        // When the caller passed no Handler there is no Messenger, so messenger is null. The
        // result then goes nowhere, but the activity still finishes.
        val messenger = intent.getParcelableExtra<Messenger>(KEY_MESSENGER)
        try {
            messenger?.send(Message.obtain().apply {
                what = UCVerifyCaptcha.MSG_CAPTCHA_RESULT
                obj = result
            })
        } catch (e: Exception) {
            UCLogUtil.e("CaptchaDialogActivity", e)
        }
        finish()
    }

    /** What the captcha page calls. */
    inner class Bridge {
        @JavascriptInterface
        fun onCaptchaResult(answer: String) {
            // JavascriptInterface methods are called on a WebView thread rather than the main
            // thread. runOnUiThread moves deliver onto the main thread, so mDone is only read and
            // written there.
            runOnUiThread { deliver(UCVerifyCaptcha.UCCaptchaVerifyResult(true, answer, null)) }
        }

        @JavascriptInterface
        fun onCaptchaFail(reason: String) {
            runOnUiThread { deliver(UCVerifyCaptcha.UCCaptchaVerifyResult(false, null, reason)) }
        }
    }

    /**
     * These are the intent-extra keys that UCVerifyCaptcha fills when it starts this activity.
     */
    companion object {
        const val BRIDGE_NAME = "CaptchaBridge"
        const val KEY_HTML = "captcha_html"
        const val KEY_DIALOG_SIZE = "captcha_dialog_size"
        const val KEY_CANCELABLE = "captcha_cancelable"
        const val KEY_BACK = "captcha_back"
        const val KEY_MESSENGER = "captcha_messenger"
    }
}
