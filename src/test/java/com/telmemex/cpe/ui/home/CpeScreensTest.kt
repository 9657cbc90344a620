/*
 * Tests the screen listing bound devices, the unbind screen, the Wi-Fi settings screen and the
 * language screen against CpeCloudServer. setUp resets and starts the server at
 * MyConfiguration.baseUrl, logs in over plain HTTP, binds two devices named "Living room" and
 * "Office", and stores the token in MMKV under "Authorization" as "bearer <token>". The list
 * screens fill in once the cloud answers, so waitFor pumps the main looper until a check holds.
 * Rows are read from the RecyclerView's attached children and found by their name text.
 */
package com.telmemex.cpe.ui.home

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.SpUtil
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.common.dialog.HintDialog
import com.telmemex.cpe.ui.other.ConnectActivity
import com.telmemex.cpe.ui.set.WifiSetActivity
import com.telmemex.cpe.ui.set.control.WifiSetNoAdapter
import com.telmemex.cpe.utils.MyConfiguration
import cpecloud.CpeCloudServer
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The bound-device list, unbinding, the Wi-Fi and the language screens, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class CpeScreensTest {
    /**
     * A getter, so each read returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Posts a plain JSON body to baseUrl plus path, adds "bearer <token>" only when a token is
     * given, and returns the raw reply body.
     */
    private fun call(path: String, body: String, token: String? = null): String {
        val request = Request.Builder().url(MyConfiguration.baseUrl + path)
            .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body))
        token?.let { request.header("Authorization", "bearer $it") }
        OkHttpClient().newCall(request.build()).execute().use { return it.body()!!.string() }
    }

    @Before
    fun setUp() {
        // Reset comes before start, so the assertions on devicesOf see only the two bindings made
        // here.
        CpeCloudServer.reset()
        CpeCloudServer.start(MyConfiguration.baseUrl)
        val login = JSON.parseObject(call("login?grant_type=app", """{"principal":"ACME&user-1"}"""))
        // The token is read from data.access_token of the login reply.
        val token = login.getJSONObject("data").getString("access_token")
        call("user/cpe-bind", """{"deviceId":"CPE-1","deviceName":"Living room"}""", token)
        call("user/cpe-bind", """{"deviceId":"CPE-2","deviceName":"Office"}""", token)
        MMKV.defaultMMKV().encode("Authorization", "bearer $token")
    }

    @After
    fun tearDown() = CpeCloudServer.stop()

    /** Runs the main looper until the cloud's reply has been handled. */
    private fun waitFor(done: () -> Boolean) {
        // Gives the check 10 s. Each round moves the looper clock on by 50 ms and sleeps 20 ms of
        // real time, so replies from other threads can arrive. A last idle and assertTrue then
        // fail the test if the check still does not hold.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(done())
    }

    /**
     * Only attached children are read; rows without a tvNameSearching view are skipped by
     * mapNotNull.
     */
    private fun rowNames(list: RecyclerView) = (0 until list.childCount).mapNotNull {
        list.getChildAt(it).findViewById<TextView>(R.id.tvNameSearching)?.text?.toString()
    }

    /**
     * Finds the first row whose name text equals the name and returns its tvConnectSearching
     * button; first throws if no row matches.
     */
    private fun rowButton(list: RecyclerView, name: String): View = (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tvNameSearching)?.text == name }.findViewById(R.id.tvConnectSearching)

    @Test
    fun listShowsTheUsersDevicesAndLeadsOn() {
        val screen = Robolectric.buildActivity(CpeListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.mRecyclerView)
        // The rows must come in the order the devices were bound.
        waitFor { rowNames(list) == listOf("Living room", "Office") }

        rowButton(list, "Office").performClick()
        val toConnect = shadowOf(app).nextStartedActivity
        assertEquals(ConnectActivity::class.java.name, toConnect.component!!.className)
        assertEquals("Office", toConnect.getStringExtra("cpeName"))
        // The connect intent must carry FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue(toConnect.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)

        // The right-hand title opens the unbind screen.
        screen.findViewById<TextView>(R.id.tv_right_title).performClick()
        assertEquals(DeleteCpeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * Waits for both rows, clicks the row's button, checks that the HintDialog names the device in
     * quotes, and confirms with tvRightDeal. The list is returned so the caller can watch it
     * change.
     */
    private fun confirmUnbind(name: String): RecyclerView {
        val screen = Robolectric.buildActivity(DeleteCpeActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.mRecyclerView)
        waitFor { rowNames(list).size == 2 }
        rowButton(list, name).performClick()
        val dialog = ShadowDialog.getLatestDialog() as HintDialog
        assertEquals("Unbind this device ”$name“?", dialog.findViewById<TextView>(R.id.viewDeal).text.toString())
        dialog.findViewById<TextView>(R.id.tvRightDeal).performClick()
        return list
    }

    @Test
    fun unbindRemovesTheRowAndTheDevice() {
        val list = confirmUnbind("Living room")
        waitFor { rowNames(list) == listOf("Office") }
        assertEquals(listOf("CPE-2"), CpeCloudServer.devicesOf("ACME&user-1"))
        // The unbind request must carry only the deviceId.
        assertEquals("""{"deviceId":"CPE-1"}""", CpeCloudServer.lastRequest("user/cpe-unbind"))
    }

    @Test
    fun refusedUnbindKeepsTheRowAndSaysSo() {
        CpeCloudServer.failNext("user/cpe-unbind", 1, "device is busy")
        val list = confirmUnbind("Living room")
        // A refused unbind shows this failure toast.
        waitFor { ShadowToast.showedToast("解绑失败") }
        // After the refusal both rows stay and the cloud still holds both devices.
        assertEquals(listOf("Living room", "Office"), rowNames(list))
        assertEquals(listOf("CPE-1", "CPE-2"), CpeCloudServer.devicesOf("ACME&user-1"))
    }

    @Test
    fun theWifiScreenFollowsTheStateTheSystemTurnsWifiTo() {
        val wifi = shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager)
        // Wi-Fi is on before the screen is built, so it starts with four items and the first
        // switch on.
        wifi.setWifiState(WifiManager.WIFI_STATE_ENABLED)
        val screen = Robolectric.buildActivity(WifiSetActivity::class.java).setup().get()
        val adapter = screen.findViewById<RecyclerView>(R.id.mRecyclerView).adapter as WifiSetNoAdapter
        assertEquals(4, adapter.data.size)
        assertTrue(adapter.data[0].switchChoose)

        // The state is changed and then broadcast, as the system does; after the idle the list
        // must shrink to a single item with its switch off.
        wifi.setWifiState(WifiManager.WIFI_STATE_DISABLED)
        app.sendBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
            .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), adapter.data.map { it.switchChoose })
    }

    @Test
    fun choosingALanguageShowsTheScreenInIt() {
        val controller = Robolectric.buildActivity(LanguageActivity::class.java).setup()
        // A lambda, so each call reads the title as it is at that moment.
        val title = { controller.get().findViewById<TextView>(com.telmemex.baselib.R.id.tv_title).text.toString() }
        assertEquals("Language", title())

        val list = controller.get().findViewById<RecyclerView>(R.id.mRecyclerView)
        // The second language row is clicked.
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The choice is stored as "lan" = "tw" in SpUtil and "lanShow" = 1 in MMKV, and the title
        // changes with it.
        assertEquals("tw", SpUtil.getValue("lan", ""))
        assertEquals(1, MMKV.defaultMMKV().decodeInt("lanShow", 0))
        assertEquals("多語言", title())
    }
}
