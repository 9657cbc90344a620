/*
 * Shows a web page in a wrap-content sheet and turns the page's JS calls and back presses into
 * verification results for the host activity. dealParam reads the url from the arguments,
 * onCreateView adds the web view and wires the route builder, and onViewCreated loads the page.
 * Back presses go through checkWebBack, which either hands back handling to the page or sets a
 * cancel result. A JS finish reads a ticket, sends a success or cancel message through the
 * activity's messenger, then dismisses the "bottom_sheet" fragment or finishes the activity. JS
 * open requests start a new web activity for the page's "content" url.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Messenger
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import com.coui.appcompat.panel.COUIBottomSheetDialogFragment
import com.heytap.webpro.jsapi.JsApiResponse
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.open.OpenSdkClient
import com.platform.usercenter.sdk.verifysystembasic.ui.base.BaseVerifySysWebExtFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysWebExtActivity
import com.platform.usercenter.sdk.verifysystembasic.utils.ApkInfoUtil
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils
import com.platform.usercenter.sdk.verifysystembasic.utils.SendMsgUtil
import com.platform.usercenter.sdk.verifysystembasic.utils.WebViewHelper
import com.platform.usercenter.sdk.verifysystembasic.webview.VerifySysWebExtConstant
import com.platform.usercenter.tools.json.JsonUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.uws.view.UwsCheckWebView
import com.platform.usercenter.uws.view.observer.UwsWebExtObserver
import app.jsbridge.JsApiCallback
import app.jsbridge.JsApiParams
import app.jsapi.JsApiMapping
import com.platform.usercenter.uws.util.UwsUaBuilder
import app.web.router.RouteReceiver
import org.json.JSONObject

class TeenageFragment : BaseVerifySysWebExtFragment() {

    /**
     * Reports a cancel by storing the serialized cancel result in the activity's own intent under
     * "key_verifyResult", setting that intent as the result with VERIFY_RESULT_CODE, and then
     * leaving through backStack. Without an attached activity nothing happens.
     */
    private fun backAction() {

        val verifyResultData = InnerVerifyResultData(
            "VERIFY_RESULT_CODE_CANCEL",
            "VERIFY_RESULT_CODE_CANCEL",
            InnerVerifyResultData.Data(null, true)
        )
        val verifyResultJson = JsonUtils.toJson(verifyResultData)

        activity?.apply {
            intent?.putExtra(
                "key_verifyResult",
                verifyResultJson
            )
            setResult(
                VerifySysWebExtConstant.VERIFY_RESULT_CODE,
                intent
            )
            backStack(this)
        }
    }

    private lateinit var mUrl: String

    /**
     * When checkBackPress is true, the page receives KEY_JS_BACK_PRESS and decides what to do, so
     * no result is set here; otherwise a cancel result is set at once.
     */
    private fun checkWebBack() {
        UCLogUtil.i("checkBackPress: $checkBackPress")
        if (checkBackPress) {
            runJSMethod(KEY_JS_BACK_PRESS)
        } else {
            backAction()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is bound to this fragment's lifecycle and enabled from the start, so every
        // back press while the fragment is alive goes to checkWebBack instead of the activity's
        // default handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    checkWebBack()
                }
            })
    }

    companion object {
        /**
         * The layout type stored here is the same value that getLayoutType returns.
         */
        fun newFragment(urlStr: String): TeenageFragment {
            return TeenageFragment().apply {
                arguments = Bundle().apply {
                    putString("url", urlStr)
                    putString("layout_type_key", "layout_type_web_wrap_content")
                }
            }
        }
    }

    override fun dealParam() {
        super.dealParam()
        // A missing "url" argument becomes the text "null", not an empty string, so the empty
        // check in startLoad does not stop it from loading.
        mUrl = requireArguments().getString("url", "null")

    }

    override fun onCreateView(
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        webViewBuilder: RouteReceiver
    ) {
        mLayoutType = layoutType
        val res = R.layout.verify_sys_activity_teenage_web
        // The layout is inflated without a parent, so the layout params of its root in the XML are
        // not applied.
        mRootView = LayoutInflater.from(activity).inflate(res, null)
        mContentLayout = mRootView.findViewById(R.id.container)
        mErrorView = mRootView.findViewById(R.id.error_loading_view)
        mErrorView.setBackgroundColor(
            resources.getColor(
                R.color.verify_sys_panel_bg_white
            )
        )
        // 加载失败点击按钮后进行刷新
        mErrorView.setOnClickListener { startLoad() }
        // 默认布局中为WebView控件
        val webView = contentView
        // The web view gets wrap-content height so the sheet fits the page. If the content view is
        // not itself a UwsCheckWebView, its child with id wv_web is used.
        if (webView != null && mContentLayout != null) {
            val lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            mContentLayout.addView(webView, lp)

            // 用于多次读取mWebView
            mWebView = if (webView is UwsCheckWebView) {
                webView
            } else {
                webView.findViewById(R.id.wv_web)
            }
        }
        // Without a web view, the builder, observer and settings are all skipped; the later
        // loadUrl calls go through a safe call, so nothing loads.
        if (mWebView == null) {
            UCLogUtil.e("WebView is null, please provide a WebView in method getContentView,if in xml,webview's id must be webView")
            return
        }
        webViewBuilder.forRoot(mRootView).withWebView(mWebView)
            .withPlaceholder(FrameLayout(requireActivity()))

        mCoreObserver = UwsWebExtObserver(this)
        setWebViewSettings(mWebView.settings)

        mWebView?.let {
            setWebViewSettings(it.settings)
        }
    }

    @JsApiMapping(product = "verify_sys", method = "open")
    fun onOpenWebViewEx(params: JsApiParams?, callback: JsApiCallback?) {
        openNewWebView(params, callback)
    }

    /**
     * Posting runs after the current layout pass. Resetting the container's height to wrap-content
     * then makes the sheet measure itself again after the page changes size.
     */
    @JsApiMapping(product = "verify_sys", method = "webLayoutResize")
    fun onUpdateWebLayout(params: JsApiParams?, callback: JsApiCallback?) {
        mContentLayout.post {
            val layoutParams = mContentLayout.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mContentLayout.layoutParams = layoutParams
        }
    }

    /**
     * Sends the base class's open request down the same path as the verify_sys "open" mapping.
     */
    override fun onOpenWebView(params: JsApiParams?, callback: JsApiCallback?): Boolean {
        openNewWebView(params, callback)
        return true
    }

    private fun openNewWebView(params: JsApiParams?, callback: JsApiCallback?) {
        // The JS callback is answered before the activity starts. Null params fail the JS call,
        // and no activity opens.
        var dataJson = params?.jsonObject
        if (dataJson != null) {
            JsApiResponse.invokeSuccess(callback, JSONObject())
        } else {
            JsApiResponse.invokeFailed(callback, "argumentJsonObject is null ")
            return
        }
        UCLogUtil.i("VerifySysBasicWebExtFragment", "onOpenWebViewExecutor done setResult ")
        activity?.let {
            var url = ""
            // An absent "content" leaves the url empty.
            dataJson?.optString("content")?.apply {
                url = this
            }
            val intent = Intent(requireActivity(), VerifySysWebExtActivity::class.java)
            // If VerifySysWebExtActivity is already in the task, CLEAR_TOP removes the activities
            // above it and hands it this intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("key_web_url", url)
            // These are the same open-SDK flag and brand that customUaString uses for this page's
            // user agent.
            intent.putExtra("key_open_sdk", OpenSdkClient.get().isOpen)
            intent.putExtra("key_brand", OpenSdkClient.get().curBrand)
            it.startActivity(intent)
        }
    }

    override fun getLayoutType(): String? {
        return "layout_type_web_wrap_content"
    }

    /**
     * startLoad is also the error view's retry action. An empty url skips the load.
     */
    override fun startLoad() {
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView?.loadUrl(mUrl)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mWebView?.loadUrl(mUrl)
    }

    /**
     * The page's payload is read as {"data":{"ticket":...}}. Unparsable or empty JSON throws, and
     * the exception is logged, leaving the ticket empty. An empty ticket is sent as CANCEL with
     * the Data flag true. For example, {"data":{"ticket":"abc"}} is sent as SUCCESS with ticket
     * "abc" and flag false.
     */
    override fun onJsFinish(params: JsApiParams?, callback: JsApiCallback?): Boolean {
        val dataJson = params?.jsonObject
        UCLogUtil.i("onJsFinish done setResult")
        var data = dataJson?.toString() ?: ""
        activity?.apply {
            var ticket = ""
            try {
                val dataObject: JSONObject? =
                    (JSONObject(data).optJSONObject("data"))
                ticket = JsonUtil.getjsonString(dataObject, "ticket")
            } catch (e: Exception) {
                UCLogUtil.e("VerifySysBasicWebExtFragment", e)
            }
            // The result goes to the Messenger that the host activity received as "key_messenger",
            // tagged "TEENAGE_TYPE". No message is sent when the activity has no intent.
            intent?.let {
                val messenger = it.getParcelableExtra<Messenger>("key_messenger")
                SendMsgUtil.sendVerifyResultMessage(
                    messenger,
                    InnerVerifyResultData(
                        if (TextUtils.isEmpty(ticket)) "VERIFY_RESULT_CODE_CANCEL" else "VERIFY_RESULT_CODE_SUCCESS",
                        "",
                        InnerVerifyResultData.Data(ticket, TextUtils.isEmpty(ticket))
                    ),
                    null,
                    null,
                    "TEENAGE_TYPE"
                )
            }

            // A ticket equal to "isFinish" keeps the activity open and makes its window visible
            // again; any other value closes the screen.
            if (ticket != "isFinish") {
                val fragment : androidx.fragment.app.Fragment? = this.supportFragmentManager.findFragmentByTag("bottom_sheet")

                // 检查这个fragment是否是BottomSheetDialogFragment的实例
                if (fragment is COUIBottomSheetDialogFragment) {
                    val bottomSheet: COUIBottomSheetDialogFragment = fragment

                    // 如果找到了BottomSheetDialogFragment，就设置OnDismiss监听器然后Dismiss它
                    if (bottomSheet != null && bottomSheet.isAdded) {
                        // Here the activity finishes only once the sheet's dismissal completes,
                        // and returning skips the direct finish below. With no added
                        // COUIBottomSheetDialogFragment tagged "bottom_sheet", the activity
                        // finishes at once.
                        bottomSheet.setOnDismissListener {
                            finish()
                        }

                        bottomSheet.dismiss()
                        return true
                    }
                }

                finish()
            } else {
                window.decorView.visibility = View.VISIBLE
            }
        }
        return true
    }

    /**
     * The user agent is built from the old one plus the open-SDK flag, brand and isExp, with
     * "account" appended as the business. When the helper returns no builder, the result is null.
     */
    override fun customUaString(oldUa: String?): String? {
        val uaBuilder: UwsUaBuilder? = WebViewHelper.getUaBuilder(
            oldUa, requireActivity(), OpenSdkClient.get()
                .isOpen,
            OpenSdkClient.get().curBrand,
            OpenSdkClient.get().isExp
        )
        return uaBuilder?.appendBusiness("account")?.buildString()
    }


    override fun getProductId(): String {
        return ApkInfoUtil.getProductStr(requireContext())
    }

}
