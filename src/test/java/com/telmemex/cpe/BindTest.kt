package com.telmemex.cpe

import android.Manifest
import android.content.Context
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.widget.Button
import app.common.SpUtil
import com.airbnb.lottie.LottieAnimationView
import com.platform.usercenter.account.sdk.open.web.AcOpenWebViewActivity
import com.tencent.mmkv.MMKV
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.AppTestSupport.nextStarted
import com.telmemex.cpe.AppTestSupport.waitUntil
import com.telmemex.cpe.ui.other.ConnectActivity
import com.telmemex.cpe.ui.other.JoinWifiActivity
import com.telmemex.cpe.ui.other.SearchingActivity
import cpecloud.CpeCloudServer
import cperouter.RouterStandIn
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo

/** Binding a router: JoinWifi -> Searching -> Connect, after the agreement and a login. */
@RunWith(RobolectricTestRunner::class)
class BindTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var router: RouterStandIn

    @Before
    fun setUp() {
        AppTestSupport.startServers()
        router = RouterStandIn.start(80, "CPE-Home", "DID-42", "RSD01")
        shadowOf(app).grantPermissions(Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
        // The phone is on the router's Wi-Fi, whose gateway is this machine.
        val wifi = shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager)
        wifi.setDhcpInfo(DhcpInfo().apply { gateway = 0x0100007F })
        wifi.setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("CPE-Home") })
        // The agreement was accepted, so the next start of the app sets up the SDKs.
        SpUtil.putValue("dealType", true)
        app.onCreate()
        MMKV.defaultMMKV().encode("Authorization", "bearer " + AppTestSupport.cloudLogin("ACME&alice"))
    }

    @After
    fun tearDown() {
        router.stop()
        AppTestSupport.stopServers()
    }

    /** Next on JoinWifi, then the search; returns what the search opened. */
    private fun search(): android.content.Intent {
        val join = Robolectric.buildActivity(JoinWifiActivity::class.java).setup().get()
        join.findViewById<Button>(R.id.tvNextJoinWifi).performClick()
        val toSearch = nextStarted()
        assertEquals(SearchingActivity::class.java.name, toSearch.component!!.className)
        val searching = Robolectric.buildActivity(SearchingActivity::class.java, toSearch).setup().get()
        waitUntil("the router's answer") { searching.cpeModel != null }
        // The search shows its result when its animation repeats; Robolectric never marks the
        // animation's drawable visible, as a device does once the screen is shown.
        val animation = searching.findViewById<LottieAnimationView>(R.id.lottieView)
        waitUntil("the animation") { animation.composition != null }
        animation.drawable.setVisible(true, false)
        return nextStarted()
    }

    private fun connect(toConnect: android.content.Intent): ConnectActivity {
        assertEquals(ConnectActivity::class.java.name, toConnect.component!!.className)
        val connect = Robolectric.buildActivity(ConnectActivity::class.java, toConnect).setup().get()
        connect.findViewById<Button>(R.id.btnJumpConnect).performClick()
        return connect
    }

    @Test
    fun theFoundRouterIsBoundToTheUser() {
        val toConnect = search()
        assertEquals("CPE-Home", toConnect.getStringExtra("cpeName"))
        assertEquals("DID-42", toConnect.getStringExtra("deviceId"))
        assertEquals("127.0.0.1", MMKV.defaultMMKV().decodeString("localHost", ""))

        connect(toConnect)
        waitUntil("the bind") { MMKV.defaultMMKV().decodeString("deviceData", "")!!.isNotEmpty() }
        assertTrue(MMKV.defaultMMKV().decodeString("deviceData", "")!!.contains("DID-42"))
        assertEquals(listOf("DID-42"), CpeCloudServer.devicesOf("ACME&alice"))
    }

    @Test
    fun aRouterThatRefusesSendsTheUserBackToJoinWifi() {
        router.setErrorCode(1)
        assertEquals(JoinWifiActivity::class.java.name, search().component!!.className)
    }

    @Test
    fun bindingWithAnExpiredTokenShowsTheFailure() {
        MMKV.defaultMMKV().encode("Authorization", "bearer expired")
        val connect = connect(search())
        val failure = connect.getString(R.string.tv_bind_fair_connect)
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == failure }
        assertEquals("", MMKV.defaultMMKV().decodeString("deviceData", ""))
        assertTrue(CpeCloudServer.devicesOf("ACME&alice").isEmpty())
        // The cloud's code 5 also has the app check the login: with no account SDK login, the SDK opens its sign-in page.
        assertEquals(AcOpenWebViewActivity::class.java.name, nextStarted().component!!.className)
    }
}
