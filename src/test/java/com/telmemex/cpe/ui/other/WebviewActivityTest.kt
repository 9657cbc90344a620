package com.telmemex.cpe.ui.other

import android.content.Intent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.reactnative.ReactEventEmitter
import com.facebook.react.bridge.ReactContext
import com.platform.usercenter.account.ams.AcAccountManager
import com.platform.usercenter.account.ams.AcOpenAccountConfig
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.AppTestSupport
import com.telmemex.cpe.utils.MyConfiguration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * The WebView screen and its JavaScript bridge, in the app as it starts (MyApplication). No
 * JavaScript runs here: the test plays the page, handing the chrome client the prompt message the
 * page's script sends and reading the bridge's answer from the URL loaded into the WebView.
 */
@RunWith(RobolectricTestRunner::class)
class WebviewActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val pageUrl get() = MyConfiguration.get("privacyUrl")
    @After
    fun tearDown() {
        AppTestSupport.stopServers()
        ReactEventEmitter.reactContext = null
    }

    @Test
    fun showsTheUrlItWasGiven() {
        assertEquals(pageUrl, shadowOf(open().second).lastLoadedUrl)
    }

    @Test
    fun getTokenAfterLoginAnswersTheAccountsToken() {
        startAccountSdk()
        val token = loginOnPage("alice")
        val webView = open().second
        prompt(webView, "rainbow://JSCommondMethod:7/getToken?{}")
        val answer = answerOf(webView, 7)
        assertEquals(0, answer.getInt("code"))
        assertEquals(token, answer.getJSONObject("data").getString("token"))
    }

    @Test
    fun getTokenWithNoLoginAnswersTheFailure() {
        startAccountSdk()
        val webView = open().second
        prompt(webView, "rainbow://JSCommondMethod:7/getToken?{}")
        // The no-login path: the missing token throws, is logged, and the page hears a failure.
        AppTestSupport.waitUntil("the page") { ShadowLog.getLogsForTag("JSCommondMethod").any { it.msg.startsWith("getToken error") } }
        assertEquals(1, answerOf(webView, 7).getInt("code"))
    }

    @Test
    fun showToastToastsTheJson() {
        val webView = open().second
        prompt(webView, """rainbow://JSCommondMethod:8/showToast?{"msg":"saved"}""")
        assertEquals("""{"msg":"saved"}""", ShadowToast.getTextOfLatestToast())
        assertEquals(0, answerOf(webView, 8).getInt("code"))
    }

    @Test
    fun loadErrorSendsNoNetworkAndFinishes() {
        val reactContext = ReactContext(app)
        ReactEventEmitter.reactContext = reactContext
        val (activity, webView) = open()
        // A failed image of the page leaves the page up; a failed page closes it.
        shadowOf(webView).webViewClient.onReceivedError(webView, AppTestSupport.webRequest("$pageUrl/logo.png", mainFrame = false), null as WebResourceError?)
        assertFalse(activity.isFinishing)
        shadowOf(webView).webViewClient.onReceivedError(webView, null as WebResourceRequest?, null as WebResourceError?)
        assertTrue(activity.isFinishing)
        assertEquals(listOf("NoNetwork"), reactContext.emittedEvents.map { it.name })
    }

    private fun open(): Pair<WebviewActivity, WebView> {
        val intent = Intent(app, WebviewActivity::class.java).putExtra("params", pageUrl)
        val activity = Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().get()
        return activity to activity.findViewById(R.id.webview)
    }

    /** What the page's script does to call the bridge: prompt() with the call's message. */
    private fun prompt(webView: WebView, message: String) {
        shadowOf(webView).webChromeClient.onJsPrompt(webView, pageUrl, message, "", null)
    }

    /** The answer the bridge loaded into the page for this port. */
    private fun answerOf(webView: WebView, port: Int): JSONObject {
        val prefix = "javascript:RainbowBridge.onComplete($port, "
        AppTestSupport.waitUntil("the page") { shadowOf(webView).lastLoadedUrl.startsWith(prefix) }
        return JSONObject(shadowOf(webView).lastLoadedUrl.removePrefix(prefix).removeSuffix(");"))
    }

    /** The account SDK as MyApplication starts it once the agreement is accepted. */
    private fun startAccountSdk() {
        AppTestSupport.startServers()
        AcAccountManager.init(app, AcOpenAccountConfig.Builder().setAppId(MyConfiguration.appId)
            .setAppKey(MyConfiguration.appKey).setBrand(MyConfiguration.appBrand)
            .setCountry(MyConfiguration.appCountry).setTimeout(30000L).create())
    }

    /** The account SDK's login; the test signs in on its login page as the page's script would. */
    private fun loginOnPage(accountName: String): String {
        val answer = CompletableFuture<AcApiResponse<AcAccountToken>>()
        AcAccountManager.getClient(MyConfiguration.appId).login(app, true) { answer.complete(it) }
        AppTestSupport.signInOnPage(AppTestSupport.nextStarted(), accountName)
        return answer.get(10, TimeUnit.SECONDS).data.accessToken
    }
}
