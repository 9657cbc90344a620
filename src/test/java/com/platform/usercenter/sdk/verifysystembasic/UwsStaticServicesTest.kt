/*
 * Checks two verify-system services. UwsHeaderInterceptorImpl builds a JSON header object for a
 * page from a device id and the app's request headers. UwsGetTokenInterceptorImpl answers with the
 * signed-in user's entity through LiveData. setUp starts the servers and then both account SDKs,
 * which must be ready before any entity request. The token test first asks with nobody signed in,
 * then signs in through the SDK's login page and asks again.
 */
package com.platform.usercenter.sdk.verifysystembasic

import androidx.lifecycle.LiveData
import com.platform.usercenter.account.ams.AcAccountManager
import com.platform.usercenter.account.ams.AcOpenAccountConfig
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse
import com.platform.usercenter.sdk.verifysystembasic.static_.UwsGetTokenInterceptorImpl
import com.platform.usercenter.sdk.verifysystembasic.static_.UwsHeaderInterceptorImpl
import com.telmemex.cpe.AppTestSupport
import com.telmemex.cpe.base.MyApplication
import com.telmemex.cpe.utils.MyConfiguration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.ResultData
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * The verify system's UWS services (static_): the header info a page gets, and the signed-in
 * user's entity from the account SDK, against the account server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class UwsStaticServicesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppTestSupport.startServers()
        // The account SDKs as the app starts them once the agreement is accepted.
        AcAccountManager.init(app, AcOpenAccountConfig.Builder().setAppId(MyConfiguration.appId)
            .setAppKey(MyConfiguration.appKey).setBrand(MyConfiguration.appBrand)
            .setCountry(MyConfiguration.appCountry).setTimeout(30000L).create())
        // Runs after AcAccountManager.init, the same order as the app's start.
        MyApplication.initMspAccountSdk(app)
    }

    @After
    fun tearDown() = AppTestSupport.stopServers()

    @Test
    fun headerInfoHoldsTheDeviceIdAndTheRequestHeaders() {
        // The info echoes the device id given to the constructor and carries X-Sys as a nested
        // JSON string, parsed here to look for androidVersion.
        val info = UwsHeaderInterceptorImpl("device-5521").getH5HeaderInfo(app, "http://127.0.0.1/verify")
        assertEquals("device-5521", info.getString("deviceId"))
        assertEquals(app.packageName, info.getString("X-Client-package"))
        assertTrue(JSONObject(info.getString("X-Sys")).has("androidVersion"))
    }

    @Test
    fun tokenInterceptorGivesTheSignedInUsersEntityAndAnErrorWithoutOne() {
        // With no one signed in, the answer is a failure with the message entity is null.
        val none = valueOf(UwsGetTokenInterceptorImpl().getUserEntity(app))
        assertFalse(none.success)
        assertEquals("entity is null", none.message)

        // Signs in first, so the entity must carry the access token that this login returned.
        val token = loginOnPage("alice")
        val entity = valueOf(UwsGetTokenInterceptorImpl().getUserEntity(app))
        assertTrue(entity.success)
        assertTrue(entity.data.getBoolean("isLogin"))
        assertEquals("alice", entity.data.getString("accountName"))
        assertEquals(token, entity.data.getString("authToken"))
        // Only checked as non-empty, since the ssoid is assigned by the server.
        assertTrue(entity.data.getString("ssoid").isNotEmpty())
    }

    /**
     * Polls the LiveData's current value instead of observing it, and returns the first non-null
     * one.
     */
    private fun valueOf(data: LiveData<ResultData<JSONObject>>): ResultData<JSONObject> {
        AppTestSupport.waitUntil("the user entity") { data.value != null }
        return data.value!!
    }

    /** The account SDK's login; the test signs in on its login page as the page's script would. */
    private fun loginOnPage(accountName: String): String {
        // The SDK reports the login through a callback; the future carries the result back to the
        // test thread.
        val answer = CompletableFuture<AcApiResponse<AcAccountToken>>()
        AcAccountManager.getClient(MyConfiguration.appId).login(app, true) { answer.complete(it) }
        // The login opens a page; the test takes the next started activity and signs in on it,
        // which completes the callback.
        AppTestSupport.signInOnPage(AppTestSupport.nextStarted(), accountName)
        // Waits at most 10 seconds; a timeout throws and fails the test.
        return answer.get(10, TimeUnit.SECONDS).data.accessToken
    }
}
