/*
 * Shows one web page in the account web container and reports its outcome to the host activity as
 * a JSON result. dealParam reads the URL, OpenSDK flag, brand and exp flag from the arguments;
 * these shape the user agent and are passed on when JS asks to open a nested page in a new
 * instance. The system back button and the toolbar home button both go through checkWebBack. It
 * either lets the page run "prevExit" or writes a cancel result and pops. A JS finish call writes
 * a done result carrying the JS arguments instead.
 */
package com.platform.usercenter.ac.webview.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.jsbridge.JsApiCallback
import app.jsbridge.JsApiParams
import com.heytap.webpro.jsapi.JsApiResponse
import com.platform.usercenter.BaseApp
import com.platform.usercenter.ac.webview.AcWebExtConstant
import com.platform.usercenter.ac.webview.R
import com.platform.usercenter.ac.webview.data.WebViewResultData
import com.platform.usercenter.ac.webview.ui.base.BaseAcWebExtFragment
import com.platform.usercenter.sdk.verifysystembasic.utils.WebViewHelper
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.tools.json.JsonUtil
import com.platform.usercenter.tools.log.UCLogUtil
import org.json.JSONObject

private const val TAG = "AcWebViewWebExtFragment"

/**
 * webviewfragment
 */
class AcWebViewWebExtFragment : BaseAcWebExtFragment() {
    /**
     * 请求进入的url
     */
    private lateinit var mUrl: String

    /**
     * OpenSDK 标识
     */
    private var mOpenSdk = false

    /**
     * 指定品牌
     */
    private var mBrand: String? = null

    /**
     * 是否是体验版
     */
    private var isExp: Boolean = false

    /**
     * 处理参数
     */
    override fun dealParam() {
        super.dealParam()
        requireArguments().run {
            // A missing URL becomes an empty string, which startLoad skips; a missing brand falls
            // back to WebViewHelper.CUR_BRAND.
            mUrl = getString("key_web_url", "")
            mOpenSdk = getBoolean("key_open_sdk", false)
            mBrand = getString("key_brand", WebViewHelper.CUR_BRAND)
            isExp = getBoolean("key_exp", false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment is the callback's lifecycle owner, so it handles back presses only while
        // this fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                checkWebBack()
            }
        })
    }

    /**
     * 开始加载,加载url
     */
    override fun startLoad() {
        // An empty URL leaves the web view unloaded.
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView?.loadUrl(mUrl)
        }
    }

    /**
     * 返回事件
     */
    private fun checkWebBack() {
        UCLogUtil.i("checkBackPress: $checkBackPress")
        // When checkBackPress is set, the page gets a "prevExit" call with no arguments and
        // handles the exit itself; otherwise the fragment closes directly.
        if (checkBackPress) {
            callJsFunction("prevExit", null)
        } else {
            backAction()
        }
    }

    private fun backAction() {
        UCLogUtil.e(TAG, "backAction");
        activity?.run {
            // The cancel result holds WEB_VIEW_CANCEL_CODE, message "cancel" and empty data; it is
            // stored on the activity's own intent, and that same intent is passed to setResult so
            // the caller receives the extra.
            val webViewResultData = WebViewResultData(
                AcWebExtConstant.WEB_VIEW_CANCEL_CODE,
                "cancel", ""
            )
            intent?.putExtra("key_web_view_result", JsonUtil.toJson(webViewResultData))
            setResult(AcWebExtConstant.WEB_VIEW_CANCEL_CODE, intent)
            backStack(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mWebView?.loadUrl(mUrl)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home button follows the same path as a back press and is reported as
            // consumed.
            android.R.id.home -> {
                checkWebBack()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The user agent gets the flags read in dealParam plus the business tag "account"; it is null
     * if the helper returns no builder.
     */
    override fun customUaString(originUa: String?): String? {
        return WebViewHelper.getUaBuilder(
            originUa, requireActivity(), mOpenSdk, mBrand, isExp
        )?.appendBusiness("account")?.buildString()
    }

    /**
     * webview完成上报
     */
    override fun onJsFinish(jsApiObject: JsApiParams?, callback: JsApiCallback?): Boolean {
        val argumentJsonObject: JSONObject? = jsApiObject?.jsonObject
        UCLogUtil.i("onJsFinish done setResult")
        activity?.run {
            // The JS arguments become the data string: a finish call with {"a":1} yields code
            // RESULT_OK, message "done", data {"a":1} in the JSON, while the activity result code
            // is RESULT_FIRST_USER.
            val webViewResultData = WebViewResultData(
                Activity.RESULT_OK,
                "done",
                argumentJsonObject?.toString() ?: ""
            )
            intent?.putExtra("key_web_view_result", JsonUtil.toJson(webViewResultData))
            setResult(Activity.RESULT_FIRST_USER, intent)
            backStack(this)
        }
        return true
    }

    override fun onOpenWebView(jsApiObject: JsApiParams?, callback: JsApiCallback?): Boolean {
        // The call is always reported as handled, whether the JS arguments were present or not.
        openNewWebView(jsApiObject, callback)
        return true
    }

    /**
     * 在新的fragment中打开js传入的链接
     */
    private fun openNewWebView(jsApiObject: JsApiParams?, callback: JsApiCallback?) {
        val argumentJsonObject: JSONObject? = jsApiObject?.jsonObject
        // Success is reported to JS before the new page is shown; null arguments report a failure
        // and open nothing.
        if (argumentJsonObject != null) {
            JsApiResponse.invokeSuccess(callback, JSONObject())
        } else {
            JsApiResponse.invokeFailed(callback, "argumentJsonObject is null ")
            return
        }
        UCLogUtil.i("AcWebViewWebExtFragment", "onOpenWebViewExecutor done setResult ")
        activity?.run {
            // The "content" field holds the link; if it is absent the new fragment gets an empty
            // URL and loads nothing in startLoad.
            val content = argumentJsonObject?.optString("content", "") ?: ""
            // These are the same four keys dealParam reads, so the nested page keeps this page's
            // OpenSDK flag, brand and exp flag.
            val bundle = Bundle().apply {
                putString("key_web_url", content)
                putBoolean("key_open_sdk", mOpenSdk)
                putString("key_brand", mBrand)
                putBoolean("key_exp", isExp)
            }
            showNewFragment(
                this, AcWebViewWebExtFragment(), R.id.fragment_container_view, bundle, true
            )
        }
    }

    /**
     * 判断宿主是否为UC
     *
     * @param context 上下文
     */
    private fun hostIsUc(context: Context): Boolean {
        // The check is true only when the running package equals the UC package reported by
        // ApkInfoHelper.
        return ApkInfoHelper.getPackageName(context) == ApkInfoHelper.getUcPackage(context)
    }

    override fun getProductId(): String {
        // The product id depends on which app hosts this code, judged by hostIsUc.
        return if (hostIsUc(BaseApp.mContext)) {
            "UC_VIP"
        } else {
            "ACCOUNT_VERIFY"
        }
    }

}
