/*
 * Robolectric tests that start a local AccountServer and then start the account open SDK and the
 * MSP AccountSdk with one app id and key. They check the callback answers of isLogin and
 * reqReSignIn, once after a login played on the SDK's page and once with no login.
 */
package com.heytap.msp.sdk

import com.telmemex.cpe.AppTestSupport
import accountserver.AccountServer
import android.app.Application
import android.os.Looper
import com.heytap.msp.bean.BizResponse
import com.heytap.msp.sdk.account.AccountConfig
import com.heytap.msp.sdk.account.AccountExtension
import com.heytap.msp.sdk.base.callback.Callback
import com.platform.usercenter.account.ams.AcAccountManager
import com.platform.usercenter.account.ams.AcOpenAccountConfig
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse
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
import org.robolectric.annotation.Config
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * The MSP re-login check (ConnectViewModel's isLogin / reqReSignIn) answers from the account that
 * the account open SDK signed in, against the sign-in server stand-in on accountBaseUrl's port.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSdkTest {

    private lateinit var app: Application
    private lateinit var server: AccountServer

    @Before
    fun setUp() {
        AppTestSupport.resetAccountSdk()
        app = RuntimeEnvironment.getApplication()
        // The map pairs APP_ID with APP_KEY, the same pair that both SDKs are initialised with
        // below.
        server = AccountServer.start(18081, mapOf(APP_ID to APP_KEY))
        // As the app starts them: the account open SDK, then the MSP SDK over it.
        AcAccountManager.init(app, AcOpenAccountConfig.Builder().setAppId(APP_ID).setAppKey(APP_KEY)
            .setBrand("telmemex").setCountry("CN").setTimeout(30000L).create())
        // The extension carries the same app id, key and brand that were given to the open SDK
        // above.
        AccountSdk.init(app, AccountConfig.AccountConfigBuilder().setCountry("CN")
            .apply { extension = AccountExtension(APP_ID, APP_KEY, "telmemex") }.build())
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun reSignInAfterLoginGivesTheAccountsToken() {
        loginOnPage("alice")
        assertEquals(true, answer<Boolean> { AccountSdk.isLogin(it) }.response)

        val reSignIn = answer { AccountSdk.reqReSignIn(it) }
        assertEquals(0, reSignIn.code)
        assertEquals("alice", reSignIn.response.username)
        // The re-sign-in token must equal the H5 token that the account client holds, read back
        // through storedToken.
        assertEquals(storedToken().data.accessToken, reSignIn.response.authToken)
    }

    @Test
    fun notLoggedIn() {
        // With no login, the check still answers code 0, with false as the response.
        val isLogin = answer<Boolean> { AccountSdk.isLogin(it) }
        assertEquals(0, isLogin.code)
        assertFalse(isLogin.response)
    }

    /** Waits for an answer; the SDK posts it to the main thread. */
    private fun <T> answer(call: (Callback<BizResponse<T>>) -> Unit): BizResponse<T> {
        var got: BizResponse<T>? = null
        call(Callback { got = it })
        // Up to 400 rounds of idling the main looper and then sleeping 25 ms gives about 10
        // seconds; the non-local return leaves as soon as the callback has set got.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            got?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no answer")
    }

    private fun storedToken(): AcApiResponse<AcAccountToken> {
        val token = CompletableFuture<AcApiResponse<AcAccountToken>>()
        // getH5Token answers through a callback; the future turns that into a blocking read
        // limited to 10 seconds.
        AcAccountManager.getClient(APP_ID).getH5Token { token.complete(it) }
        return token.get(10, TimeUnit.SECONDS)
    }

    /** The account SDK's login; the test plays the login page as its script would. */
    private fun loginOnPage(accountName: String) {
        val token = CompletableFuture<AcApiResponse<AcAccountToken>>()
        // login returns before it finishes; its callback completes the future only after the page
        // has been played, and get waits up to 10 seconds.
        AcAccountManager.getClient(APP_ID).login(app, true) { token.complete(it) }
        AppTestSupport.signInOnPage(AppTestSupport.nextStarted(), accountName)
        assertTrue(token.get(10, TimeUnit.SECONDS).isSuccess)
    }

    private companion object {
        const val APP_ID = "cpe-app"
        const val APP_KEY = "cpe-app-key"
    }
}
