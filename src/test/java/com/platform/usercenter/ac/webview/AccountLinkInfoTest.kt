/*
 * Drives the account link route end to end under Robolectric: an ARouter navigation yields the
 * intent that builds the link activity, whose own start-for-result intent builds the web activity,
 * whose fragment's WebView must have loaded the URL. The test then plays the page's JS call on the
 * shadow WebView and feeds the web activity's result code and intent back into the link activity
 * with receiveResult, after which it reads the shared LiveEventBus value. Each test starts from
 * restartUsercenter so earlier routes and bus values don't carry over.
 */
package com.platform.usercenter.ac.webview

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.webpro.core.WebProFragment
import com.platform.usercenter.ac.webview.data.DefaultResultData
import com.platform.usercenter.ac.webview.ui.AcWebViewWebExtFragment
import com.platform.usercenter.ac.webview.ui.AccountLinkInfoActivity
import com.platform.usercenter.ac.webview.ui.AccountWebExtActivity
import com.platform.usercenter.liveeventbus.LiveEventBus
import com.telmemex.cpe.AppTestSupport
import com.telmemex.cpe.utils.MyConfiguration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The account link page from its route: the link activity opens the account web activity for the
 * URL, the page's JS finish hands its result back, and a start without the URL closes at once.
 */
@RunWith(RobolectricTestRunner::class)
class AccountLinkInfoTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The configured account base plus the settings path; both the route extra and the WebView's
     * last loaded URL must equal this exact string.
     */
    private val pageUrl = MyConfiguration.get("accountBaseUrl") + "open/h5/account/settings"

    @Before
    fun setUp() = AppTestSupport.restartUsercenter()

    @Test
    fun theLinkOpensThePageAndItsJsFinishComesBackToTheCaller() {
        // Navigating with the application context only records the start on the application's
        // shadow, so nextStartedActivity hands back the route's intent to build the activity from.
        ARouter.getInstance().build("/account_webview/account_link_info").withString("extra_key_param", pageUrl).navigation(app)
        val route = shadowOf(app).nextStartedActivity
        assertEquals(AccountLinkInfoActivity::class.java.name, route.component!!.className)
        val link = Robolectric.buildActivity(AccountLinkInfoActivity::class.java, route).setup().get()

        val pageIntent = shadowOf(link).nextStartedActivityForResult.intent
        assertEquals(AccountWebExtActivity::class.java.name, pageIntent.component!!.className)
        val web = Robolectric.buildActivity(AccountWebExtActivity::class.java, pageIntent).setup().get()
        val page = web.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as AcWebViewWebExtFragment
        assertEquals(pageUrl, shadowOf(page.mWebView).lastLoadedUrl)

        (shadowOf(page.mWebView).getJavascriptInterface(WebProFragment.JS_INTERFACE_NAME) as WebProFragment.JsInterface)
            .invoke("vip.finish", """{"bound":"yes"}""", "1")
        // Idling the main looper runs the work the bridge call posted; without it the web activity
        // would not yet be finishing.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(web.isFinishing)
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(web).resultCode)

        // receiveResult delivers the web activity's result as onActivityResult would, paired with
        // the same intent that was started for result.
        shadowOf(link).receiveResult(pageIntent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // The page's params object comes through the bus as resultData, so its bound field reads
        // back as yes; the !! fails the test if nothing was posted.
        val result = LiveEventBus.get(DefaultResultData::class.java).value!!
        assertEquals("done", result.message)
        assertEquals("yes", JSONObject(result.resultData!!).getString("bound"))
        assertTrue(link.isFinishing)
    }

    @Test
    fun withoutTheUrlTheLinkActivityFinishes() {
        // An intent with no extra_key_param, so the link activity has no URL to open.
        val intent = Intent(app, AccountLinkInfoActivity::class.java)
        assertTrue(Robolectric.buildActivity(AccountLinkInfoActivity::class.java, intent).setup().get().isFinishing)
    }
}
