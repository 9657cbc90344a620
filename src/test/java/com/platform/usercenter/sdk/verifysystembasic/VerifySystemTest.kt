/*
 * Runs the verify flows end to end under Robolectric against the local account server. Each test
 * registers a verify business on the server, starts a verification through AccountVerifyAgent or
 * VerifyAgent with the shared handler, and builds the activity that call started. It then plays
 * what the page's script would do: it posts to the server over OkHttp for tickets and captcha
 * answers, and calls the page's JavaScript bridges. Results reach the test only through the
 * handler, which parses each verify-result JSON into the results list that the assertions read.
 * setUp restarts the usercenter and starts the servers before each test, and tearDown stops them.
 */
package com.platform.usercenter.sdk.verifysystembasic

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.heytap.webpro.core.WebProFragment
import com.platform.usercenter.account.ams.AcAccountManager
import com.platform.usercenter.account.ams.AcOpenAccountConfig
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse
import com.platform.usercenter.sdk.captcha.CaptchaDialogActivity
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.opensdk.AccountVerifyAgent
import com.platform.usercenter.sdk.verifysystembasic.opensdk.VerifyAgent
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageAuthActivity
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySysCheckEnvFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySystemBasicMainActivity
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysBasicWebExtFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysWebExtActivity
import com.telmemex.cpe.AppTestSupport
import com.telmemex.cpe.R
import com.telmemex.cpe.base.MyApplication
import com.telmemex.cpe.utils.MyConfiguration
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * The verify system as a business calls it (AccountVerifyAgent / VerifyAgent), against the
 * account server's verify endpoints; the pages' scripts are played by the test.
 */
@RunWith(RobolectricTestRunner::class)
class VerifySystemTest {
    /**
     * A getter rather than a stored value, so each use reads the application Robolectric created
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Paths such as verify/ticket are appended to this value directly, so the page URL checks
     * compare against base plus verify/page.
     */
    private val base get() = MyConfiguration.get("accountBaseUrl")
    /**
     * Holds verify results in arrival order. The assertions use single(), so a test that receives
     * zero results or two results fails.
     */
    private val results = mutableListOf<JSONObject>()
    /**
     * Every verify start in this class is passed this handler. Its callback runs only when the
     * main looper is idled or waited on, and the !! fails the test if a message carries no result
     * string. Returning true marks the message as handled.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        results.add(JSONObject(it.data.getString("KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT")!!))
        true
    }

    @Before
    fun setUp() {
        AppTestSupport.restartUsercenter()
        AppTestSupport.startServers()
        // Gives the account server the sign key from the same configuration the app reads.
        AppTestSupport.accountServer().setVerifySignKey(MyConfiguration.get("verifySignKey"))
    }

    @After
    fun tearDown() = AppTestSupport.stopServers()

    @Test
    fun signedInUserIsVerifiedOnThePageAndTheCallerGetsTheTicket() {
        // The final false registers the business without a captcha. The captcha test passes true
        // for the same business.
        AppTestSupport.accountServer().addVerifyBusiness("biz-app", "reset-pd", "bizk", "bizs", false)
        // signIn returns the secondary token of a fresh server sign-in, and that token becomes the
        // business's user token.
        val main = startVerify(signIn("alice")).get()
        val check = main.supportFragmentManager.findFragmentByTag(VerifySysCheckEnvFragment.TAG) as DialogFragment
        assertTrue(check.dialog!!.isShowing)

        val safe = app.getString(R.string.verify_sys_check_env_safe_str)
        // Waits until the tip text equals the safe string. The text is polled because it changes
        // only after the server has answered the environment check.
        AppTestSupport.waitUntil("the server's answer on the check screen") {
            check.view?.findViewById<TextView>(R.id.verify_sys_tv_tip)?.text?.toString() == safe
        }

        // Only after the check does the main screen start the web page for a result, and
        // nextForResult polls for that start.
        val pageIntent = nextForResult(main, VerifySysWebExtActivity::class.java)
        val url = pageIntent.getStringExtra(VerifySysWebExtActivity.KEY_WEB_URL)!!
        assertTrue(url, url.startsWith(base + "verify/page?processToken="))

        // The page activity is built from the very intent that was captured, so its fragment reads
        // the URL from the KEY_WEB_URL extra.
        val web = Robolectric.buildActivity(VerifySysWebExtActivity::class.java, pageIntent).setup().get()
        val page = web.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as VerifySysBasicWebExtFragment
        assertEquals(url, shadowOf(page.mWebView).lastLoadedUrl)
        // The process token is read from the page URL's query, as the page's script would read it,
        // and is exchanged at the server for a ticket.
        val ticket = issueTicket(Uri.parse(url).getQueryParameter("processToken")!!)
        finishPage(page.mWebView, ticket)
        // Robolectric does not pass results between activities on its own, so the web activity's
        // result is handed to the main activity here. The idle that follows delivers the handler
        // message.
        shadowOf(main).receiveResult(pageIntent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()

        // Expected: one success result whose ticket equals the one the server issued, and the main
        // screen finishing after it reports.
        assertEquals("VERIFY_RESULT_CODE_SUCCESS", results.single().getString("code"))
        assertEquals(ticket, results.single().getString("ticket"))
        assertTrue(main.isFinishing)
    }

    @Test
    fun tokenTheServerDoesNotKnowHandsTheCallerTheFailure() {
        AppTestSupport.accountServer().addVerifyBusiness("biz-app", "reset-pd", "bizk", "bizs", false)
        // The server never issued this token, so no check screen is played. The flow ends by
        // itself, and the server's message reaches the caller as msg.
        val main = startVerify("token-of-no-sign-in").get()
        AppTestSupport.waitUntil("the verify result") { results.isNotEmpty() }
        assertEquals("VERIFY_RESULT_CODE_FAILED", results.single().getString("code"))
        assertEquals("token not exist", results.single().getString("msg"))
        assertTrue(main.isFinishing)
    }

    @Test
    fun captchaTheServerAsksForOpensTheCaptchaPageAndItsAnswerLetsTheVerificationGoOn() {
        // Passing true makes the business ask for a captcha, so CaptchaDialogActivity starts
        // before any page.
        AppTestSupport.accountServer().addVerifyBusiness("biz-app", "reset-pd", "bizk", "bizs", true)
        // The controller is kept rather than its activity, so the main screen can be paused and
        // resumed later.
        val main = startVerify(signIn("bob"))

        val captchaIntent = AppTestSupport.nextStarted()
        assertEquals(CaptchaDialogActivity::class.java.name, captchaIntent.component!!.className)
        val captcha = Robolectric.buildActivity(CaptchaDialogActivity::class.java, captchaIntent).setup().get()
        // The first child of the captcha activity's content root is its WebView. The HTML loaded
        // into it holds both the code and the captcha id.
        val webView = captcha.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        // The page's script: the user types the code it shows, the server checks it, the page hands on its answer.
        val html = shadowOf(webView).lastLoadDataWithBaseURL.data
        // Both patterns must match the loaded HTML, or the !! fails the test.
        val code = Regex("<b id='code'>(\\d+)</b>").find(html)!!.groupValues[1]
        val captchaId = Regex("captchaId:'(\\w+)'").find(html)!!.groupValues[1]
        // The server checks the typed code and answers with the captchaCode that the bridge hands
        // on.
        val answer = post("verify/captcha/check", JSONObject().put("captchaId", captchaId).put("answer", code))
            .getJSONObject("data").getString("captchaCode")
        (shadowOf(webView).getJavascriptInterface(CaptchaDialogActivity.BRIDGE_NAME) as CaptchaDialogActivity.Bridge)
            .onCaptchaResult(answer)
        // Idling runs the bridge's result on the main thread, which finishes the captcha activity.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(captcha.isFinishing)
        // Pausing and resuming brings the main screen back to the front, as after the captcha
        // closes. The verification then goes on to start the web page.
        main.pause().resume()

        val url = nextForResult(main.get(), VerifySysWebExtActivity::class.java).getStringExtra(VerifySysWebExtActivity.KEY_WEB_URL)!!
        assertTrue(url, url.startsWith(base + "verify/page?processToken="))
        // No result has reached the caller yet, because the flow is still waiting on the page.
        assertTrue(results.isEmpty())
    }

    @Test
    fun teenageVerifyOpensTheBusinessPageOfTheServerAndReturnsItsTicket() {
        // Teenage verify relies on the account SDK's own sign-in rather than on the server token
        // that signIn returns.
        val token = loginOnPage("carol")
        VerifyAgent.startTeenageVerifyForResult(app, "com.example.game", "login", handler)
        val activity = Robolectric.buildActivity(TeenageAuthActivity::class.java, AppTestSupport.nextStarted()).setup().get()
        var page: TeenageFragment? = null
        // The TeenageFragment sits two child fragment managers below the bottom_sheet dialog. The
        // lookup is repeated until its WebView exists and has loaded a URL.
        AppTestSupport.waitUntil("the teenage page") {
            page = (activity.supportFragmentManager.findFragmentByTag("bottom_sheet") as? DialogFragment)
                ?.childFragmentManager?.fragments?.firstOrNull()?.childFragmentManager?.fragments
                ?.firstOrNull() as? TeenageFragment
            page?.mWebView != null && shadowOf(page!!.mWebView).lastLoadedUrl != null
        }
        val url = Uri.parse(shadowOf(page!!.mWebView).lastLoadedUrl)
        // With the query cleared, the URL must be exactly base plus verify/teenage. The package
        // and scene passed at the start come back as appPkg and appScene.
        assertEquals(base + "verify/teenage", url.buildUpon().clearQuery().build().toString())
        assertEquals("com.example.game", url.getQueryParameter("appPkg"))
        assertEquals("login", url.getQueryParameter("appScene"))
        assertTrue(token.isNotEmpty())

        val ticket = issueTicket(url.getQueryParameter("processToken")!!)
        // No result is handed between activities in this test. Finishing the page is enough for
        // the handler to get exactly one success result.
        finishPage(page!!.mWebView, ticket)
        assertEquals("VERIFY_RESULT_CODE_SUCCESS", results.single().getString("code"))
        assertEquals(ticket, results.single().getString("ticket"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun teenageVerifyWithoutASignedInAccountFailsAtOnce() {
        // No loginOnPage runs before this start, so no account token exists and the activity
        // reports noToken without opening a page.
        VerifyAgent.startTeenageVerifyForResult(app, "com.example.game", "login", handler)
        val activity = Robolectric.buildActivity(TeenageAuthActivity::class.java, AppTestSupport.nextStarted()).setup().get()
        // Idling delivers the failure message to the handler.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("VERIFY_RESULT_CODE_FAILED", results.single().getString("code"))
        assertEquals("noToken", results.single().getString("msg"))
        assertTrue(activity.isFinishing)
    }

    /** The account SDK's login, as the app starts it; the test signs in on its page as the page's script would. */
    private fun loginOnPage(accountName: String): String {
        // The SDK is initialised with the app's id, key, brand, country and a 30-second timeout
        // before its client is asked for.
        AcAccountManager.init(app, AcOpenAccountConfig.Builder().setAppId(MyConfiguration.appId)
            .setAppKey(MyConfiguration.appKey).setBrand(MyConfiguration.appBrand)
            .setCountry(MyConfiguration.appCountry).setTimeout(30000L).create())
        MyApplication.initMspAccountSdk(app)
        // The login callback completes this future, and get waits at most ten seconds for it.
        val answer = CompletableFuture<AcApiResponse<AcAccountToken>>()
        AcAccountManager.getClient(MyConfiguration.appId).login(app, true) { answer.complete(it) }
        // The login starts an activity, and signing in on that page is what completes the
        // callback.
        AppTestSupport.signInOnPage(AppTestSupport.nextStarted(), accountName)
        return answer.get(10, TimeUnit.SECONDS).data.accessToken
    }

    /** Signs the account in on the account server: the usercenter token of the sign-in. */
    private fun signIn(name: String): String = post("open/h5/login",
        JSONObject().put("accountName", name).put("deviceId", "device-1").put("country", "CN"))
        .getJSONObject("data").getString("secondaryToken")

    /** Asks for the verification of the business's user, as the business does, and shows the verify screen. */
    private fun startVerify(userToken: String): ActivityController<VerifySystemBasicMainActivity> {
        // The app id, business id, bizk and bizs must match each test's addVerifyBusiness call.
        // The requestCode is passed as the string 7.
        val config = VerifyBusinessParamConfig.Builder().appId("biz-app").businessId("reset-pd").bizk("bizk")
            .bizs("bizs").addUserToken(userToken).requestCode("7").create()
        AccountVerifyAgent.startOperateVerify(app, config, handler)
        // setup() runs create, start and resume, so the activity's first screen is already showing
        // when the controller is returned.
        return Robolectric.buildActivity(VerifySystemBasicMainActivity::class.java, AppTestSupport.nextStarted()).setup()
    }

    /** The next activity the screen started for a result, of that class. */
    private fun nextForResult(activity: FragmentActivity, type: Class<*>): Intent {
        // Each read of nextStartedActivityForResult removes the head of the shadow's queue. An
        // intent of another class taken while waiting is therefore dropped.
        var next: Intent? = null
        AppTestSupport.waitUntil("a ${type.simpleName}") {
            next = shadowOf(activity).nextStartedActivityForResult?.intent
            next != null && next!!.component?.className == type.name
        }
        return next!!
    }

    /** What the verification page's script does: the server issues the ticket of the process. */
    private fun issueTicket(processToken: String): String =
        post("verify/ticket", JSONObject().put("processToken", processToken)).getJSONObject("data").getString("ticket")

    /**
     * Calls the page's JS bridge with vip.finish and a data object that holds the ticket, then
     * idles so the page's handling and the result message run before returning.
     */
    private fun finishPage(webView: WebView, ticket: String) {
        (shadowOf(webView).getJavascriptInterface(WebProFragment.JS_INTERFACE_NAME) as WebProFragment.JsInterface)
            .invoke("vip.finish", JSONObject().put("data", JSONObject().put("ticket", ticket)).toString(), "1")
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Makes a synchronous JSON POST. use() closes the response, and the whole body is parsed as
     * JSON, so a body that is not JSON throws and fails the test.
     */
    private fun post(path: String, body: JSONObject): JSONObject {
        val request = Request.Builder().url(base + path)
            .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body()!!.string()) }
    }
}
