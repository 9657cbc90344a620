package com.heytap.webpro.core

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import app.jsapi.JsApiMapping
import app.jsbridge.BridgeContext
import app.jsbridge.JsApiCallback
import app.jsbridge.JsApiParams
import app.jsbridge.JsBridge
import app.web.router.RouteReceiver
import com.heytap.webpro.R
import com.heytap.webpro.jsapi.JsApiResponse
import common.AppContexts
import org.json.JSONObject
import web.BaseWebChromeClient
import web.BaseWebViewClient
import web.bridge.DeepLinkInterceptor
import webview.bridge.UrlInterceptorChain

/**
 * The web container: a fragment that shows one page in a WebView and answers the page's JS API
 * calls through the JS bridge. The page calls `window.WebProBridge.invoke(method, paramsJson,
 * callbackId)`; the answer {code, msg, data} comes back through `WebProBridge.onComplete(callbackId,
 * answer)`. Subclasses hand in their own views through [onCreateView] with a [RouteReceiver].
 */
open class WebProFragment : Fragment(), BridgeContext {

    private var webView: WebView? = null
    private var saveWebViewState = true
    private val bridge by lazy { JsBridge(this) }

    /** URLs that leave the page (deep links) are handled here before the WebView loads them. */
    val urlInterceptor = UrlInterceptorChain().apply { addInterceptorFirst(DeepLinkInterceptor()) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // As the file provider does at the app's start, for pages shown before it has run.
        AppContexts.init(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dealParam()
    }

    /** Reads the fragment's arguments; called once in onCreate. */
    open fun dealParam() {}

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val receiver = RouteReceiver()
        onCreateView(container, savedInstanceState, receiver)
        val web = receiver.webView ?: return receiver.rootView
        webView = web
        setWebViewSettings(web.settings)
        web.webViewClient = onCreateWebViewClient()
        web.webChromeClient = onCreateWebChromeClient()
        web.addJavascriptInterface(JsInterface(), JS_INTERFACE_NAME)
        if (saveWebViewState && savedInstanceState != null) {
            web.restoreState(savedInstanceState)
        }
        return receiver.rootView
    }

    /** Builds the page's views; the default is a WebView filling the fragment. */
    open fun onCreateView(container: ViewGroup?, savedInstanceState: Bundle?, receiver: RouteReceiver) {
        val root = FrameLayout(requireContext())
        val web = getContentView() ?: WebView(requireContext())
        root.addView(web, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        receiver.forRoot(root).withWebView(web as? WebView ?: web.findViewById(R.id.wv_web))
    }

    /** The page's view: a WebView, or a view holding one with the id wv_web; null gives a plain WebView. */
    open fun getContentView(): View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null || !saveWebViewState) {
            startLoad()
        }
    }

    /** Loads the URI the fragment was built with. */
    open fun startLoad() {
        arguments?.getParcelable<Uri>(KEY_URI)?.let { webView?.loadUrl(it.toString()) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    open fun setWebViewSettings(settings: WebSettings?) {
        settings?.javaScriptEnabled = true
    }

    open fun onCreateWebViewClient(): WebViewClient = BaseWebViewClient(this)

    open fun onCreateWebChromeClient(): WebChromeClient = BaseWebChromeClient(this)

    /** The product of the page's JS APIs. */
    open fun getProductId(): String = "vip"

    /** The page's finish; true when the subclass handled it. */
    open fun onJsFinish(arg: JsApiParams?, callback: JsApiCallback?): Boolean = false

    /** The page asks to open a new page; true when the subclass handled it. */
    open fun onOpenWebView(arg: JsApiParams?, callback: JsApiCallback?): Boolean = false

    @JsApiMapping(method = "finish", product = "vip")
    fun jsApiFinish(arg: JsApiParams?, callback: JsApiCallback?) {
        if (!onJsFinish(arg, callback)) {
            activity?.finish()
            JsApiResponse.invokeSuccess(callback)
        }
    }

    @JsApiMapping(method = "open", product = "vip")
    fun jsApiOpen(arg: JsApiParams?, callback: JsApiCallback?) {
        if (!onOpenWebView(arg, callback)) {
            JsApiResponse.invokeUnsupported(callback)
        }
    }

    /** The page asks to set its title bar; the default answers unsupported. */
    open fun setClientTitle(apiObject: JsApiParams, callback: JsApiCallback?) {
        JsApiResponse.invokeUnsupported(callback)
    }

    @JsApiMapping(method = "setClientTitle", product = "vip")
    fun jsApiSetClientTitle(arg: JsApiParams?, callback: JsApiCallback?) = setClientTitle(arg ?: JsApiParams(), callback)

    /** The page tells that its DOM has loaded; the default only answers. */
    open fun onDomLoadFinish(params: JsApiParams?, callback: JsApiCallback?) {
        JsApiResponse.invokeSuccess(callback)
    }

    @JsApiMapping(method = "domLoadFinish", product = "vip")
    fun jsApiDomLoadFinish(arg: JsApiParams?, callback: JsApiCallback?) = onDomLoadFinish(arg, callback)

    /** Lets the host answer a JS call before the bridge looks for its executor; true when it did. */
    open fun interceptJsApi(method: String?, params: JsApiParams, callback: JsApiCallback): Boolean = false

    /** Calls the page's global function of that name, when it has one, with the data (or {}). */
    fun callJsFunction(name: String, data: JSONObject?) {
        webView?.evaluateJavascript("javascript:if(window.$name){window.$name(${data ?: JSONObject()})}", null)
    }

    fun addLifecycleObserver(observer: LifecycleObserver) = lifecycle.addObserver(observer)

    fun setWebViewSaveInstanceState(enable: Boolean) {
        saveWebViewState = enable
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (saveWebViewState) {
            webView?.saveState(outState)
        }
    }

    /** Goes back in the page's history; false when there is none. */
    fun goBack(): Boolean {
        val web = webView ?: return false
        if (!web.canGoBack()) return false
        web.goBack()
        return true
    }

    override fun <T : Any?> getWebView(type: Class<T>): T? = webView?.let { if (type.isInstance(it)) type.cast(it) else null }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    /** The object the page's script calls. */
    inner class JsInterface {
        @JavascriptInterface
        fun invoke(method: String?, params: String?, callbackId: String?) {
            val callback = object : JsApiCallback {
                override fun invoke(code: Any, msg: String, data: JSONObject) {
                    val answer = JSONObject().put("code", code).put("msg", msg).put("data", data)
                    val web = webView ?: return
                    web.post { web.evaluateJavascript("javascript:$JS_INTERFACE_NAME.onComplete(${JSONObject.quote(callbackId)}, $answer)", null) }
                }
            }
            if (!interceptJsApi(method, params?.let { JsApiParams.parse(it) } ?: JsApiParams(), callback)) {
                bridge.callAsync(method, params, callback)
            }
        }
    }

    /** Builds a container fragment for a URI, with the extra arguments of its host. */
    class Builder {
        private var uri: Uri? = null
        private var extBundle: Bundle? = null

        fun setUri(uri: Uri?) = apply { this.uri = uri }

        fun setExtBundle(bundle: Bundle?) = apply { extBundle = bundle }

        fun <T : WebProFragment> build(context: Context, clazz: Class<T>): T {
            val args = Bundle(extBundle ?: Bundle())
            args.putParcelable(KEY_URI, uri)
            val fragment = clazz.getDeclaredConstructor().newInstance()
            fragment.arguments = args
            return fragment
        }
    }

    companion object {
        const val JS_INTERFACE_NAME = "WebProBridge"
        const val KEY_URI = "\$webext_uri"

        init {
            GeneratedRegister.init()
        }
    }
}
