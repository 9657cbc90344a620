package com.telmemex.cpe

import accountserver.AccountServer
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.launcher.ARouter
import com.platform.usercenter.AccountInject
import com.platform.usercenter.UserInfoInject
import com.platform.usercenter.ac.components.HtClient
import com.platform.usercenter.ac.storage.AccountStorage
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.ac.storage.db.UserCenterDataBase
import com.platform.usercenter.account.sdk.open.AcOpenAccountManager
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.account.sdk.open.storage.AcOpenStorageHelper
import com.platform.usercenter.account.sdk.open.storage.db.AcOpenCipherDataBase
import com.platform.usercenter.account.sdk.open.storage.db.AcUserCenterDataBase
import com.platform.usercenter.account.sdk.open.utils.AcOpenNetworkUtil
import com.platform.usercenter.account.sdk.open.web.AcOpenWebViewActivity
import com.platform.usercenter.account.sdk.open.web.AcOpenWebViewHelper
import com.platform.usercenter.bus.LiveEventBus
import com.platform.usercenter.configcenter.UcConfigManager
import com.platform.usercenter.verify.di.VerifyInject
import com.platform.usercenter.configcenter.repository.db.ConfigDatabase
import com.telmemex.cpe.base.MyApplication
import com.telmemex.cpe.utils.MyConfiguration
import cpecloud.CpeCloudServer
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The servers the app talks to, on this machine, and the steps a user takes outside the app. */
object AppTestSupport {
    private var accountServer: AccountServer? = null

    /** A WebView's GET of url: the page itself (mainFrame) or a part of it, such as an image. */
    fun webRequest(url: String, mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** Starts the cloud and account stand-ins at the app's settings, the account SDK afresh. */
    fun startServers() {
        resetAccountSdk()
        CpeCloudServer.start(MyConfiguration.baseUrl)
        CpeCloudServer.reset()
        accountServer = AccountServer.start(
            Uri.parse(MyConfiguration.get("accountBaseUrl")).port,
            mapOf(MyConfiguration.appId to MyConfiguration.appKey)
        )
    }

    /** The account server that startServers started. */
    fun accountServer(): AccountServer = accountServer!!

    fun stopServers() {
        CpeCloudServer.stop()
        accountServer?.stop()
        accountServer = null
    }

    /** The cloud's login of principal (as the welcome screen's login does it): its access token. */
    fun cloudLogin(principal: String): String {
        val login = Request.Builder().url(MyConfiguration.baseUrl + "login?grant_type=app")
            .post(RequestBody.create(MediaType.parse("application/json"), JSONObject().put("principal", principal).toString()))
            .build()
        OkHttpClient().newCall(login).execute().use {
            return JSONObject(it.body()!!.string()).getJSONObject("data").getString("access_token")
        }
    }

    /** The broadcasts the app sent so far, copied; a worker thread of the app may be sending one meanwhile, then it reads again. */
    fun broadcasts(): List<Intent> = runCatching { ArrayList(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents).onEach { it.action } }
        .getOrElse { broadcasts() }

    /** Runs the main looper until check() holds, letting the app's worker threads answer. */
    fun waitUntil(what: String, check: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The next activity the app started, waiting for it. */
    fun nextStarted(): Intent {
        var next: Intent? = null
        waitUntil("an activity to start") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also { next = it } != null }
        return next!!
    }

    /** Plays the account SDK's login page the app opened: the user signs in as accountName. */
    fun signInOnPage(page: Intent, accountName: String) {
        val activity = Robolectric.buildActivity(AcOpenWebViewActivity::class.java, page).setup().get()
        val webView = (activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as WebView
        val url = Uri.parse(shadowOf(webView).lastLoadedUrl)
        val form = JSONObject().put("accountName", accountName)
            .put("deviceId", url.getQueryParameter("deviceId"))
            .put("appId", url.getQueryParameter("appId"))
            .put("country", url.getQueryParameter("country"))
        val signIn = Request.Builder().url(url.buildUpon().clearQuery().build().toString())
            .post(RequestBody.create(MediaType.parse("application/json"), form.toString())).build()
        OkHttpClient().newCall(signIn).execute().use { response ->
            val signedIn = JSONObject(response.body()!!.string()).getJSONObject("data")
            (shadowOf(webView).getJavascriptInterface(AcOpenWebViewActivity.JS_BRIDGE_NAME) as AcOpenWebViewActivity.JsBridge)
                .onLoginResult(signedIn.toString())
        }
    }

    /** The account SDK keeps singletons over the Application of the test before: start afresh. */
    fun resetAccountSdk() {
        AcOpenAccountManager.getInstance().receiver = null
        for (holder in listOf(
            AcOpenCipherDataBase::class.java, AcUserCenterDataBase::class.java, AcOpenStorageHelper::class.java,
            AcOpenNetworkUtil::class.java, AcOpenWebViewHelper::class.java
        )) {
            val field = holder.getDeclaredField("INSTANCE").apply { isAccessible = true }
            // Not closed: a worker of the test before may still be opening it, and Room's close
            // would then wait on it for ever.
            field.set(null, null)
        }
    }

    /**
     * The usercenter's singletons (HtClient, ARouter, its databases) outlive the Application of
     * the test before: drop them and let this test's app run its usercenter start again.
     */
    fun restartUsercenter() {
        HtClient.tearDown()
        for (name in listOf("com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter")) {
            Class.forName(name).getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear")
            .apply { isAccessible = true }.invoke(null)
        for (holder in listOf(UserCenterDataBase::class.java, AccountStorage::class.java, CoreInject::class.java, ConfigDatabase::class.java, AccountInject::class.java, UserInfoInject::class.java)) {
            val field = holder.getDeclaredField("INSTANCE").apply { isAccessible = true }
            // Not closed: a worker of the test before may still be opening it, and Room's close
            // would then wait on it for ever.
            field.set(null, null)
        }
        UcConfigManager.getInstance().mapManager = null
        // The bus's observers of the apps before (a StorageProvider each) would each restore the
        // new store and broadcast a logout, late enough to run in the next test's start.
        (LiveEventBus::class.java.getDeclaredField("mBus").apply { isAccessible = true }.get(LiveEventBus.get()) as MutableMap<*, *>).clear()
        // The local broadcasts' receivers of the apps before (their user-info homes) would hear this app's logins.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        VerifyInject::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        (RuntimeEnvironment.getApplication() as MyApplication).initUsercenter()
        // The new store's creation starts StorageProvider's restore of the backups (none here: it
        // broadcasts a logout). Run now to its end, no answer of it is left to arrive in the next
        // test's start, where sending a broadcast fails (Robolectric has no ActivityThread then).
        ARouter.getInstance().navigation(IAccountCoreProvider::class.java)
        Thread { UserCenterDataBase.getDataBase(RuntimeEnvironment.getApplication()).openHelper.writableDatabase }.apply { start(); join() }
        waitUntil("the new store's restore") { broadcasts().any { it.action == "com.heytap.usercenter.account_logout" } }
    }
}
