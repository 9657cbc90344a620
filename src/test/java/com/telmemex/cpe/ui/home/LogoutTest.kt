/*
 * Tests logging out from AccountActivity after setUp has accepted the agreement and signed in
 * through WelcomeActivity. setUp keeps the stored Authorization value so the test can later ask
 * the cloud directly whether it is still valid, through deviceListCode. A successful logout clears
 * the stored value, makes the cloud reject the token, ends the account SDK's sign-in and opens the
 * welcome screen. A logout the cloud refuses leaves all four as they were.
 */
package com.telmemex.cpe.ui.home

import android.view.View
import android.widget.TextView
import com.platform.usercenter.account.ams.AcAccountManager
import com.platform.usercenter.account.sdk.open.web.AcOpenWebViewActivity
import com.tencent.mmkv.MMKV
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.AppTestSupport
import com.telmemex.cpe.AppTestSupport.nextStarted
import com.telmemex.cpe.AppTestSupport.signInOnPage
import com.telmemex.cpe.AppTestSupport.waitUntil
import com.telmemex.cpe.ui.other.WelcomeActivity
import com.telmemex.cpe.utils.MyConfiguration
import cpecloud.CpeCloudServer
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** "Log out" on the account screen, after the user accepted the agreement and logged in. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks AcAccountManager for the client of the app's appId.
     */
    private val client get() = AcAccountManager.getClient(MyConfiguration.appId)
    /**
     * Holds the full stored value, "bearer " prefix included, which deviceListCode sends as it is.
     */
    private lateinit var token: String

    @Before
    fun setUp() {
        AppTestSupport.startServers()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvRightDeal).performClick()
        welcome.findViewById<View>(R.id.rlSearchWelcome).performClick()
        signInOnPage(nextStarted(), "alice")
        // Consumes the HomeActivity intent, so the next nextStarted() in a test sees the one that
        // logout starts.
        nextStarted()
        token = MMKV.defaultMMKV().decodeString("Authorization", "")!!
        // The account SDK must hold a sign-in before any test logs out.
        assertTrue(client.isTokenExist)
    }

    @After
    fun tearDown() = AppTestSupport.stopServers()

    private fun logOut(): AccountActivity {
        val screen = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        screen.findViewById<TextView>(com.telmemex.cpe.R.id.tvLogoutAccount).performClick()
        return screen
    }

    /** The cloud's answer code to the device list asked with that Authorization value. */
    private fun deviceListCode(authorization: String): Int {
        // The value is sent as given; no "bearer " prefix is added here. The reply's "code" field
        // is returned.
        val request = Request.Builder().url(MyConfiguration.baseUrl + "user/device-list").header("Authorization", authorization)
            .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build()
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body()!!.string()).getInt("code") }
    }

    @Test
    fun logoutEndsTheSessionAndOpensTheLoginPage() {
        val screen = logOut()
        val page = nextStarted()
        assertEquals(WelcomeActivity::class.java.name, page.component!!.className)
        // The welcome screen is opened with "loginType" as "params".
        assertEquals("loginType", page.getStringExtra("params"))
        assertTrue(screen.isFinishing)
        assertEquals("", MMKV.defaultMMKV().decodeString("Authorization", ""))
        // The old token must now be rejected by the cloud.
        assertEquals(CpeCloudServer.TOKEN_INVALID, deviceListCode(token))
        // The SDK's sign-out ends asynchronously, so the test polls for it.
        waitUntil("the account SDK's sign-out") { !client.isTokenExist }

        // Logging in again goes through the login page.
        client.login(app, true) { }
        // With no sign-in left, a new login must open the SDK's web sign-in page.
        assertEquals(AcOpenWebViewActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aRefusedLogoutKeepsTheSession() {
        CpeCloudServer.failNext("sys/logout", 1, "try later")
        val screen = logOut()
        // Waits until the cloud has received the logout request, then idles the looper so the
        // refusal is handled before the checks.
        waitUntil("the refusal") { CpeCloudServer.lastRequest("sys/logout") != null }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(screen.isFinishing)
        assertEquals(token, MMKV.defaultMMKV().decodeString("Authorization", ""))
        assertTrue(client.isTokenExist)
        // The kept token must still be accepted by the cloud.
        assertEquals(CpeCloudServer.OK, deviceListCode(token))
    }
}
