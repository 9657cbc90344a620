/*
 * Robolectric tests of the usercenter core as the app starts it. setUp restarts the usercenter
 * before every test and tearDown stops the servers, which only the token tests start, through
 * queryBasicInfo. The account core is reached by its route path and compared with what HtClient's
 * component service returns. store() writes an account and this app's secondary token so the
 * core's status answers can be watched change. The token tests collect "token_expired" bus events
 * while making raw requests through the core Retrofit's call factory.
 */
package com.platform.usercenter.ac

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonParser
import com.platform.usercenter.ac.components.HtClient
import com.platform.usercenter.ac.components.provider.ComponentException
import com.platform.usercenter.provider.OpenProvider
import com.platform.usercenter.ac.diff.api.IDiffProvider
import com.platform.usercenter.ac.diff.api.IMsgBoxProvider
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.ac.storage.provider.StorageProvider
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.bus.LiveEventBus
import com.platform.usercenter.tools.ApkInfoHelper
import com.telmemex.cpe.AppTestSupport
import com.telmemex.cpe.utils.MyConfiguration
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The usercenter core as the app starts it: its network, the account-core route and the token check. */
@RunWith(RobolectricTestRunner::class)
class UsercenterCoreTest {
    /**
     * A getter, so each use reads the application Robolectric has set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppTestSupport.restartUsercenter()

    @After
    fun tearDown() = AppTestSupport.stopServers()

    /**
     * Navigating the route path returns the provider instance registered for it.
     */
    private fun accountCore() =
        ARouter.getInstance().build("/account_core/account_base_main").navigation() as IAccountCoreProvider

    @Test
    fun startGivesTheNetworkOnTheAccountServerAndTheAccountCoreRoute() {
        // The network's base URL is the configured accountBaseUrl.
        assertEquals(MyConfiguration.get("accountBaseUrl"), HtClient.get().coreComponent.retrofit.baseUrl().toString())
        val core = accountCore()
        assertTrue(core is StorageProvider)
        // The route and the component service hand out the same instance.
        assertSame(core, HtClient.get().componentService.getProvider(IAccountCoreProvider::class.java))
        assertTrue(HtClient.get().componentService.getProvider(IDiffProvider::class.java) is OpenProvider)
        // Nothing in the program implements the message box: asking for it throws.
        assertThrows(ComponentException::class.java) { HtClient.get().componentService.getProvider(IMsgBoxProvider::class.java) }
    }

    @Test
    fun storageProviderAnswersTheStoredAccountAndToken() {
        val core = accountCore()
        // With an empty store the core answers no_user_data, no account and nulls.
        assertEquals("no_user_data", core.accountStatus())
        assertFalse(core.checkHasAccount())
        assertNull(core.getSSOID())
        assertNull(core.getSecondaryToken(app))
        assertNull(core.getDefaultAccount())

        store(loginStatus = "1")
        // Polled because the core may see the rows only after the writes land.
        AppTestSupport.waitUntil("the stored account") { core.checkHasAccount() && core.getSecondaryToken(app) != null }
        assertEquals("100001", core.getSSOID())
        assertEquals("token-of-the-app", core.getSecondaryToken(app))
        // A stored account with login status "1" and a token gives has_user_data_and_small_token;
        // status "-1" gives has_user_data_and_login_fail instead.
        assertEquals("has_user_data_and_small_token", core.accountStatus())
        assertEquals("alice", JSONObject(core.getDefaultAccount()!!).getString("accountName"))
    }

    @Test
    fun aStoreLeftByAnOlderVersionIsRebuiltAndRestoredAtTheStart() {
        // The app was updated: its account store holds an older schema version than this build's.
        SQLiteDatabase.openDatabase(app.getDatabasePath("usercenter.db").path, null, SQLiteDatabase.OPEN_READWRITE).use { it.version = 113000 }
        // Clears the broadcasts recorded so far, so only those sent by the restart below remain.
        shadowOf(app).clearBroadcastIntents()
        // The restart opens the older-version store; it is rebuilt and comes back empty, so the
        // status is no_user_data.
        AppTestSupport.restartUsercenter()
        assertEquals("no_user_data", accountCore().accountStatus())
    }

    @Test
    fun failedLoginIsTheAccountStatus() {
        val core = accountCore()
        // A failed login status, unlike "1" in the other test.
        store(loginStatus = "-1")
        AppTestSupport.waitUntil("the stored account") { core.checkHasAccount() }
        assertEquals("has_user_data_and_login_fail", core.accountStatus())
    }

    /** Stores an account and this app's secondary token through the account storage. */
    private fun store(loginStatus: String) {
        val storage = CoreInject.get().storageComponent.storageRepository()
        storage.insertAll(listOf(AccountInfo("100001", "primary", "ticket", "Alice", "CN", false, false, 0L,
            null, "device-1", "alice", "1", loginStatus, "0", null)))
        // The token row is keyed by this app's package and signature digest, which is how
        // getSecondaryToken(app) finds it.
        storage.insertAllSecondary(listOf(SecondaryTokenInfo("100001", app.packageName,
            ApkInfoHelper.getSignatureDigest(app.packageName, app), "token-of-the-app", "0", null)))
    }

    @Test
    fun expiredTokenReplyPostsTokenExpired() {
        // Subscribing before the query, so an event posted during it is collected.
        val events = tokenExpiredEvents()
        val reply = queryBasicInfo(expired = true)
        // The caller still gets the reply, carrying the server's error code and an empty message.
        assertEquals(3041, reply.getAsJsonObject("error").get("code").asInt)
        assertEquals("", reply.get("message").asString)
        // Events are delivered on the main thread, so it is idled before reading them.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one event, with the value true.
        assertEquals(listOf(true), events)
    }

    @Test
    fun liveTokenReplyPassesUnchanged() {
        val events = tokenExpiredEvents()
        val reply = queryBasicInfo(expired = false)
        // With a live token the reply's data comes through unchanged.
        assertEquals("alice", reply.getAsJsonObject("data").get("accountName").asString)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), events)
    }

    private fun tokenExpiredEvents(): MutableList<Any?> {
        // Drops whatever the channel held before, so only events from this test are collected.
        LiveEventBus.get().remove("token_expired")
        val events = mutableListOf<Any?>()
        LiveEventBus.get().with("token_expired").observeForever(Observer { events.add(it) })
        return events
    }

    /** Signs alice in on the account server, then asks for her basic info through the usercenter's network. */
    private fun queryBasicInfo(expired: Boolean): com.google.gson.JsonObject {
        // Started here and stopped by tearDown.
        AppTestSupport.startServers()
        val json = MediaType.parse("application/json")
        // The Retrofit call factory, so these requests go through the same network stack as the
        // usercenter's own calls, including the check that posts token_expired.
        val client = HtClient.get().coreComponent.retrofit.callFactory()
        val base = MyConfiguration.get("accountBaseUrl")
        // Signing in returns the secondaryToken used by the query below.
        val signIn = Request.Builder().url(base + "open/h5/login").post(RequestBody.create(json,
            JSONObject().put("accountName", "alice").put("deviceId", "device-1").put("country", "CN").toString())).build()
        val token = client.newCall(signIn).execute().use {
            JSONObject(it.body()!!.string()).getJSONObject("data").getString("secondaryToken")
        }
        if (expired) {
            // Expiring the account after sign-in makes the token just issued stale.
            AppTestSupport.accountServer().expireAccount("alice")
        }
        val query = Request.Builder().url(base + "api/UserGuideApi/queryUserBasicInfo")
            .post(RequestBody.create(json, JSONObject().put("userToken", token).toString())).build()
        // Parsed with Gson so the test reads the error and data objects straight from the reply.
        return client.newCall(query).execute().use { JsonParser.parseString(it.body()!!.string()).asJsonObject }
    }
}
