/*
 * Tests MyNativeModule the way the JavaScript side of React Native uses it, so each test calls
 * module methods and reads what comes back. setUp first clears the activity stack, starts the
 * servers and reports the network as online. It then accepts the agreement on WelcomeActivity and
 * opens HomeActivity with a "result" extra; that makes the "HomePage" manager hold a context from
 * which the module is fetched by name. The tests read the results from CallbackImpl or PromiseImpl
 * objects, from events emitted on that context, from started intents, from toasts and from MMKV.
 * Work that lands on the main looper is driven by hand through idle and until, and direct HTTP
 * calls to the cloud at MyConfiguration.baseUrl prepare or check the state the module sees.
 */
package com.telmemex.cpe.common.reactnative

import android.app.ActivityManager
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.common.AppManager
import app.reactnative.CommonReactPackage
import app.reactnative.ReactPreLoader
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.facebook.react.bridge.CallbackImpl
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.ThemedReactContext
import com.platform.usercenter.account.ams.AcAccountManager
import com.reactlibrary.RCTRefreshHeaderPackage
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.tencent.mmkv.MMKV
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.AppTestSupport
import com.telmemex.cpe.ui.home.CpeListActivity
import com.telmemex.cpe.ui.home.HomeActivity
import com.telmemex.cpe.ui.other.JoinWifiActivity
import com.telmemex.cpe.ui.other.NoNetworkActivity
import com.telmemex.cpe.ui.other.WelcomeActivity
import com.telmemex.cpe.utils.EciesUtils
import com.telmemex.cpe.utils.MyConfiguration
import com.telmemex.cpe.utils.MyUtils
import cpecloud.CpeCloudServer
import kotlinx.android.synthetic.main.activity_home.rlShowLog
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import java.time.Duration

/**
 * MyNativeModule as React Native calls it: HomeActivity mounts "HomePage", whose context holds the
 * modules of the packages MyApplication's host gives; the test plays the JavaScript side, calling
 * the module and reading the events and callbacks sent back. The cloud stand-in runs on baseUrl.
 */
@RunWith(RobolectricTestRunner::class)
class MyNativeModuleTest {
    /**
     * A getter, so each read returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * These four are set in setUp in this order: the welcome screen, then the home screen, then
     * its React context, then the module taken from that context.
     */
    private lateinit var welcome: ActivityController<WelcomeActivity>
    private lateinit var home: ActivityController<HomeActivity>
    private lateinit var js: ReactContext
    private lateinit var module: MyNativeModule

    @Before
    fun setUp() {
        // A new process: no screens of the tests before.
        AppManager.activityStack.clear()
        AppTestSupport.startServers()
        // Online by default; the offline test switches it off itself.
        network(online = true)
        // The user accepts the agreement: the crypto and account SDKs start.
        welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        // Accepting the agreement before HomeActivity exists lets the screens that follow start
        // with the SDKs already set up.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvRightDeal).performClick()
        // The welcome screen is only paused and stopped, not destroyed, so rnFinishActivity can
        // still finish it in the navigation test; tearDown destroys it.
        welcome.pause().stop()
        // The "scan-1" result extra is the value that getDataFromIntent later hands to JavaScript.
        home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).putExtra("result", "scan-1")).setup()
        // The !! make setup fail at once if HomeActivity did not create the "HomePage" manager or
        // its React context.
        js = ReactPreLoader.getManager("HomePage")!!.currentReactContext!!
        module = js.getNativeModule("MyNativeModule") as MyNativeModule
        // Drops the intents started during setup, so nextStartedActivity in each test sees only
        // that test's starts.
        shadowOf(app).clearNextStartedActivities()
    }

    @After
    fun tearDown() {
        AppTestSupport.stopServers()
        // The home screen is taken through pause, stop and destroy before the welcome screen is
        // destroyed.
        home.pause().stop().destroy()
        welcome.destroy()
    }

    @Test
    fun navigation() {
        val manager = ReactPreLoader.getManager("HomePage")!!
        // The refresh-header package must be among the packages, and CommonReactPackage must be
        // the last one.
        assertTrue(manager.packages.any { it is RCTRefreshHeaderPackage } && manager.packages.last() is CommonReactPackage)
        // Scripts name the refresh header "RNRefreshHeader"; its view is a SmartRefreshLayout header.
        assertTrue(manager.viewManagers.first { it.name == "RNRefreshHeader" }
            .createView(ThemedReactContext(js as ReactApplicationContext, home.get())) is RefreshHeader)

        // rnStartActivity takes a class name and a JSON string, and the string arrives unchanged
        // as the "params" extra.
        module.rnStartActivity(CpeListActivity::class.java.name, "{\"from\":\"home\"}")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CpeListActivity::class.java.name, started.component!!.className)
        assertEquals("{\"from\":\"home\"}", started.getStringExtra("params"))
        val result = CallbackImpl()
        // Only the first callback is read here; it receives the "result" extra given to
        // HomeActivity in setUp.
        module.getDataFromIntent(result, CallbackImpl())
        assertEquals("scan-1", result.lastValue)

        module.moveTaskToBack("{}")
        assertTrue(shadowOf(home.get()).isTaskMovedToBack)
        module.resetApp()
        // resetApp is expected to clear the application's user data through ActivityManager.
        assertTrue(shadowOf(app.getSystemService(ActivityManager::class.java)).isApplicationUserDataCleared)
        module.rnFinishActivity(WelcomeActivity::class.java.name)
        assertTrue(welcome.get().isFinishing)
        // Back goes to React Native first; as no script takes it, the screen closes.
        home.get().onBackPressed()
        // Reads the last event emitted to JavaScript, which must be the back press.
        assertEquals("hardwareBackPress", js.emittedEvents.last().name)
        assertTrue(home.get().isFinishing)
        module.exitApp()
        // exitApp must leave AppManager's activity stack empty.
        assertTrue(AppManager.activityStack.isEmpty())
    }

    @Test
    fun repeatsAreDropped() {
        // A second start of the same screen straight after the first is dropped, and so is a start
        // of a different screen; only one intent comes out of the three calls.
        module.rnStartActivity(CpeListActivity::class.java.name, null)
        module.rnStartActivity(CpeListActivity::class.java.name, null)
        module.rnStartActivity(HomeActivity::class.java.name, null)
        assertEquals(CpeListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(shadowOf(app).nextStartedActivity)
        // After a 1000 ms pause a start goes through again.
        Thread.sleep(1000)
        module.rnStartActivity(CpeListActivity::class.java.name, null)
        assertEquals(CpeListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        module.showToast("Saved")
        // The same text twice in a row gives one toast; a different text is shown.
        module.showToast("Saved")
        assertEquals(1, ShadowToast.shownToastCount())
        module.showToast("Unbound")
        assertEquals("Unbound", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun offline() {
        // Offline here means the active network has INTERNET but not VALIDATED; the module then
        // opens NoNetworkActivity instead of the screen asked for, but JoinWifiActivity still
        // opens.
        network(online = false)
        module.rnStartActivity(CpeListActivity::class.java.name, null)
        assertEquals(NoNetworkActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        module.rnStartActivity(JoinWifiActivity::class.java.name, null)
        assertEquals(JoinWifiActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // HomeActivity tells of the loss once, then checks again every 2 s.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // idle(0) runs what the broadcast posted without moving the clock forward.
        idle(0)
        assertEquals(app.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast())
        // A second change straight after the toast does not show another one.
        home.get().onNetWorkChange()
        assertEquals(1, ShadowToast.shownToastCount())
        network(online = true)
        // After 2000 ms the loss is told again, so the toast count goes from 1 to 2.
        idle(2000)
        network(online = false)
        home.get().onNetWorkChange()
        assertEquals(2, ShadowToast.shownToastCount())
    }

    @Test
    fun deviceAndNetwork() {
        val wifi = home.get().getSystemService(WifiManager::class.java)
        // The SSID the module should report once location access is granted.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("HomeNet") })
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { gateway = (1 shl 24) or (8 shl 16) or (168 shl 8) or 192 })
        // No location permission: "-1", and it is asked for; once granted, React Native is told.
        assertEquals("-1", call { module.getWifiName(it) })
        // Takes the permission request getWifiName made and answers it as granted, as the system
        // would.
        val asked = shadowOf(home.get()).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        home.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertEquals("updateWifi", js.emittedEvents.last().name)
        assertEquals("HomeNet", call { module.getWifiName(it) })
        assertEquals("192.168.8.1", call { module.getIpAddress(it) })

        // getDeviceId returns the ANDROID_ID setting as it is.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        assertEquals("a1b2c3d4", call { module.getDeviceId(it) })
        // Both MMKV strings must come back to JavaScript unchanged.
        MMKV.defaultMMKV().encode("deviceData", "{\"deviceId\":\"CPE-0042\"}")
        MMKV.defaultMMKV().encode("userData", "{\"userId\":\"100001\"}")
        assertEquals("{\"deviceId\":\"CPE-0042\"}", call { module.getDeviceData(it) })
        assertEquals("{\"userId\":\"100001\"}", call { module.getUserData(it) })
        // The version name and the service state the test build reports.
        assertEquals("1.0.0", call { module.getVersionName(it) })
        assertEquals("cn", call { module.getServiceState(it) })
    }

    @Test
    fun crypto() {
        // The script seals its own call to the cloud and opens the reply.
        val body = call { module.encrypt("{\"deviceId\":\"CPE-7\"}", it) } as String
        val reply = post(MyConfiguration.baseUrl + "user/cpe-bind", body, call { module.getHeader(it) } as String, login("ACME&u-2"))
        // The cloud must have opened the body back to the exact plain JSON.
        assertEquals("{\"deviceId\":\"CPE-7\"}", CpeCloudServer.lastRequest("user/cpe-bind"))
        assertEquals("true", call { module.decrypt(reply.toJSONString(), it) })
        // A cipher the cloud never made decrypts to null instead of throwing.
        assertNull(call { module.decrypt("{\"cipher\":\"AAAA\",\"iv\":\"AAAAAAAAAAAAAAAA\"}", it) })
    }

    @Test
    fun cloudCallsComeBackAsEvents() {
        val token = login("ACME&u-1")
        // Stored with the "bearer " prefix under the same key the welcome screen writes, so
        // httpCall is expected to act as this user.
        MMKV.defaultMMKV().encode("Authorization", "bearer $token")
        // Binds one device directly, so the list below has exactly one record.
        post(MyConfiguration.baseUrl + "user/cpe-bind", EciesUtils.encrypt("{\"deviceId\":\"CPE-0042\"}"), EciesUtils.getHeader(), token)

        module.httpCall("user/device-list", "{}")
        // The device-list reply arrives under the path with "other" added, as plain JSON; the
        // cpe-edit and version replies are sealed and go through decrypt.
        val list = JSON.parseObject(event("user/device-listother") as String)
        assertEquals("CPE-0042", list.getJSONArray("records").getJSONObject(0).getString("deviceId"))
        module.httpCall("user/cpe-edit", "{\"deviceId\":\"CPE-0042\",\"deviceName\":\"Hall\"}")
        val edited = call { module.decrypt(event("user/cpe-edit") as String, it) } as String
        assertEquals("Hall", JSON.parseObject(edited).getString("deviceName"))
        module.httpCall("user/cpe-unbind", "{\"deviceId\":\"CPE-0042\"}")
        // The unbind reply is plain JSON, with code 0 on success.
        assertEquals(0, JSON.parseObject(event("user/cpe-unbind") as String).getIntValue("code"))
        // The cloud itself must no longer list any device for that user.
        assertEquals(emptyList<String>(), CpeCloudServer.devicesOf("ACME&u-1"))
        CpeCloudServer.setNewestVersion("1.2.0", 3, MyConfiguration.baseUrl + "app.apk")
        module.httpCall("api/app/version/newest", "{}")
        val version = call { module.decrypt(event("api/app/version/newest") as String, it) } as String
        assertEquals("1.2.0", JSON.parseObject(version).getString("versionName"))
    }

    @Test
    fun account() {
        val login = CallbackImpl()
        // heyTypeLogin opens the account sign-in page, which signInOnPage then completes.
        module.heyTypeLogin(login)
        AppTestSupport.signInOnPage(AppTestSupport.nextStarted(), "alice")
        // The callback fires asynchronously, so until pumps the looper until it has run.
        until { login.isInvoked }
        assertTrue(AcAccountManager.getClient(MyConfiguration.appId).isTokenExist)
        val info = CallbackImpl()
        module.getHeyTypeData(info)
        until { info.isInvoked }
        assertEquals("alice", JSON.parseObject(info.lastValue as String).getString("accountName"))
        module.jumpUserInfo()
        // jumpUserInfo opens an account page whose ac_open_url must point at account settings.
        assertTrue(shadowOf(app).nextStartedActivity.getStringExtra("ac_open_url")!!.contains("account/settings"))

        // Logging out answers as JavaScript expects, and the account SDK no longer holds the sign-in.
        val logout = CallbackImpl()
        module.heyTypeLogout(logout)
        until { logout.isInvoked }
        // The callback gets a JSON string whose "response" field must be true.
        assertTrue(JSON.parseObject(logout.lastValue as String).getBooleanValue("response"))
        assertFalse(AcAccountManager.getClient(MyConfiguration.appId).isTokenExist)
    }

    @Test
    fun settings() {
        // The default language is "en" until setLanguageLocal changes it.
        assertEquals("en", call { module.getLanguage(it) })
        module.setLanguageLocal("ar")
        assertEquals("ar", call { module.getLanguage(it) })
        // The privacy status comes back as the string "true", because setUp accepted the
        // agreement. resetPrivacyStatus answers with a Boolean false and leaves the status at the
        // string "false".
        assertEquals("true", call { module.getPrivacyStatus(it) })
        assertEquals(false, call { module.resetPrivacyStatus(it) })
        assertEquals("false", call { module.getPrivacyStatus(it) })
    }

    @Test
    fun theRest() {
        // False until a package manager entry with a launchable MAIN activity exists for that
        // component.
        assertEquals(false, call { module.canOpenWhatsapp(it) })
        val whatsapp = ComponentName("com.whatsapp", "com.whatsapp.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(whatsapp)
        shadowOf(app.packageManager).addIntentFilterForActivity(whatsapp,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        assertEquals(true, call { module.canOpenWhatsapp(it) })
        module.goWhatsapp()
        assertEquals(whatsapp, shadowOf(app).nextStartedActivity.component)

        module.sharePasswordInfo("Wi-Fi: HomeNet / pass-1")
        // sharePasswordInfo starts a chooser; the text travels in the wrapped intent under
        // EXTRA_TEXT.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Wi-Fi: HomeNet / pass-1", share.getStringExtra(Intent.EXTRA_TEXT))
        module.copyPasswordInfo("pass-2")
        assertEquals("pass-2", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        module.downLoadApp(MyConfiguration.baseUrl + "app.apk", "1.2.0")
        // downLoadApp opens a screen with the download URL as "params".
        assertEquals(MyConfiguration.baseUrl + "app.apk", shadowOf(app).nextStartedActivity.getStringExtra("params"))

        // Five quick taps open the log panel; the script's logs then show in it.
        repeat(5) { module.OpenLog() }
        idle(0)
        // The log panel must be visible after the taps and the idle.
        assertEquals(View.VISIBLE, home.get().rlShowLog.visibility)
        module.showLog("page ready")
        module.rnSendMsg("hello")
        idle(0)
        // Each log line in MyUtils.list ends with a prefix, "RN " or "Msg ", followed by the text;
        // the text before those endings is not checked.
        assertTrue(MyUtils.list.any { it.endsWith("RN page ready") } && MyUtils.list.any { it.endsWith("Msg hello") })
        // rnSendMsgFromCallback must hand its callback something that is not empty.
        assertTrue(call { module.rnSendMsgFromCallback("hi", it) }.toString().isNotEmpty())
        val promise = PromiseImpl()
        module.rnSendMsgFromPromise("hi", promise)
        assertTrue(promise.isResolved)
    }

    private fun network(online: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Both states carry INTERNET; only online adds VALIDATED, which is what tells the two
        // apart. The capabilities and empty link properties are set on the current active network.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        shadowOf(cm).setLinkProperties(cm.activeNetwork, LinkProperties())
    }

    /**
     * Advances the main looper's clock by millis and runs every task due by then.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun until(done: () -> Boolean) {
        // Up to 400 rounds of about 25 ms each, roughly 10 s. Every round first runs what is
        // queued on the main looper, so posted callbacks have run before done is checked. If done
        // never holds, it throws "no answer".
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("no answer")
    }

    /** What a native method hands its callback. */
    private fun call(method: (CallbackImpl) -> Unit): Any? = CallbackImpl().also(method).lastValue

    /** The data of the latest event of that name, waiting for it. */
    private fun event(name: String): Any? {
        // Set inside the until lambda: each round looks for the latest event with that name, so
        // the !! below is reached only once one was found.
        var found: ReactContext.EmittedEvent? = null
        until { found = js.emittedEvents.lastOrNull { it.name == name }; found != null }
        return found!!.data
    }

    private fun post(url: String, body: String, cipherInfo: String? = null, token: String? = null): JSONObject {
        // A JSON POST to the given URL, with cipherInfo added only when given and the token sent
        // as "bearer <token>". The reply body is parsed as JSON, and use closes the response.
        val request = Request.Builder().url(url)
            .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body))
        cipherInfo?.let { request.header("cipherInfo", it) }
        token?.let { request.header("Authorization", "bearer $it") }
        OkHttpClient().newCall(request.build()).execute().use { return JSON.parseObject(it.body()!!.string()) }
    }

    /** The cloud's login, as the welcome screen does it; gives the access token. */
    private fun login(principal: String): String = AppTestSupport.cloudLogin(principal)
}
