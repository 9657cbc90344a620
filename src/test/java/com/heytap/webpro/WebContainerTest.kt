/*
 * Robolectric tests that open the web container the way a route does and then act as the page.
 * open() sends a RouterData through ActivityRouteHandler and builds the started ViewCacheFragment
 * activity from the captured intent. It returns that activity with its top fragment's WebView, so
 * every container test calls open() first. Tests then either call the shadow WebViewClient
 * directly or use call(). call() invokes the JS interface registered under
 * WebProFragment.JS_INTERFACE_NAME, idles the main looper and parses the answer out of the last
 * evaluated script. The last test checks the FileProvider mapping and AppContexts without opening
 * a page.
 */
package com.heytap.webpro

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import androidx.core.content.FileProvider
import app.web.router.RouterData
import app.web.router.ViewCacheFragment
import com.heytap.webpro.core.WebProFragment
import common.AppContexts
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import web.bridge.ActivityRouteHandler
import java.io.File

/**
 * The web container as a route opens it: ActivityRouteHandler starts the container activity with
 * the web extras, its root WebProFragment loads the page, and the page's JS calls reach the
 * registered executors through the container's bridge (the test plays the page's script).
 */
@RunWith(RobolectricTestRunner::class)
class WebContainerTest {
    /**
     * A getter, so each use reads the application Robolectric has set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Only compared with what the WebView reports having loaded.
     */
    private val pageUri = Uri.parse("http://127.0.0.1:18081/web/page.html")

    @Test
    fun routeOpensTheContainerAndItsRootFragmentLoadsTheUri() {
        // open() already asserts the launch and the started component, so this test only checks
        // what the built activity holds.
        val (activity, webView) = open()
        assertTrue(activity.router.getTopFragment() is WebProFragment)
        // lastLoadedUrl records the shadow's most recent loadUrl, so this shows the root fragment
        // loaded the route's URI.
        assertEquals(pageUri.toString(), shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aDeepLinkLeavesThePageAndAWebLinkStays() {
        val webView = open().second
        val client = shadowOf(webView).webViewClient
        // True means the client consumed the URL: a non-web scheme is handed to an ACTION_VIEW
        // activity instead of loading in the page.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"))
        // nextStartedActivity takes the oldest queued intent; open() already took the container's,
        // so this is the one the client started.
        val deepLink = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, deepLink.action)
        assertEquals("tel:10086", deepLink.dataString)
        // An https URL returns false, so the WebView keeps loading it itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://127.0.0.1/next"))
    }

    @Test
    fun jsCallsReachTheRegisteredExecutorsAndUnknownOnesGetTheBridgesError() {
        val webView = open().second
        // The answer is the object passed to WebProBridge.onComplete: code 0 on success, with the
        // copied text echoed in data.content.
        val answer = call(webView, "vip.copyCode", """{"code":"482916"}""")
        assertEquals(0, answer.getInt("code"))
        assertEquals("482916", answer.getJSONObject("data").getString("content"))
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Reading the clipboard back shows the executor wrote the primary clip, not just that it
        // answered.
        assertEquals("482916", clipboard.primaryClip!!.getItemAt(0).text.toString())

        assertEquals(0, call(webView, "common.toast", """{"message":"saved"}""").getInt("code"))
        assertEquals("saved", ShadowToast.getTextOfLatestToast())

        // A method with no registered executor is still answered, with code 3 and this message
        // from the bridge.
        val unknown = call(webView, "vip.noSuchMethod", "{}")
        assertEquals(3, unknown.getInt("code"))
        assertEquals("unsupported method", unknown.getString("msg"))
    }

    @Test
    fun commonOpenOpensAWebUrlInTheContainerADeepLinkInItsActivityAndRefusesNoUrl() {
        val webView = open().second
        // A web URL opens another container activity, carrying the URI in the "$webext_uri" extra.
        assertEquals(0, call(webView, "common.open", """{"url":"https://127.0.0.1:18081/web/next.html"}""").getInt("code"))
        val page = shadowOf(app).nextStartedActivity
        assertEquals(ViewCacheFragment::class.java.name, page.component!!.className)
        assertEquals(Uri.parse("https://127.0.0.1:18081/web/next.html"), page.getParcelableExtra<Uri>("\$webext_uri"))

        // A non-web scheme goes out as an ACTION_VIEW intent with the URL as its data.
        assertEquals(0, call(webView, "common.open", """{"url":"market://details?id=com.example.cloud"}""").getInt("code"))
        val deepLink = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, deepLink.action)
        assertEquals("market://details?id=com.example.cloud", deepLink.dataString)

        // With no url the call answers code 2 and starts nothing, so the started-activity queue is
        // empty.
        val refused = call(webView, "common.open", "{}")
        assertEquals(2, refused.getInt("code"))
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun fileProviderServesAnAppFileUnderItsContentUri() {
        val file = File(app.filesDir, "shared.txt").apply { writeText("hello from the app") }
        // getUriForFile looks up the provider registered under this authority and maps filesDir to
        // the files/ segment, as the expected URI shows.
        val uri = FileProvider.getUriForFile(app, "com.telmemex.cn.cpe.webpro.fileprovider", file)
        assertEquals("content://com.telmemex.cn.cpe.webpro.fileprovider/files/shared.txt", uri.toString())
        assertEquals("hello from the app", app.contentResolver.openInputStream(uri)!!.use { it.reader().readText() })
        // AppContexts hands out the Robolectric application as the app's context.
        assertEquals(app, AppContexts.getContext())
    }

    private fun open(): Pair<ViewCacheFragment, WebView> {
        // The new-task flag is needed because launch() is given the application, not an activity,
        // as the context to start from.
        val router = RouterData(pageUri, WebProFragment::class.java, ViewCacheFragment::class.java, Bundle(), Intent.FLAG_ACTIVITY_NEW_TASK)
        assertTrue(ActivityRouteHandler().launch(app, router))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ViewCacheFragment::class.java.name, intent.component!!.className)
        // setup() runs create, start and resume, so the root fragment has its WebView by the time
        // get() returns.
        val activity = Robolectric.buildActivity(ViewCacheFragment::class.java, intent).setup().get()
        // Nothing else was pushed, so the top fragment is the root one the route created.
        return activity to activity.router.getTopFragment()!!.getWebView(WebView::class.java)!!
    }

    /** What the page's script does: window.WebProBridge.invoke(method, params, id); returns the answer. */
    private fun call(webView: WebView, method: String, params: String): JSONObject {
        // The id only has to match the answer's prefix; a repeated method reuses its id, which is
        // harmless because each answer is read before the next call.
        val id = method.hashCode().toString()
        (shadowOf(webView).getJavascriptInterface(WebProFragment.JS_INTERFACE_NAME) as WebProFragment.JsInterface).invoke(method, params, id)
        // Idling runs whatever the call posted to the main thread, so the answer has been
        // evaluated before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val prefix = "javascript:WebProBridge.onComplete(\"$id\", "
        val script = shadowOf(webView).lastEvaluatedJavascript
        // The evaluated script is the failure message, so a mismatch shows what was actually sent.
        assertTrue(script, script.startsWith(prefix))
        // Stripping the prefix and the closing parenthesis leaves the JSON, e.g.
        // javascript:WebProBridge.onComplete("123", {"code":0}) leaves {"code":0}.
        return JSONObject(script.removePrefix(prefix).removeSuffix(")"))
    }
}
