/*
 * Base fragment for account web pages built on UwsWebExtFragment, handing the web view one client
 * that tracks page loads. Each page start clears an error flag and each load error sets it and
 * turns off back interception. When a page finishes, its URL query decides force dark and, if no
 * error occurred, checkBackPress. setWebViewSettings enables JavaScript, storage and cookies,
 * disables file access and applies the subclass's customUaString. The fragment also offers
 * throttled script execution, back navigation over stacked fragments, and a keyboard resize helper
 * tied to the view lifecycle.
 */
package com.platform.usercenter.ac.webview.ui.base

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.UrlQuerySanitizer
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.platform.usercenter.ac.webview.R
import com.platform.usercenter.sdk.verifysystembasic.utils.KeyBoardReSizeUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.os.Version
import com.platform.usercenter.uws.view.UwsWebExtFragment
import com.platform.usercenter.uws.view.web_client.UwsWebViewClient
import darkmode.DarkModeUtils

abstract class BaseAcWebExtFragment : UwsWebExtFragment() {
    /**
     * Time in ms of the last runJSMethod call, used to drop calls that come within 200 ms.
     */
    private var mCurTimestamp: Long = 0L
    private lateinit var mKeyBoardReSizeUtil: KeyBoardReSizeUtil
    /**
     * Read by callers to decide whether a back press goes to the page; comes from the finished
     * page's interruptbackkey parameter.
     */
    var checkBackPress: Boolean = false
    /**
     * Stays true from a load error until the next page start, so a failed page cannot turn on back
     * interception.
     */
    private var mOnReceivedError = false

    /**
     * The same instance is returned by every onCreateUcWebViewClient call, so its callbacks share
     * the two flags above.
     */
    private val mUwsWebViewClient = object : UwsWebViewClient(this) {
        override fun onPageFinished(view: WebView, url: String) {
            UCLogUtil.e("onPageFinished,mOnReceivedError:$mOnReceivedError")
            checkSupport(url)
            if (!mOnReceivedError) {
                // For a URL ending in ?interruptbackkey=TRUE this sets true, since the match
                // ignores case.
                checkBackPress = initInterruptBackPress(url)
            }
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Cleared before the new load, so an error from the previous page does not block this
            // one.
            mOnReceivedError = false
            UCLogUtil.e("onPageStarted,mOnReceivedError:$mOnReceivedError")
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            UCLogUtil.e("onReceivedError")
            mOnReceivedError = true
            checkBackPress = false
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            UCLogUtil.e("shouldOverrideUrlLoading url")
            // Force dark is checked again for each navigation, before the parent decides how to
            // load it.
            checkSupport(url)
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    private fun checkSupport(url: String?) {
        url?.let {
            if (url.isNotEmpty()) {
                // A missing parameter gives null and so false, which turns force dark off for that
                // page.
                val isSystemDarkMode = "true".equals(UrlQuerySanitizer(url).getValue("isHTSystemDarkMode"), true)
                setForceDark(isSystemDarkMode)
            }
        }
    }

    abstract fun customUaString(userAgent: String?): String?

    private fun isJSMethod(js: String?): Boolean {
        return !TextUtils.isEmpty(js) && js!!.startsWith("javascript:")
    }

    fun backStack(activity: FragmentActivity) {
        // More than one entry pops the top fragment. With one entry, the initial fragment, the
        // activity finishes instead of leaving an empty container.
        if (activity.supportFragmentManager.backStackEntryCount > 1) {
            activity.supportFragmentManager.popBackStack()
        } else {
            activity.finish()
        }
    }

    fun initInterruptBackPress(url: String?): Boolean {
        val interrupt: Boolean
        // An empty or null URL gives false; a parse exception is logged and also gives false.
        if (!TextUtils.isEmpty(url)) {
            try {
                val urlQuerySanitizer = UrlQuerySanitizer(url)
                val interruptBackKey = urlQuerySanitizer.getValue(KEY_INTERUPT_BACK_KEY)
                interrupt = "true".equals(interruptBackKey, true)
                return interrupt
            } catch (e: Exception) {
                UCLogUtil.e(e)
            }
        }
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // call H5ThemeHelper when configuration changes
        activity?.let { DarkModeUtils.onConfigurationChanged(it, newConfig) }
    }

    override fun onCreateUcWebViewClient(): UwsWebViewClient {
        return mUwsWebViewClient
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the helper that onViewCreated created.
        mKeyBoardReSizeUtil.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view can be recreated while the fragment lives on, so the old helper is released
        // before a new one replaces it.
        if (::mKeyBoardReSizeUtil.isInitialized) mKeyBoardReSizeUtil.release()
        mKeyBoardReSizeUtil = KeyBoardReSizeUtil(activity)
        mKeyBoardReSizeUtil.init()
    }

    fun runJSMethod(jsMethod: String) {
        // Calls at t=1000 and t=1150 run only the first. The timestamp is updated before the
        // checks below, so even a rejected call blocks the next 200 ms.
        if (System.currentTimeMillis() - mCurTimestamp < 200L) {
            return
        }
        mCurTimestamp = System.currentTimeMillis()
        // Skips scripts once the fragment is detached and strings that lack the javascript:
        // prefix.
        if (isAdded() && isJSMethod(jsMethod)) {
            UCLogUtil.i("run js method = $jsMethod")
            mWebView?.evaluateJavascript(jsMethod, null)
        }
    }

    override fun setWebViewSettings(settings: WebSettings?) {
        super.setWebViewSettings(settings)
        if (null != settings) {
            settings.javaScriptEnabled = true
            // 加载图片
            settings.loadsImagesAutomatically = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.defaultZoom = WebSettings.ZoomDensity.MEDIUM
            settings.setSupportZoom(false)
            // Allows pages to ask for new windows through the web client.
            settings.setSupportMultipleWindows(true)
            // Set User-Agent
            settings.userAgentString = customUaString(settings.userAgentString)
            // Disable file access
            settings.allowFileAccess = false
            settings.allowContentAccess = false
            // Enable Database Storage
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            // Uses the app's private "database" directory; the path is null while mWebView is
            // null.
            settings.databasePath = mWebView?.context?.getDir("database", Context.MODE_PRIVATE)?.path
        }
        if (Version.hasL()) {
            // Lets pages in mWebView set cookies for other domains.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true)
        }
        // Force dark is off at setup; checkSupport turns it on per page when the URL asks for it.
        mWebView?.let { DarkModeUtils.setForceDark(it, false) }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setForceDark(false)
        }
    }

    /**
     * Unlike the activity's version this adds rather than replaces, so the earlier fragment stays
     * underneath and backStack can pop back to it.
     */
    fun showNewFragment(activity: FragmentActivity, fragment: Fragment?, container: Int, args: Bundle?, animation: Boolean) {
        if (fragment != null) {
            if (args != null) {
                fragment.arguments = args
            }
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            try {
                if (animation) {
                    transaction.setCustomAnimations(0, R.anim.webview_slide_in_left, 0, R.anim.webview_slide_out_right)
                }
                transaction.add(container, fragment).addToBackStack(null)
                transaction.commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
