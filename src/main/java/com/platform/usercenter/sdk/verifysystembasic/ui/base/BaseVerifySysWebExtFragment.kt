/*
 * Base for the verification web pages built on BizUwsWebExtFragment; subclasses supply the product
 * id and the user agent. Its WebViewClient reads query parameters of each URL: isHTSystemDarkMode
 * switches forced dark mode, and interruptbackkey sets checkBackPress unless the load reported an
 * error. It configures WebSettings, colours the app bar and navigation bar from a stored
 * preference, and keeps one KeyBoardReSizeUtil per created view. It also has helpers that run
 * throttled javascript: URLs, pop the back stack or finish, and replace fragments with back stack
 * entries.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui.base

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.UrlQuerySanitizer
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import preference.PreferenceStore
import com.platform.usercenter.bizuws.view.BizUwsWebExtFragment
import com.platform.usercenter.bizuws.view.BizUwsWebViewClient
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.utils.KeyBoardReSizeUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.os.Version
import com.platform.usercenter.uws.view.web_client.UwsWebViewClient
import darkmode.DarkModeUtils
import app.web.router.RouteReceiver as ContentReceiver

abstract class BaseVerifySysWebExtFragment : BizUwsWebExtFragment() {

    abstract override fun getProductId(): String

    /**
     * Cleared in onPageStarted, set in onReceivedError and read in onPageFinished, so a failed
     * load cannot turn on back interruption.
     */
    private var mOnReceivedError = false

    /**
     * Time in milliseconds of the last runJSMethod call that passed the throttle; zero until the
     * first call.
     */
    private var mCurTimestamp: Long = 0

    // If keyboard opened, to resize webview to fit keyboard
    private var mKeyBoardReSizeUtil: KeyBoardReSizeUtil? = null

    /**
     * check if page support Back press interrupted
     */
    var checkBackPress = false

    /**
     * A script URL that calls the page's back function only if window.back exists; it passes the
     * isJSMethod check in runJSMethod.
     */
    val KEY_JS_BACK_PRESS = "javascript:if(window.back){back()}"

    val KEY_INTERUPT_BACK_KEY = "interruptbackkey"

    private val KEY_IS_DARK_MODE_KEY = "isHTSystemDarkMode"

    private val mUwsWebViewClient: UwsWebViewClient = object : BizUwsWebViewClient(this@BaseVerifySysWebExtFragment) {
        override fun onPageFinished(view: WebView, url: String) {
            UCLogUtil.e("onPageFinished,mOnReceivedError:$mOnReceivedError")
            // Dark mode follows the URL before the error check, so it is applied even when the
            // load failed.
            checkSupport(url)
            if (!mOnReceivedError) {
                // For "...?interruptbackkey=TRUE" this becomes true (case is ignored); a missing
                // or other value gives false.
                checkBackPress = initInterruptBackPress(url)
            }
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            mOnReceivedError = false
            UCLogUtil.e("onPageStarted,mOnReceivedError:$mOnReceivedError")
        }

        override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            UCLogUtil.e("onReceivedError")
            mOnReceivedError = true
            // The error flag stays set until the next onPageStarted, so the following
            // onPageFinished leaves checkBackPress false.
            checkBackPress = false
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            UCLogUtil.e("shouldOverrideUrlLoading url")
            // Applies the URL's dark mode choice as soon as navigation is intercepted, before the
            // new page starts.
            checkSupport(url)
            return super.shouldOverrideUrlLoading(view, url)
        }

    }

    private fun checkSupport(url: String?) {
        // A null or empty URL leaves forced dark unchanged; "?isHTSystemDarkMode=true" in any case
        // enables it, and any other or missing value disables it.
        if (!TextUtils.isEmpty(url)) {
            val urlQuery = UrlQuerySanitizer(url)
            val isDarkMode = urlQuery.getValue(KEY_IS_DARK_MODE_KEY)
            setForceDark("true".equals(isDarkMode, ignoreCase = true))
        }
    }

    private fun isJSMethod(jsMethod: String): Boolean {
        return !TextUtils.isEmpty(jsMethod) && jsMethod.startsWith("javascript:")
    }

    open fun backStack(activity: FragmentActivity) {
        // With more than one entry the top fragment is popped; with one or none, the whole
        // activity finishes.
        if (activity.supportFragmentManager.backStackEntryCount > 1) {
            activity.supportFragmentManager.popBackStack()
        } else {
            activity.finish()
        }
    }

    fun initInterruptBackPress(newUrl: String?): Boolean {
        var interruptBackPress = false
        // Any exception while parsing is logged, and the URL then counts as not interrupting back.
        try {
            if (!TextUtils.isEmpty(newUrl)) {
                val urlQuery = UrlQuerySanitizer(newUrl)
                val interruptBackKey = urlQuery.getValue(KEY_INTERUPT_BACK_KEY)
                if ("true".equals(interruptBackKey, ignoreCase = true)) {
                    interruptBackPress = true
                }
            }
        } catch (e: Exception) {
            UCLogUtil.e(e)
        }

        return interruptBackPress
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwarded so DarkModeUtils can react to a change such as night mode.
        activity?.let { DarkModeUtils.onConfigurationChanged(it, newConfig) }
    }

    override fun onCreateUcWebViewClient(): UwsWebViewClient {
        return mUwsWebViewClient
    }

    override fun onCreateView(
            container: ViewGroup?,
            savedInstanceState: Bundle?,
            receiver: ContentReceiver
    ) {
        super.onCreateView(container, savedInstanceState, receiver)
        var backGroundColorInt = R.color.verify_sys_toolbar_bg
        // If the key_is_panel preference is true the colour stays verify_sys_toolbar_bg; false or
        // unset uses verify_sys_toolbar_bg_no_high.
        val backGroundSaveKey = PreferenceStore.DEFAULT.getBoolean("key_is_panel", false)
        if (!backGroundSaveKey) {
            backGroundColorInt = R.color.verify_sys_toolbar_bg_no_high
        }
        context?.let { context ->
            val background = ContextCompat.getColor(context, backGroundColorInt)
            mColorAppBarLayout.setBackgroundColor(background)

            // The navigation bar is recoloured only while attached, since requireActivity throws
            // otherwise.
            if (isAdded) {
                requireActivity().window.navigationBarColor = background
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mKeyBoardReSizeUtil?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A previous one is released here, the last one in onDestroy.
        mKeyBoardReSizeUtil?.release()
        // The new helper is bound to the activity current at this view creation and initialised
        // every time.
        mKeyBoardReSizeUtil = KeyBoardReSizeUtil(activity)
        mKeyBoardReSizeUtil?.init()
    }

    fun runJSMethod(jsMethod: String) {
        // Calls within 200 ms of the last accepted one are dropped: accepted at 1000, dropped at
        // 1150, run at 1250. The timestamp is updated before the javascript: check, so a rejected
        // string also starts the window.
        if (System.currentTimeMillis() - mCurTimestamp < 200) {
            return
        }
        mCurTimestamp = System.currentTimeMillis()

        if (isAdded && isJSMethod(jsMethod)) {
            UCLogUtil.i("run js method = $jsMethod")
            // Loading a javascript: URL runs the script in the current page.
            mWebView?.loadUrl(jsMethod)
        }
    }

    override fun setWebViewSettings(settings: WebSettings?) {
        super.setWebViewSettings(settings)
        settings?.apply {
            // Scripts, DOM storage and databases are on; file and content access are off; the
            // database goes in the app-private "database" directory.
            javaScriptEnabled = true
            loadsImagesAutomatically = true
            useWideViewPort = true
            allowContentAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            loadWithOverviewMode = true
            setDefaultZoom(WebSettings.ZoomDensity.MEDIUM)
            setSupportZoom(false)
            setSupportMultipleWindows(true)
            // The current user agent string is passed to the subclass, and its result replaces it.
            userAgentString = customUaString(settings.userAgentString)
            domStorageEnabled = true
            databaseEnabled = true
            allowFileAccess = false
            allowContentAccess = false
            databasePath = mWebView?.context?.getDir("database", Context.MODE_PRIVATE)?.path
        }

        if (Version.hasL()) {
            // 在Android 5.0以上的版本是默认第三方cookie不可用的 这时候就需要调用这个了
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true)
        }
        // Forced dark is turned off by default here; a later checkSupport can turn it back on from
        // the page URL.
        DarkModeUtils.setForceDark(mWebView, false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setForceDark(false)
        }
    }

    /**
     * Receives the WebView's current user agent; the value returned becomes the new user agent
     * string.
     */
    abstract fun customUaString(userAgent: String?): String?

    open fun showNewFragment(
            activity: FragmentActivity,
            targetFragment: Fragment?,
            containerId: Int,
            args: Bundle?,
            animationEnabled: Boolean
    ) {
        // A null target is ignored; arguments are replaced only when args is non-null.
        if (targetFragment != null) {
            args?.let { targetFragment.arguments = it }
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            try {
                if (animationEnabled) {
                    // Only the exit and pop-exit slots get animations; both enter slots are 0.
                    transaction.setCustomAnimations(
                            0,
                            R.anim.verify_sys_slide_in_left,
                            0,
                            R.anim.verify_sys_slide_out_right
                    )
                }
                // Each replacement goes on the back stack, so backStack pops to it when more than
                // one entry exists.
                transaction.replace(containerId, targetFragment).addToBackStack(null)
                transaction.commit()
            } catch (e: Exception) {
                // If beginning or committing the transaction throws, the stack trace is printed
                // and the target fragment is not shown.
                e.printStackTrace()
            }
        }
    }
}
