/*
 * Shows an account web page inside a fragment, with a toolbar, a loading and error view, and a
 * JavaScript bridge. dealParam reads the arguments and the URL's query flags, onCreateView
 * inflates the layout and places an AccountWebView (or its panel subclass) in the container, and
 * onViewCreated builds the title and dark-mode observers and then loads the URL. The WebView
 * client callbacks switch between the error view and the page. The bridge methods let the page
 * open more pages as activities or stacked fragments, set the title, configure back handling and
 * finish with a result. System back, toolbar navigation and the title observer's back callback all
 * go through checkWebViewBack, and results leave through the optional ResultReceiver taken from
 * the arguments.
 */
package com.platform.account.webview.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.google.android.material.appbar.AppBarLayout
import com.heytap.webpro.core.WebProFragment
import com.heytap.webpro.jsapi.JsApiResponse
import com.platform.account.webview.R
import com.platform.account.webview.activity.AccountWebViewActivity
import com.platform.account.webview.api.IWebViewCallback
import com.platform.account.webview.api.WebViewManager
import com.platform.account.webview.api.config.WebViewConfig
import com.platform.account.webview.event.JSSetClientTitleEvent
import com.platform.account.webview.observer.ClientTitleObserver
import com.platform.account.webview.observer.WebExtObserver
import com.platform.account.webview.webview.AccountPanelWebView
import com.platform.account.webview.webview.AccountWebView
import com.platform.account.webview.widget.NetStatusErrorView

import config.AppConfigHolder

import com.platform.usercenter.sdk.verifysystembasic.utils.KeyBoardReSizeUtil
import com.platform.usercenter.tools.json.JsonUtil
import com.platform.usercenter.uws.util.UwsUaBuilder
import darkmode.DarkModeUtils

import android.net.Uri
import app.jsbridge.JsApiCallback
import app.jsbridge.JsApiParams

import java.net.MalformedURLException
import java.net.URL

import org.json.JSONObject

import panel.PanelHeightUtil

import app.jsapi.BindActivity
import app.jsapi.JsApiMapping
import app.web.router.RouteReceiver

import split.window.ActivityHelper
import split.window.Logger
import split.window.PanelLayoutUtil
import split.window.ScreenUtil
import util.SdkVersionUtil
import util.StatusBarUtil

import web.BaseWebChromeClient
import web.BaseWebViewClient

@BindActivity(activity = AccountWebViewActivity::class)
@Keep
class AccountWebViewFragment : WebProFragment() {
    /**
     * 侧栏容器
     */
    private var mIsPanel = false
    /**
     * Read from "key_is_verify_or_teenage". It chooses fragment or activity for pages opened by
     * onOpenWebView, selects the ticket branch in onJsFinish, and is passed on to stacked child
     * fragments.
     */
    private var mIsVerifyOrTeenage = false
    /**
     * Optional receiver from "key_result_receiver". It gets RESULT_CANCELED with an empty bundle
     * on back or close, and RESULT_OK with "key_webview_result" when the page finishes.
     */
    private var mResultReceiver: ResultReceiver? = null
    /**
     * Assigned in onCreateView only after the view is added to mContentLayout, and cleared in
     * onDestroyView, so later callbacks see null.
     */
    private var mWebView: AccountWebView? = null
    /**
     * Shows loading in onPageStarted and errors from the client callbacks; a click on it reloads
     * mUrl.
     */
    private var mErrorView: NetStatusErrorView? = null
    private var mContentLayout: ViewGroup? = null
    private var mColorAppBarLayout: AppBarLayout? = null
    private var mToolbar: Toolbar? = null
    private var mToolbarDivider: View? = null
    private var mKeyBoardReSizeUtil: KeyBoardReSizeUtil? = null
    private var mRootView: View? = null
    /**
     * Set by the page through setPageConfig. While true, back is handed to the page's prevExit;
     * every onReceivedError resets it to false, so native back works again after a load error.
     */
    private var mIsInterceptBack = false
    /**
     * Also set through setPageConfig; when true, back steps through WebView history before leaving
     * the fragment.
     */
    private var mEnableBrowserBack = false
    /**
     * Initial URL from the "url" argument; onViewCreated loads it, and reLoad loads it again.
     */
    private var mUrl = ""
    /** The page shown now, set on the main thread and read on the bridge's. */
    @Volatile
    private var mPageUrl: String? = null
    /**
     * The toolbar menu and its cancel and next items, which setClientTitle passes to the title
     * observer.
     */
    private var mMenu: Menu? = null
    private var mMenuItemBack: MenuItem? = null
    private var mMenuItemNext: MenuItem? = null
    /**
     * 是否传入沉浸式参数.
     */
    private var mIsTranslucent = false
    /**
     * Defaults to 2. dealParam reads the argument first and then lets the URL's "toolbarType"
     * query of 1, 2 or 3 override it.
     */
    private var mToolBarType = 2
    /**
     * 是否需要状态栏
     */
    private var mIsNeedStatusBar = false
    /**
     * 是否收到错误回调.
     */
    private var mOnReceivedError = false
    /**
     * Saved when the fragment is hidden and restored when it is shown again in onHiddenChanged.
     */
    private var isStatusBarTextColorLight = false
    /**
     * Passed to the title observer so title events that arrive while hidden can be held and
     * applied on show.
     */
    private var isFragmentHide = false
    /**
     * The "htTitle" query value, or empty; it is given to the title observer as the initial title
     * text.
     */
    private var mUrlHtTitle = ""
    /**
     * Built in onViewCreated and cleared in onDestroyView.
     */
    private var mClientTitleObserver: ClientTitleObserver? = null
    /**
     * Created in onViewCreated; it applies dark mode for each URL in shouldOverrideUrlLoading and
     * onPageFinished.
     */
    private var mCoreObserver: WebExtObserver? = null
    /**
     * dealUrlParam runs first and sets this from the "canGoBack" query; the argument is read only
     * while this is still true. Example: a query of canGoBack=false keeps it false even if the
     * argument says true.
     */
    private var mCanGoBack = true

    /**
     * 侧栏容器需要用到
     */
    private var panelMaxHeight = 0
    /**
     * Sends the entry only when the app config supplies a web log callback and needAddLog is true.
     * It is tagged with the activity's trace id, and both timestamp arguments take the current
     * time.
     */
    private fun addErrorLog(method: String, log: String?, needAddLog: Boolean = true) {
        val webLogCallback = AppConfigHolder.getAppConfig().getWebLogCallback()
        if (webLogCallback != null) {
            if (needAddLog) {
                webLogCallback.addWebLog(
                    ActivityHelper.getTraceId(activity),
                    "method: $method, log: $log", System.currentTimeMillis(),
                    System.currentTimeMillis(), false
                )
            } else {
                Logger.info(TAG, "needAddLog is false")
            }
        } else {
            Logger.info(TAG, "webLogCallback is null")
        }
    }

    /**
     * Given the request URL by the error callbacks. It returns true for script, style or JSON
     * resources or for requests whose Accept header mentions html, and false otherwise. Example:
     * ".../app.JS" gives true, and an image request with Accept "image/webp" gives false.
     */
    private fun needAddLog(contentType: String?, headers: Map<String, String>): Boolean {
        var needAddLog = true
        // Suffix checks ignore case, so "STYLE.CSS" matches.
        if (contentType!!.endsWith("js", true) || contentType.endsWith("css", true) || contentType.endsWith("json", true)) {
            return needAddLog
        }
        // Header lookup is by the exact key "Accept".
        val headerAccept = headers["Accept"]
        if (headerAccept != null && headerAccept.contains("html")) {
            return needAddLog
        }
        needAddLog = false
        return needAddLog
    }

    /**
     * Back priority: the page's own handler if it asked to intercept, then WebView history if
     * browser back is enabled and possible, and otherwise leaving the fragment.
     */
    fun checkWebViewBack() {
        Logger.debug(TAG, "mIsInterceptBack: $mIsInterceptBack, mEnableBrowserBack: $mEnableBrowserBack")
        if (mIsInterceptBack) {
            // Only the page is told; nothing native happens, so the page must close or navigate by
            // itself.
            callJsFunction("prevExit", null)
        } else {
            if (mEnableBrowserBack && mWebView?.canGoBack() == true) {
                mWebView?.goBack()
            } else {
                backAction()
            }
        }
    }

    //全局返回
    private fun backAction() {
        // Does nothing when the fragment is detached, so no cancel result is sent then.
        Logger.info(TAG, "backAction")
        val activity = activity
        if (activity == null) {
            return
        }
        // The caller gets a cancel result before the fragment or activity goes away.
        if (mResultReceiver != null) {
            mResultReceiver!!.send(Activity.RESULT_CANCELED, Bundle())
        }
        backStack(activity)
    }

    /**
     * In panel mode this uses the parent fragment's child manager, because stacked panel pages are
     * added there by showNewFragment. If there is no parent, fm is null and nothing happens.
     */
    private fun backStack(activity: FragmentActivity) {
        val fm: FragmentManager? =
            if (mIsPanel) {
                parentFragment?.childFragmentManager
            } else {
                activity.supportFragmentManager
            }
        if (fm != null) {
            // With two or more entries the top page is popped. With one or none the whole activity
            // finishes, so the first page never pops itself out of an empty container.
            if (fm.backStackEntryCount > 1) {
                fm.popBackStack()
            } else {
                activity.finish()
            }
        }
    }

    /**
     * Bridge method "vip/openAndObserveWebview". It opens the "content" URL through WebViewManager
     * as a new page and answers this page's callback once that page reports back.
     */
    @JsApiMapping(product = "vip", method = "openAndObserveWebview")
    fun onOpenAndObserveWebView(
        params: JsApiParams?,
        callback: JsApiCallback?
    ) {
        val apiObject = params?.getJsonObject()
        if (apiObject == null) {
            JsApiResponse.invokeFailed(callback, "apiObject is null")
            return
        }
        Logger.debug(TAG, "onOpenAndObserveWebView")
        // optString gives "" for a missing key, which the next check rejects.
        val url = apiObject.optString("content") ?: ""
        if (TextUtils.isEmpty(url)) {
            JsApiResponse.invokeFailed(callback, "apiObject param content is null or empty")
            return
        }
        val webViewConfig = WebViewConfig()
        webViewConfig.setUrl(url)
        webViewConfig.setIsPanel(mIsPanel)
        // The new page is always opened in normal mode, even from a verify page; only the panel
        // flag and trace id are inherited.
        webViewConfig.setIsVerifyOrTeenage(false)
        webViewConfig.setTraceId(ActivityHelper.getTraceId(activity))
        WebViewManager.getInstance().openWebView(context, webViewConfig, null, object : IWebViewCallback {
            // The page gets success in both outcomes: the returned JSON parsed to an object, or an
            // empty object when json is empty or onError is called.
            override fun onSuccess(json: String?) {
                if (TextUtils.isEmpty(json)) {
                    JsApiResponse.invokeSuccess(callback, JSONObject())
                } else {
                    JsApiResponse.invokeSuccess(callback, JSONObject(json!!))
                }
            }

            override fun onError(code: Int, msg: String?) {
                JsApiResponse.invokeSuccess(callback, JSONObject())
            }
        })
    }

    override fun onCreateWebChromeClient(): BaseWebChromeClient {
        return object : BaseWebChromeClient(this) {
            /**
             * A title is applied only if the page URL is set and is not about:blank, and the title
             * is non-empty, not the text "null" and not an http or https URL.
             */
            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                val url = view.url
                if (!TextUtils.isEmpty(url)
                    && !url!!.contains("about:blank")
                    && !TextUtils.isEmpty(title) && "null" != title
                    && !URLUtil.isNetworkUrl(title)
                ) {
                    title?.let { setToolBarTitle(url, it) }
                }
            }
        }
    }

    override fun onCreateWebViewClient(): BaseWebViewClient {
        return object : BaseWebViewClient(this) {
            override fun onPageStarted(webView: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(webView, url, favicon)
                // Every navigation start records the page URL that interceptJsApi checks against
                // the allowed domains.
                mPageUrl = url
                mErrorView?.showLoading()
                // The error flag is reset for each new page start, so a failure on an earlier page
                // does not hide the next one.
                mOnReceivedError = false
                Logger.info(TAG, "onPageStarted, mOnReceivedError=$mOnReceivedError")
            }

            override fun onPageFinished(webView: WebView, url: String) {
                Logger.info(TAG, "onPageFinished, mOnReceivedError=$mOnReceivedError")
                // Dark mode is applied for the final URL before the base client finishes its own
                // handling.
                mCoreObserver?.applyDarkModeFromUrl(webView, url)
                super.onPageFinished(webView, url)

                // The WebView starts GONE in onViewCreated and first becomes visible here, and
                // only if no main-frame error arrived since the last onPageStarted.
                if (!mOnReceivedError) {
                    mWebView?.visibility = View.VISIBLE
                    if (mErrorView?.isShowing() == true) {
                        mErrorView?.hide()
                    }
                    mContentLayout?.visibility = View.VISIBLE
                }
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                Logger.info(TAG, "onReceivedError, url=" + request.url +
                        ", description=" + error.description + ", errorCode=" + error.errorCode)
                // Every failure is written to the system log, but the web log gets it only when
                // needAddLog accepts the request.
                addErrorLog("onReceivedError", "url=" + request.url +
                        ", description=" + error.description + ", errorCode=" + error.errorCode,
                        needAddLog(request.url.toString(), request.requestHeaders))
                // Subresource failures are only logged; only a main-frame failure keeps the page
                // hidden in onPageFinished.
                if (request.isForMainFrame) {
                    mOnReceivedError = true
                }
                mIsInterceptBack = false
            }

            /**
             * Older four-argument error callback; it drives the error view for network-level
             * failures.
             */
            override fun onReceivedError(webView: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(webView, errorCode, description, failingUrl)
                // Timeout and host-lookup failures stop the load at once.
                if (errorCode == WebViewClient.ERROR_TIMEOUT || errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                    webView.stopLoading()
                }
                if (errorCode == WebViewClient.ERROR_TIMEOUT) {
                    mErrorView?.showError(false, 3)
                } else {
                    mErrorView?.showError(false, 3)
                }
            }

            /**
             * HTTP status errors are only logged. They do not set mOnReceivedError, so the page
             * still shows.
             */
            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                super.onReceivedHttpError(view, request, errorResponse)
                Logger.info(TAG, "onReceivedHttpError, url=" + request.url +
                        ", reason=" + errorResponse.reasonPhrase + ", statusCode=" + errorResponse.statusCode)
                addErrorLog("onReceivedHttpError", "url=" + request.url +
                        ", reason=" + errorResponse.reasonPhrase + ", statusCode=" + errorResponse.statusCode,
                        needAddLog(request.url.toString(), request.requestHeaders))
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                super.onReceivedSslError(view, handler, error)

                Logger.info(TAG, "onReceivedSslError, error=$error")
                addErrorLog("onReceivedSslError", error.toString(), true)
                // The load is stopped and the page kept hidden. The SSL error is mapped to an
                // error view type: a date error gives 4, an untrusted certificate gives 2, and any
                // other error gives 3.
                view.stopLoading()
                val errorType = when (error.primaryError) {
                    SslError.SSL_DATE_INVALID -> {
                        4
                    }
                    SslError.SSL_UNTRUSTED -> {
                        2
                    }
                    else -> {
                        3
                    }
                }
                mOnReceivedError = true
                mErrorView?.showError(false, errorType)
            }

            /**
             * Dark mode is also applied to each URL the page navigates to, before the base class
             * decides whether to load it.
             */
            override fun shouldOverrideUrlLoading(webView: WebView, url: String?): Boolean {
                Logger.info(TAG, "shouldOverrideUrlLoading")
                mCoreObserver?.applyDarkModeFromUrl(webView, url)
                return super.shouldOverrideUrlLoading(webView, url)
            }
        }
    }

    /**
     * Bridge method "verify_sys/open"; it always stacks a new fragment, whatever
     * mIsVerifyOrTeenage is.
     */
    @JsApiMapping(product = "verify_sys", method = "open")
    fun onOpenWebViewEx(params: JsApiParams?, callback: JsApiCallback?) {
        openNewWebViewFragment(params, callback)
    }

    /**
     * Verify or teenage pages stack fragments in the same activity; other pages open a new
     * activity.
     */
    override fun onOpenWebView(params: JsApiParams?, callback: JsApiCallback?): Boolean {
        if (mIsVerifyOrTeenage) {
            openNewWebViewFragment(params, callback)
        } else {
            openNewWebViewActivity(params, callback)
        }
        return true
    }

    /**
     * The callback is answered with success before the activity starts, and a detached fragment
     * still answers success without opening anything.
     */
    private fun openNewWebViewActivity(params: JsApiParams?, callback: JsApiCallback?) {
        val argumentJsonObject = params?.getJsonObject()
        if (argumentJsonObject != null) {
            JsApiResponse.invokeSuccess(callback, JSONObject())
        } else {
            JsApiResponse.invokeFailed(callback, "argumentJsonObject is null ")
            return
        }
        Logger.debug(TAG, "openNewWebViewActivity, onOpenWebViewExecutor done setResult ")
        val activity = activity
        if (activity != null) {
            val url = argumentJsonObject?.optString("content") ?: ""
            // Starts another instance of the hosting activity's own class with the same panel,
            // verify and trace values. No result receiver is passed, so that page's result does
            // not come back here.
            val intent = Intent(activity, activity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("is_panel", mIsPanel)
            intent.putExtra("key_is_verify_or_teenage", mIsVerifyOrTeenage)
            intent.putExtra("key_trace_id", ActivityHelper.getTraceId(activity))
            activity.startActivity(intent)
        }
    }

    /**
     * Answers the callback first, then adds a fragment built by newFragment on top of this one
     * through showNewFragment.
     */
    private fun openNewWebViewFragment(params: JsApiParams?, callback: JsApiCallback?) {
        val argumentJsonObject = params?.getJsonObject()
        if (argumentJsonObject != null) {
            JsApiResponse.invokeSuccess(callback, JSONObject())
        } else {
            JsApiResponse.invokeFailed(callback, "argumentJsonObject is null ")
            return
        }
        Logger.debug(TAG, "openNewWebViewFragment, onOpenWebViewExecutor done setResult ")
        val activity = activity
        if (activity != null) {
            val url = argumentJsonObject?.optString("content") ?: ""
            val traceId = ActivityHelper.getTraceId(activity)
            // The receiver is null, so the stacked page's result is not delivered to this
            // fragment.
            val webViewFragment = newFragment(url, mIsPanel, mIsVerifyOrTeenage, traceId, null)
            // Panel pages go into the panel container of the parent's child manager; other pages
            // go into the activity's fragment container.
            if (mIsPanel) {
                showNewFragment(activity, webViewFragment, R.id.panel_container, true)
            } else {
                showNewFragment(activity, webViewFragment, R.id.fragment_container_view, true)
            }
        }
    }

    /**
     * Parses the page's title JSON into an event against the current WebView. The observer applies
     * it to the toolbar and menu items, or holds it while the fragment is hidden.
     */
    override fun setClientTitle(apiObject: JsApiParams, callback: JsApiCallback?) {
        val titleJson = apiObject.getJsonObject()
        val event = JSSetClientTitleEvent.parseJSONObject2Entity(mWebView, titleJson)
        mClientTitleObserver?.applyClientTitle(event, mMenu, mMenuItemBack, mMenuItemNext, isFragmentHide)
        JsApiResponse.invokeSuccess(callback)
    }

    /**
     * Handles the page's finish call. Normal pages send RESULT_OK with the JSON and leave; verify
     * pages then decide by data.ticket.
     */
    override fun onJsFinish(params: JsApiParams?, callback: JsApiCallback?): Boolean {
        val resultJson = params?.getJsonObject()
        Logger.debug(TAG, "onJsFinish done setResult")
        // A call without params sends an empty result string.
        val resultJsonStr = resultJson?.toString() ?: ""
        if (!mIsVerifyOrTeenage) {
            val activity = activity
            if (activity != null) {
                val result = Bundle()
                result.putString("key_webview_result", resultJsonStr)
                if (mResultReceiver != null) {
                    mResultReceiver!!.send(Activity.RESULT_OK, result)
                }
                backStack(activity)
            }
        } else {
            val activity = activity
            if (activity != null) {
                var ticket = ""
                var callbackUrl = ""
                try {
                    // An empty or invalid string throws here; the error is logged and ticket stays
                    // empty, so the fragment leaves through backStack.
                    val originJson = JSONObject(resultJsonStr)
                    ticket = JsonUtil.getjsonString(originJson.optJSONObject("data"), "ticket")
                    try {
                        callbackUrl = JsonUtil.getjsonString(originJson.optJSONObject("data"), "callbackUrl")
                    } catch (t: Exception) {
                        Logger.error(TAG, t)
                    }
                } catch (e: Exception) {
                    Logger.error(TAG, e)
                }
                val result = Bundle()
                result.putString("key_webview_result", resultJsonStr)
                if (mResultReceiver != null) {
                    mResultReceiver!!.send(Activity.RESULT_OK, result)
                }
                // Examples: no ticket leaves through backStack; ticket "isFinish" only makes the
                // window's decor view visible and stays; any other ticket finishes the activity,
                // or loads data.callbackUrl in this WebView when that is non-empty.
                if (TextUtils.isEmpty(ticket)) {
                    backStack(activity)
                } else {
                    val isFinish = ticket == "isFinish"
                    if (isFinish) {
                        val window = activity.window
                        window.decorView.visibility = View.VISIBLE
                    } else {
                        if (callbackUrl.isEmpty()) {
                            activity.finish()
                        } else {
                            mWebView?.loadUrl(callbackUrl)
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * A page off the allowed domains is refused; else the app's JS API interceptor (AppConfig)
     * answers the page's calls it takes.
     */
    override fun interceptJsApi(method: String?, params: JsApiParams, callback: JsApiCallback): Boolean {
        // The check uses the URL from the last onPageStarted, not the initial mUrl, so a page
        // reached by redirect or link is judged by its own address.
        if (!WebViewManager.getInstance().isDomainAllowed(mPageUrl)) {
            JsApiResponse.invokeFailed(callback, "domain not allowed")
            return true
        }
        return AppConfigHolder.getAppConfig().getJsApiInterceptor().intercept(method, this, params, callback)
    }

    /**
     * The business id from the app config serves as the product id for the bridge.
     */
    override fun getProductId(): String {
        return AppConfigHolder.getAppConfig().getBusinessId()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The trace id is set on the activity before views are built, so every later log and child
     * page uses it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val traceId = arguments?.getString("key_trace_id", "")
        val id = traceId ?: ""
        ActivityHelper.setTraceId(id, activity)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true /* enabled by default */) {
                    override fun handleOnBackPressed() {
                        checkWebViewBack()
                    }
                })
    }

    /**
     * The URL query is parsed before the panel and back flags are read; mCanGoBack depends on that
     * order.
     */
    override fun dealParam() {
        val bundle = requireArguments()
        mIsTranslucent = bundle.getBoolean(EXTRA_TRANSLUCENT_KEY, false)
        mToolBarType = bundle.getInt(EXTRA_TOOLBAR_TYPE, 2)
        mIsNeedStatusBar = bundle.getBoolean(EXTRA_NEED_STATUS_BAR, false)
        // The same "url" is parsed for its query flags here and stored whole in mUrl below.
        val uri = bundle.getString("url")
        dealUrlParam(uri)
        mIsPanel = bundle.getBoolean("is_panel", false)
        if (mCanGoBack) {
            mCanGoBack = bundle.getBoolean(EXTRA_CAN_GO_BACK, true)
        }
        mUrl = bundle.getString("url", "")
        mIsVerifyOrTeenage = bundle.getBoolean("key_is_verify_or_teenage", false)
        // Null when the caller passed no receiver, as in every fragment opened by
        // openNewWebViewFragment.
        mResultReceiver = bundle.getParcelable<ResultReceiver>("key_result_receiver")
    }

    /**
     * Example: "...?htTitle=Hi&canGoBack=FALSE&toolbarType=3" sets title Hi, mCanGoBack false and
     * type 3. An empty url changes nothing, and an unknown toolbarType keeps the current type.
     */
    private fun dealUrlParam(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            val uri = Uri.parse(url)
            val htTitle = uri.getQueryParameter(KEY_HT_TITLE) ?: ""
            mUrlHtTitle = htTitle
            // Only the value false, in any case, disables back; a missing or other value sets
            // mCanGoBack to true.
            val cannotGoBack =
                "false".equals(uri.getQueryParameter(KEY_CAN_GO_BACK), true)
            mCanGoBack = !cannotGoBack
            val toolBarType =
                uri.getQueryParameter(KEY_TOOLBAR_TYPE)
            when {
                "1".equals(toolBarType, true) -> {
                    mToolBarType = 1
                }
                "2".equals(toolBarType, true) -> {
                    mToolBarType = 2
                }
                "3".equals(toolBarType, true) -> {
                    mToolBarType = 3
                }
            }
        }
    }

    /**
     * 　内容区域.
     *
     * @return view
     */
    override fun getContentView(): AccountWebView {
        // Panel mode returns the panel subclass, which setWebViewHeight later casts to set a fixed
        // height.
        return if (mIsPanel) {
            AccountPanelWebView(requireActivity())
        } else {
            val accountWebView = AccountWebView(activity)
            // These layout params are replaced when onCreateView adds the view with its own
            // match-parent params.
            accountWebView.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            accountWebView
        }
    }

    private val layoutRes: Int
        get() = R.layout.ac_fragment_uc_webext

    override fun onCreateView(
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        receiver: RouteReceiver
    ) {
        // Inflated without a parent, so the root's own layout params are not applied until the
        // router places it.
        mRootView = LayoutInflater.from(activity).inflate(layoutRes, null)
        initLayoutType()
        mContentLayout = mRootView?.findViewById(R.id.container)
        mErrorView = mRootView?.findViewById<NetStatusErrorView>(R.id.error_loading_view)
        mErrorView?.setOnClickListener {
            reLoad()
        }
        val content = getContentView()
        if (null != mContentLayout) {
            val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mContentLayout?.addView(content, lp)
            mWebView = content
        }
        // Without a WebView the router receiver is never configured and the panel colours are
        // skipped.
        if (mWebView == null) {
            Logger.info(
                TAG,
                "WebView is null," + " please provide a WebView in method getContentView"
                        + ",if in xml,webview's id must be webView"
            )
            return
        }
        // The router gets the root, the WebView and an empty FrameLayout placeholder.
        receiver.forRoot(mRootView!!)
            .withWebView(mWebView!!)
            .withPlaceholder(FrameLayout(requireActivity()))

        if (mIsPanel) {
            // A verify panel moves its content up by the uc_20_dp dimension through negative top
            // padding; other panels colour the error view with the panel background.
            if (mIsVerifyOrTeenage) {
                mRootView?.setPadding(0, -resources.getDimension(R.dimen.uc_20_dp).toInt(), 0, 0)
            } else {
                mErrorView?.setBackgroundColor(resources.getColor(R.color.ac_panel_global_bg))
            }
            mColorAppBarLayout?.setBackgroundColor(resources.getColor(R.color.ac_panel_global_bg))
        } else {
            mColorAppBarLayout?.setBackgroundColor(resources.getColor(R.color.ac_color_global_bg))
        }
    }

    /**
     * 初始化不同的UI.
     */
    private fun initLayoutType() {
        // Must run after the root is inflated. It clears the toolbar title, so only the observer
        // and onReceivedTitle set one.
        mColorAppBarLayout = mRootView?.findViewById(R.id.abl)
        mToolbar = mRootView?.findViewById(R.id.toolbar)
        mToolbarDivider = mRootView?.findViewById(R.id.toolbar_divider)
        mToolbar?.setTitle("")
        mToolbar?.setNavigationIcon(R.drawable.coui_back_arrow)
        // With the status bar flag, the app bar is padded down by the status bar height to sit
        // below it.
        if (mIsNeedStatusBar) {
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(requireActivity())
            mColorAppBarLayout?.setPadding(0, statusBarHeight, 0, 0)
        }
        initMenu()
    }

    /**
     * Back from the toolbar's navigation icon goes straight to checkWebViewBack.
     */
    private fun initMenu() {
        mToolbar?.inflateMenu(R.menu.menu_public)
        mMenu = mToolbar?.menu
        mMenuItemBack = mMenu?.findItem(R.id.menu_cancel)
        mMenuItemNext = mMenu?.findItem(R.id.menu_next)
        mToolbar?.setNavigationOnClickListener {
           checkWebViewBack()
        }
        mToolbar?.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_next) {
                // Next triggers the page in two ways: a direct script that calls next() only if
                // window.next exists, and callJsFunction("next").
                mWebView?.evaluateJavascript("javascript:if(window.next){next()}", null)
                callJsFunction("next", null)
            } else if (it.itemId == android.R.id.home || it.itemId == R.id.menu_cancel) {
                if (null != activity) {
                    requireActivity().onBackPressed()
                }
            }
            // Returns false for every item, telling the toolbar the click was not consumed.
            false
        }
    }

    /**
     * The action bar home item takes the same back path as the toolbar.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            checkWebViewBack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are built before loadUrl, so the first page callbacks can use them.
        mCoreObserver = WebExtObserver(mWebView, this)
        mClientTitleObserver = ClientTitleObserver.ClientTitleBuilder(this)
            .setBackIconEnabled(mCanGoBack)
            .setAppBarLayout(mColorAppBarLayout)
            .setContentContainer(mContentLayout)
            .setFixedPadding(mIsPanel)
            .setToolbar(mToolbar)
            .setDivider(mToolbarDivider)
            .setToolbarType(mToolBarType)
            .setTitleText(mUrlHtTitle)
            .setWebView(mWebView)
            .setCallback(
                object : ClientTitleObserver.NavigationCallback {
                    override fun onBack() {
                        Logger.info(TAG, "IClientTitleAction, onBack()")
                        checkWebViewBack()
                    }

                    override fun onClose() {
                        Logger.info(TAG, "IClientTitleAction, onClose()")
                        val activity = activity ?: return
                        if (mResultReceiver != null) {
                            mResultReceiver!!.send(Activity.RESULT_CANCELED, Bundle())
                        }
                        activity.finish()
                    }
                })
            .build()
        // Any earlier keyboard helper is released before a new one is made, so a recreated view
        // does not leave two running.
        mKeyBoardReSizeUtil?.release()
        mKeyBoardReSizeUtil = KeyBoardReSizeUtil(activity)
        mKeyBoardReSizeUtil?.init()
        // The WebView stays GONE until onPageFinished shows it, which keeps a half-loaded or
        // failed page from showing.
        mWebView?.apply {
            visibility = View.GONE
            // Debugging of web contents is a process-wide switch, set here from the app config.
            WebView.setWebContentsDebuggingEnabled(AppConfigHolder.getAppConfig().enableWebViewDebugging())
            loadUrl(mUrl)
        }
        // Runs after loadUrl; in panel mode it posts the height fix for after layout.
        setWebViewHeight()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the insets listener that setWebViewHeight installed on the activity's decor
        // view.
        if (mIsPanel) {
            activity?.window?.decorView?.setOnApplyWindowInsetsListener(null)
        }
        mWebView = null
        mClientTitleObserver = null
    }

    /**
     * The keyboard helper outlives the view and is released only when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mKeyBoardReSizeUtil?.release()
    }

    override fun onResume() {
        super.onResume()
        // The page is told "onResume" on every resume, including the first one.
        callJsFunction("onResume", null)
    }

    /**
     * Hides the loading or error view as soon as the page reports the DOM is ready, which can be
     * before onPageFinished; it does not change the WebView's visibility.
     */
    override fun onDomLoadFinish(params: JsApiParams?, callback: JsApiCallback?) {
        if (mErrorView != null) {
            if (mErrorView?.isShowing() == true) {
                mErrorView?.hide()
            }
        }
        JsApiResponse.invokeSuccess(callback)
    }

    /**
     * 切换系统模式时，固定侧栏各部分颜色及导航栏颜色.
     */
    private fun fixColorOnUiModeChange() {
        // Colours are read again from resources so they follow the new day or night mode.
        if (mIsPanel) {
            mColorAppBarLayout?.setBackgroundColor(resources.getColor(R.color.ac_panel_global_bg))
        } else {
            mColorAppBarLayout?.setBackgroundColor(resources.getColor(R.color.ac_color_global_bg))
        }
        //修改底部虚拟键盘颜色
        activity?.window?.setNavigationBarColor(resources.getColor(R.color.navigation_bar_color))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // If the loading or error view is showing, the page is reloaded from mUrl.
        if (mErrorView?.visibility == View.VISIBLE) {
            reLoad()
        }
        val activity = activity
        if (activity != null) {
            DarkModeUtils.onConfigurationChanged(activity, newConfig)
        }
        setWebViewHeight()
        fixColorOnUiModeChange()
    }

    /**
     * 重新加载界面.
     */
    private fun reLoad() {
        // With an empty mUrl nothing is loaded.
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView?.loadUrl(mUrl)
        }
    }

    /**
     * Fixes the panel WebView height from the window insets or the screen size.
     */
    private fun setWebViewHeight() {
        // Only the panel layout gets a fixed height; other layouts keep match-parent.
        if (mIsPanel) {
            requireActivity().window.decorView.setOnApplyWindowInsetsListener { _, insets ->
                // 如果Fragment处于活动状态，则计算最大高度
                if (isAdded) {
                    // Each inset dispatch stores a new maximum height, but only while the fragment
                    // is added, since requireContext would throw otherwise.
                    panelMaxHeight = PanelHeightUtil.getMaxHeight(requireContext(), null, insets)
                }
                insets
            }
            // Posted so the app bar has been measured before its height is subtracted.
            mWebView?.post {
                if (isAdded) {
                    val navigationBarHeight = mColorAppBarLayout?.measuredHeight ?: 0
                    // On wide, tall screens the height comes from the screen. Example: screen 2400
                    // with uc_40_dp at 100 gives a margin of 200 and a height of 2400 − 1200 =
                    // 1200, then 1050 after a 150 app bar.
                    if (PanelLayoutUtil.isWideScreen(requireContext()) && PanelLayoutUtil.isTallEnough(requireContext())) {
                        val minSideMargin = requireContext().resources.getDimension(R.dimen.uc_40_dp) * 2
                        val maxHeight = ScreenUtil.getScreenHeight(context) - minSideMargin * 6
                        (mWebView as AccountPanelWebView).setFixHeight((maxHeight - navigationBarHeight).toInt())
                    } else {
                        (mWebView as AccountPanelWebView).setFixHeight(panelMaxHeight - navigationBarHeight)
                    }
                }
            }
        }
    }

    /**
     * JavaScript, DOM storage and the database are on, file and content access are off, and zoom
     * is disabled.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun setWebViewSettings(settings: WebSettings?) {
        settings?.apply {
            javaScriptEnabled = true
            loadsImagesAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setDefaultZoom(WebSettings.ZoomDensity.MEDIUM)
            setSupportZoom(false)
            setSupportMultipleWindows(true)
            // The user agent gets common fields, the brand, the open-sdk and panel flags, the
            // region code and the "account" business tag appended.
            userAgentString = customUaString(userAgentString)
            allowFileAccess = false
            allowContentAccess = false
            domStorageEnabled = true
            databaseEnabled = true
            // The database path is a private app directory named "database".
            val dir = mWebView?.context?.getDir("database", Context.MODE_PRIVATE)
            setDatabasePath(dir?.path)
        }
        // for third-party cookie settings
        if (SdkVersionUtil.supportsThirdPartyCookies()) {
            // Third-party cookies are accepted for this WebView only where the SDK check allows
            // it.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true)
        }

        // Forced dark rendering is turned off; the observer applies dark mode per URL instead.
        DarkModeUtils.setForceDark(mWebView!!, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && mCoreObserver != null) {
            mCoreObserver?.setForceDark(mWebView, false)
        }
    }

    /**
     * Adds the fragment on top rather than replacing, so the page below stays alive and backStack
     * can pop back to it.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showNewFragment(
            activity: FragmentActivity,
            fragment: Fragment?,
            fragmentContainerViewId: Int, needAnim: Boolean,
    ) {
        if (fragment == null) {
            return
        }
        val fragmentManager: FragmentManager =
            if (mIsPanel) {
                parentFragment?.getChildFragmentManager()!!
            } else {
                activity.supportFragmentManager
            }
        val fragmentTransaction = fragmentManager.beginTransaction()
        try {
            if (needAnim) {
                // In (enter, exit, popEnter, popExit) order, only the exit and pop-exit
                // transitions are animated.
                fragmentTransaction.setCustomAnimations(
                    0,
                    R.anim.webview_slide_in_left,
                    0,
                    R.anim.webview_slide_out_right)
            }
            // Adding to the back stack raises backStackEntryCount, so backStack in the new page
            // pops it instead of finishing the activity.
            fragmentTransaction
                .add(fragmentContainerViewId, fragment)
                .addToBackStack(null)
            fragmentTransaction.commit()
        } catch (e: Exception) {
            Logger.error(TAG, e)
        }
    }

    private fun setToolBarTitle(url: String, title: String) {
        val uri: URL
        try {
            uri = URL(url)
            val domain = uri.host
            val path = uri.path
            if (title.contains(domain) && title.contains(path)) {
                return
            }
        } catch (ex: MalformedURLException) {
            Logger.info(TAG, "onReceivedTitle url parse failed! " + ex.message)
        }
        val uriTemp = Uri.parse(url)
        val htTitle = uriTemp.getQueryParameter(KEY_HT_TITLE)
        // An htTitle in the URL keeps the toolbar title from being replaced. The page title is
        // parsed as HTML, so entities such as &amp; show as characters.
        if (TextUtils.isEmpty(htTitle)) {
            mToolbar?.title = Html.fromHtml(title)
        }
    }

    /**
     * Reads the open-sdk flag, brand and region code from the app config on each call.
     */
    private fun customUaString(userAgent: String?): String {
        val isDebugOpen = AppConfigHolder.getAppConfig().isOpenSdk()
        val brand = AppConfigHolder.getAppConfig().getBrand()
        val regionCode = AppConfigHolder.getAppConfig().getRegionCode()
        return UwsUaBuilder.with(requireActivity(), userAgent).appendCommon().appendBrand(brand)
            .append("isOpenSdk", if (isDebugOpen) "1" else "0")
            .append("isPanel", if (mIsPanel) "1" else "0")
            .append("regionCode", regionCode)
            .appendBusiness("account")
            .buildString()
    }

    /**
     * Bridge method "vip/setPageConfig". Each key is read in its own try block; getBoolean throws
     * for a missing or non-boolean key, so that flag keeps its old value. Example:
     * {"isInterceptBack":true} changes only mIsInterceptBack, and the call always answers success.
     */
    @JsApiMapping(method = "setPageConfig", product = "vip")
    fun setPageConfig(params: JsApiParams?, callback: JsApiCallback?) {
        try {
            val isInterceptBack = params?.getJsonObject()?.getBoolean("isInterceptBack")
            if (isInterceptBack != null) {
                mIsInterceptBack = isInterceptBack
            }
        } catch (e: Exception) {
            Logger.info(TAG, "setPageConfig, isInterceptBack, exception = " + e.message)
        }

        try {
            val enableBrowserBack = params?.getJsonObject()?.getBoolean("enableBrowserBack")
            if (enableBrowserBack != null) {
                mEnableBrowserBack = enableBrowserBack
            }
        } catch (e: Exception) {
            Logger.info(TAG, "setPageConfig, enableBrowserBack, exception = " + e.message)
        }
        JsApiResponse.invokeSuccess(callback)
        Logger.info(TAG, "setPageConfig, object = " + params?.toString())
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Shown and resumed restores the status bar and applies any title event held back while
        // hidden. Shown but not resumed takes the else branch, as hidden does.
        if (!hidden && isResumed) {
            isFragmentHide = false
            StatusBarUtil.setStatusBarLight(requireActivity().window, isStatusBarTextColorLight)
            if (mClientTitleObserver != null) {
                mClientTitleObserver?.applyPendingEvent(mToolbar)
            }
        } else {
            isFragmentHide = true
            // The current status bar lightness is saved so a page stacked on top can change it.
            isStatusBarTextColorLight = StatusBarUtil.isStatusBarLight(requireActivity().window)
        }
    }

    companion object {
        const val TAG = "AccountWebViewFragment"

        /**
         * Argument keys read in dealParam; newFragment does not set the first three, so their
         * defaults apply.
         */
        private const val EXTRA_TRANSLUCENT_KEY = "translucent_key"
        private const val EXTRA_TOOLBAR_TYPE = "toolbar_type"
        private const val EXTRA_NEED_STATUS_BAR = "need_status_bar"
        private const val EXTRA_CAN_GO_BACK = "can_go_back"
        /**
         * URL query keys read by dealUrlParam and setToolBarTitle.
         */
        private const val KEY_HT_TITLE = "htTitle"
        private const val KEY_CAN_GO_BACK = "canGoBack"
        private const val KEY_TOOLBAR_TYPE = "toolbarType"

        /**
         * Builds the arguments under the same keys that dealParam and onAttach read; receiver may
         * be null.
         */
        fun newFragment(
            url: String,
            isPanel: Boolean,
            isVerifyOrTeenage: Boolean,
            traceId: String,
            receiver: ResultReceiver?
        ): AccountWebViewFragment {
            val fragment = AccountWebViewFragment()
            val args = Bundle()
            args.putString("url", url)
            args.putBoolean("is_panel", isPanel)
            args.putBoolean("key_is_verify_or_teenage", isVerifyOrTeenage)
            args.putString("key_trace_id", traceId)
            args.putParcelable("key_result_receiver", receiver)
            fragment.arguments = args
            return fragment
        }
    }
}
