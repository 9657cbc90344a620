/*
 * Robolectric tests of the account web view module as its caller drives it. open() initialises
 * WebViewManager with an AppConfig whose JS API interceptor answers only vip.appVersion and whose
 * web-log callback appends to webLogs. It then opens a WebViewConfig and builds
 * AccountWebViewActivity from the intent that call started, and the caller's IWebViewCallback
 * results land in results. Pages are reached through pageOf or, in panel mode, through nested
 * fragments. invoke and call act as the page's script on the bridge interface, always with id "7".
 * Two tests configure the LogReportManager singleton themselves to check how closed chains are
 * uploaded, cached and trimmed.
 */
package com.platform.account.webview

import android.app.Activity
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import account.panel.ui.AccountPanelDialogFragment
import com.heytap.webpro.core.WebProFragment
import com.platform.account.webview.activity.AccountWebViewActivity
import com.platform.account.webview.api.IWebLogCallback
import com.platform.account.webview.api.IWebViewCallback
import com.platform.account.webview.api.WebViewManager
import com.platform.account.webview.api.config.AppConfig
import com.platform.account.webview.api.config.WebViewConfig
import com.platform.account.webview.fragment.AccountWebViewFragment
import com.platform.account.webview.logreport.LogReportManager
import com.platform.account.webview.logreport.bean.Node
import com.platform.account.webview.logreport.strategy.reject.DiscardFirstHalfPolicy
import com.platform.account.webview.logreport.config.LogReportConfig
import com.platform.account.webview.webview.AccountPanelWebView
import com.platform.account.webview.widget.NetStatusErrorView
import com.telmemex.cpe.AppTestSupport
import logcache.LogCache
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The account web view module as its caller uses it: WebViewManager.init, then openWebView with a
 * page URL; the test plays the page (its title as the WebView reports it, its JS calls through the
 * container's bridge).
 */
@RunWith(RobolectricTestRunner::class)
class AccountWebViewTest {
    /**
     * A getter, so each use reads the application Robolectric has set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val pageUrl = "http://127.0.0.1:18082/account/page.html"
    /**
     * What the caller's IWebViewCallback receives, in order: "ok:<json>" on success,
     * "error:<code>" on error.
     */
    private val results = mutableListOf<String>()
    /**
     * Each web log the app's callback receives, joined as traceId|log|start|end|isH5.
     */
    private val webLogs = mutableListOf<String>()

    @Test
    fun openWebViewShowsThePageAndItsTitleAndTheFinishReachesTheCaller() {
        val activity = open(panel = false)
        // Outside panel mode the page fragment sits directly in the activity's
        // fragment_container_view.
        val page = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as AccountWebViewFragment
        val webView = page.getWebView(WebView::class.java)!!
        assertEquals(pageUrl, shadowOf(webView).lastLoadedUrl)

        // Plays the WebView reporting the document title, which the toolbar then shows.
        shadowOf(webView).webChromeClient.onReceivedTitle(webView, "My account")
        assertEquals("My account", activity.findViewById<Toolbar>(R.id.toolbar).title.toString())

        // vip.finish hands its params to the caller's onSuccess as JSON and finishes the activity;
        // invoke is enough since no answer is checked.
        invoke(webView, "vip.finish", JSONObject().put("bound", true))
        assertEquals(listOf("""ok:{"bound":true}"""), results)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTitleEventBeforeAnyTitleWithColoursThatDoNotParseKeepsTheScreenAndItsCloseIconCloses() {
        val activity = open(panel = false)
        val webView = pageOf(activity)
        // The page takes back presses itself (they go to its prevExit), so only the close icon closes.
        invoke(webView, "vip.setPageConfig", JSONObject().put("isInterceptBack", true))
        // Colours that do not parse ("blue-ish") must not fail the call: it still answers code 0.
        val title = JSONObject().put("isCloseIcon", true).put("backColor", "blue-ish").put("titleColor", "blue-ish")
            .put("rightIconID", "close").put("rightIconColor", "blue-ish")
        assertEquals(0, call(webView, "vip.setClientTitle", title).getInt("code"))
        // A second title event with only a next text and an unparsable menu colour is also
        // accepted.
        assertEquals(0, call(webView, "vip.setClientTitle", JSONObject().put("isCloseIcon", true).put("nextText", "Next").put("menuTextColor", "blue-ish")).getInt("code"))
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single().performClick()
        // Back presses are intercepted, so finishing here can only come from the close icon.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPageThatFailsToLoadKeepsItsErrorShownAfterItFinishes() {
        val activity = open(panel = false)
        val webView = pageOf(activity)
        val client = shadowOf(webView).webViewClient
        // The load is started first, as a real one would be, so the error belongs to this load.
        client.onPageStarted(webView, pageUrl, null)
        // mainFrame = true marks the failed request as the page itself rather than one of its
        // resources.
        client.onReceivedError(webView, AppTestSupport.webRequest(pageUrl, mainFrame = true), object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "host lookup"
        })
        // The finish arrives after the error; the error view must stay shown instead of being
        // hidden by it.
        client.onPageFinished(webView, pageUrl)
        val error = activity.findViewById<NetStatusErrorView>(R.id.error_loading_view)
        assertTrue(error.isShowing())
        // The view shows the module's load-error string.
        assertEquals(app.getString(R.string.ac_webview_error_load), error.text.toString())
    }

    @Test
    fun withIsPanelThePageShowsInThePanel() {
        val activity = open(panel = true)
        // In panel mode the page sits three levels down: a DialogFragment tagged
        // "AccountWebViewFragment", its AccountPanelDialogFragment, then the page fragment; each
        // single() asserts exactly one child at that level.
        val panel = activity.supportFragmentManager.findFragmentByTag("AccountWebViewFragment") as DialogFragment
        assertTrue(panel.dialog!!.isShowing)
        val content = panel.childFragmentManager.fragments.single() as AccountPanelDialogFragment
        val page = content.childFragmentManager.fragments.single() as AccountWebViewFragment
        val webView = page.getWebView(WebView::class.java)!!
        // The panel's page uses the AccountPanelWebView subclass.
        assertTrue(webView is AccountPanelWebView)
        assertEquals(pageUrl, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun startChainReportLogAndCloseChainHandTheUploaderOneChainWithThePagesNodes() {
        val uploaded = mutableListOf<String>()
        // The manager is set up before the page opens; the uploader records each log string and
        // answers success.
        LogReportManager.getInstance().init(LogReportConfig.Builder(app).setBusinessId("account-web").setDeviceId("device-7")
            .setLogReportUploader { logs, callback -> uploaded += logs; callback.onSuccess("ok") }.build())
        val webView = pageOf(open(panel = false))

        // startChain opens a chain whose first node is the "open" log.
        call(webView, "vip.startChain", JSONObject().put("log", JSONObject().put("eventId", "open")))
        // reportLog takes its nodes as a JSON array string and adds them in order after the start
        // node.
        val nodes = "[{\"eventId\":\"bind\",\"_result\":\"ok\"},{\"eventId\":\"done\"}]"
        assertEquals(0, call(webView, "vip.reportLog", JSONObject().put("log", nodes)).getInt("code"))
        // Closing with reportImmediately true hands the chain to the uploader at once, so exactly
        // one string is uploaded.
        call(webView, "vip.closeChain", JSONObject().put("reportImmediately", true))

        val chain = JSONObject(uploaded.single())
        assertEquals("account-web", chain.getString("businessId"))
        val list = chain.getJSONArray("list")
        // The chain lists the start node, then the reported nodes in their order.
        assertEquals(listOf("open", "bind", "done"), (0 until list.length()).map { list.getJSONObject(it).getString("eventId") })
        // Fields the page put on a node, such as _result, are kept as given.
        assertEquals("ok", list.getJSONObject(1).getString("_result"))
        // The module fills source "h5", the config's device id and a logSpanId on each node; the
        // third node carries "3".
        assertEquals(listOf("h5", "3", "device-7"), list.getJSONObject(2).run { listOf(getString("source"), getString("logSpanId"), getString("deviceId")) })
    }

    @Test
    fun makeToastShowsItsTextReportWebLogReachesTheAppsLogAndTheAppsInterceptorAnswersItsCalls() {
        val webView = pageOf(open(panel = false))
        // vip.appVersion is answered by the app's interceptor from open() with version 7.1, not by
        // the module.
        assertEquals("7.1", call(webView, "vip.appVersion", JSONObject()).getJSONObject("data").getString("version"))
        assertEquals(0, call(webView, "vip.makeToast", JSONObject().put("message", "Saved")).getInt("code"))
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())

        // The interceptor returns false for this method, so the module handles it itself.
        val log = JSONObject().put("log", "bind clicked").put("startMillis", 1000L).put("endMillis", 2500L)
        assertEquals(0, call(webView, "vip.reportWebLog", log).getInt("code"))
        // The callback gets the config's traceId "trace-7", the log, both timestamps and true for
        // the isH5 flag.
        assertEquals(listOf("trace-7|bind clicked|1000|2500|true"), webLogs)
    }

    @Test
    fun onceTheAllowedDomainsAreSetAPageOffThemIsRefusedItsCalls() {
        val webView = pageOf(open(panel = false))
        shadowOf(webView).webViewClient.onPageStarted(webView, pageUrl, null)
        try {
            // With only example.com allowed, the page's host is off the list and its call answers
            // code 1.
            WebViewManager.getInstance().setDomainWhiteList(listOf("example.com"))
            assertEquals(1, call(webView, "vip.makeToast", JSONObject().put("message", "Saved")).getInt("code"))
            // Allowing the page's host lets the same call through with code 0.
            WebViewManager.getInstance().setDomainWhiteList(listOf("127.0.0.1"))
            assertEquals(0, call(webView, "vip.makeToast", JSONObject().put("message", "Saved")).getInt("code"))
        } finally {
            // WebViewManager is a singleton, so the list is reset even when an assertion fails and
            // no later test sees it.
            WebViewManager.getInstance().setDomainWhiteList(emptyList())
        }
    }

    @Test
    fun aChainClosedWithoutForceWaitsInTheCacheAndAChainOverTheServersLimitIsTrimmedThere() {
        // An in-memory LogCache keyed by traceId that keeps insertion order; getAll returns the
        // live map, so the test reads what the manager left there.
        val cache = object : LogCache {
            val chains = LinkedHashMap<String, String>()
            override fun put(traceId: String, chainJson: String) { chains[traceId] = chainJson }
            override fun remove(traceId: String) { chains.remove(traceId) }
            override fun getAll(): Map<String, String> = chains
        }
        val uploads = mutableListOf<List<String>>()
        // Every upload is recorded and then answered with onExceedError, so DiscardFirstHalfPolicy
        // decides what stays cached.
        LogReportManager.getInstance().init(LogReportConfig.Builder(app).setBusinessId("account-web").setLogCache(cache)
            .setRejectHandler(DiscardFirstHalfPolicy())
            .setLogReportUploader { logs, callback -> uploads += logs; callback.onExceedError(429, "over the limit") }.build())
        val manager = LogReportManager.getInstance()
        // A node that carries only an event id.
        fun node(id: String) = Node().apply { eventId = id }

        manager.startChain(node("a"))
        // Closed without force, chain "a" is not uploaded; it waits in the cache, as the final
        // check shows.
        manager.closeChain(false)
        assertEquals(listOf<List<String>>(), uploads)
        manager.startChain(node("b"))
        // Chain "b" grows to four nodes: b, c, d, e.
        listOf("c", "d", "e").forEach { manager.addNode(node(it)) }
        // The forced close uploads one batch holding both chains, the cached "a" and the new one,
        // hence the batch size of 2.
        manager.closeChain(true)

        assertEquals(2, uploads.single().size)
        val kept = cache.chains.values.map { json -> JSONObject(json).getJSONArray("list").let { l -> (0 until l.length()).map { l.getJSONObject(it).getString("eventId") } } }
        // After the over-limit answer both chains stay cached, trimmed by the policy: four nodes
        // lose the first two, leaving d and e, while one node loses none, leaving a. A set is
        // compared because the cache order is not asserted.
        assertEquals(setOf(listOf("a"), listOf("d", "e")), kept.toSet())
    }

    private fun open(panel: Boolean): AccountWebViewActivity {
        // Each open() initialises the manager again; the interceptor claims only vip.appVersion
        // and answers it, while every other name returns false.
        WebViewManager.getInstance().init(AppConfig.Builder(app).setBusinessId("account-web")
            .setJsApiInterceptor { name, _, _, callback -> (name == "vip.appVersion").also { if (it) callback.success(JSONObject().put("version", "7.1")) } }
            .setWebLogCallback(IWebLogCallback { traceId, log, start, end, isH5 -> webLogs += "$traceId|$log|$start|$end|$isH5" })
            .build())
        // The traceId set here is the one that reaches IWebLogCallback.
        val config = WebViewConfig().apply { url = pageUrl; setIsPanel(panel); traceId = "trace-7" }
        WebViewManager.getInstance().openWebView(app, config, null, object : IWebViewCallback {
            override fun onSuccess(json: String?) { results += "ok:$json" }
            override fun onError(code: Int, msg: String?) { results += "error:$code" }
        })
        // openWebView starts the activity from the application; its intent is taken from the
        // shadow's queue and built here.
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(AccountWebViewActivity::class.java, intent).setup().get()
        // Idling runs work posted to the main thread, so the page fragment or the panel is in
        // place before the test looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun pageOf(activity: Activity) =
        ((activity as AccountWebViewActivity).supportFragmentManager.findFragmentById(R.id.fragment_container_view) as AccountWebViewFragment)
            .getWebView(WebView::class.java)!!

    /** What the page's script does: window.WebProBridge.invoke(method, params, id). */
    private fun invoke(webView: WebView, method: String, params: JSONObject) {
        (shadowOf(webView).getJavascriptInterface(WebProFragment.JS_INTERFACE_NAME) as WebProFragment.JsInterface)
            .invoke(method, params.toString(), "7")
        // Idling lets the call's work and its answer finish before the caller reads anything.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A JS call and its answer, WebProBridge.onComplete(id, answer). */
    private fun call(webView: WebView, method: String, params: JSONObject): JSONObject {
        invoke(webView, method, params)
        // The id is the fixed "7" that invoke sends, and only the last evaluated script is read,
        // so each answer must be read before the next call.
        val prefix = "javascript:WebProBridge.onComplete(\"7\", "
        return JSONObject(shadowOf(webView).lastEvaluatedJavascript.removePrefix(prefix).removeSuffix(")"))
    }
}
