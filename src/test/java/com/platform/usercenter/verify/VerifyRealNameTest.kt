/*
 * Tests real-name verification through its two ARouter entries: the /verify/home screen opened
 * with a user token, and the /verify/verify_provider service. Accounts are signed in and records
 * written by JSON POSTs sent straight to the account server, so a test can set the server's state
 * before opening the UI and read it back afterwards with realNameRecord. The UI tests build
 * VerifyMainActivity from the intent that ARouter started and follow its nav host through the
 * primary navigation fragment. When a real-name business is registered, the verify system's web
 * page is driven too: a ticket is fetched from the server and passed to the page's JS interface.
 */
package com.platform.usercenter.verify

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.nearx.uikit.widget.dialog.AlertDialog
import com.heytap.webpro.core.WebProFragment
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.basic.core.mvvm.Status
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySystemBasicMainActivity
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysBasicWebExtFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysWebExtActivity
import com.platform.usercenter.verify.api.IVerifyProvider
import com.platform.usercenter.verify.ui.VerifyEditOptionFragment
import com.platform.usercenter.verify.ui.VerifyFragment
import com.platform.usercenter.verify.ui.VerifyMainActivity
import com.platform.usercenter.verify.ui.VerifyResultFragment
import com.platform.usercenter.verify.ui.VerifySuccessFragment
import com.telmemex.cpe.AppTestSupport
import com.telmemex.cpe.R
import com.telmemex.cpe.utils.MyConfiguration
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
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

/**
 * Real-name verification as other modules open it (ARouter /verify/home with the user's token, and
 * /verify/verify_provider), against the account server's real-name records and verify system.
 */
@RunWith(RobolectricTestRunner::class)
class VerifyRealNameTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = AppTestSupport.accountServer()

    @Before
    fun setUp() {
        AppTestSupport.restartUsercenter()
        AppTestSupport.startServers()
        // The server is given the verifySignKey value from MyConfiguration, the same configuration
        // that supplies the server's base URL to post.
        server.setVerifySignKey(MyConfiguration.get("verifySignKey"))
    }

    @After
    fun tearDown() = AppTestSupport.stopServers()

    @Test
    fun unverifiedUserGoesThroughTheVerifySystemAndTheServerStoresTheNameAndId() {
        // Registering the ADD-REALNAME business sends the home screen through the verify system
        // before the form appears.
        server.addRealNameBusiness("ADD-REALNAME", "rn-app", "add-realname", "bizk", "bizs")
        val main = openHome(signIn("alice"))
        // The config list's ADD-REALNAME business: the verify system's page issues the ticket.
        val verify = Robolectric.buildActivity(VerifySystemBasicMainActivity::class.java, AppTestSupport.nextStarted()).setup().get()
        // The verify activity starts its web page for a result; nextForResult waits for that
        // intent.
        val pageIntent = nextForResult(verify, VerifySysWebExtActivity::class.java)
        val web = Robolectric.buildActivity(VerifySysWebExtActivity::class.java, pageIntent).setup().get()
        val page = web.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as VerifySysBasicWebExtFragment
        // The page URL's processToken query parameter identifies the process for which the server
        // issues a ticket.
        val process = Uri.parse(pageIntent.getStringExtra(VerifySysWebExtActivity.KEY_WEB_URL)).getQueryParameter("processToken")
        val ticket = post("verify/ticket", JSONObject().put("processToken", process)).getJSONObject("data").getString("ticket")
        (shadowOf(page.mWebView).getJavascriptInterface(WebProFragment.JS_INTERFACE_NAME) as WebProFragment.JsInterface)
            .invoke("vip.finish", JSONObject().put("data", JSONObject().put("ticket", ticket)).toString(), "1")
        // Lets the finish call take effect on the main looper, so the web activity's result is set
        // before it is handed back.
        shadowOf(Looper.getMainLooper()).idle()
        // Delivers the web page's result, which carries the ticket, to the verify activity, and
        // the flow then goes on to the form.
        shadowOf(verify).receiveResult(pageIntent, shadowOf(web).resultCode, shadowOf(web).resultIntent)

        fillIn(shown<VerifyFragment>(main), "LiLei", ID).findViewById<TextView>(R.id.fu_btn_confirm).performClick()

        val result = shown<VerifyResultFragment>(main)
        assertEquals(app.getString(R.string.ac_vefity_auth_complete_realname_auth), textOf(result, R.id.fas_tv_auth_result))
        // The server now holds the name and ID that were typed into the form.
        assertArrayEquals(arrayOf("LiLei", ID), server.realNameRecord("alice"))
    }

    @Test
    fun startingAgainShowsTheStoredNameAndIdAndClearingAsksToConfirmAndClearsIt() {
        val token = signIn("bob")
        // The record is written on the server before the screen opens, so the home screen starts
        // on the success page.
        post("api/VerifyApi/verifyWithNameCard", JSONObject().put("userToken", token).put("realName", "LiLei").put("idNumber", ID))
        val main = openHome(token)
        val success = shown<VerifySuccessFragment>(main)
        assertEquals("LiLei", textOf(success, R.id.fus_et_name))
        assertEquals(ID, textOf(success, R.id.fus_et_idcard))

        // The toolbar's setting item opens a dialog; its neutral button starts the clearing.
        success.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.setting, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL)!!.performClick()
        // No DEL-REALNAME business: the removal form, then its confirmation.
        val form = shown<VerifyFragment>(main)
        fillIn(form, "LiLei", ID).findViewById<TextView>(R.id.fu_btn_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The confirmation is a child of the form's fragment manager, found by its TAG after the
        // looper has idled.
        val confirm = form.childFragmentManager.findFragmentByTag(VerifyEditOptionFragment.TAG) as VerifyEditOptionFragment
        val dialog = confirm.dialog as AlertDialog
        assertEquals(app.getString(R.string.ac_vefity_auth_title_remove_realname), dialog.findViewById<TextView>(R.id.nx_alert_title)!!.text.toString())
        // The record is still on the server while the confirmation is showing; only its positive
        // button removes it.
        assertArrayEquals(arrayOf("LiLei", ID), server.realNameRecord("bob"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)!!.performClick()

        val result = shown<VerifyResultFragment>(main)
        assertEquals(app.getString(R.string.ac_vefity_auth_success_remove_heytap_info), textOf(result, R.id.fas_tv_auth_result))
        assertNull(server.realNameRecord("bob"))
    }

    @Test
    fun anEmptyNameIsRefused() {
        // No real-name business: the form opens at once, without the verify system.
        val main = openHome(signIn("carol"))
        val form = shown<VerifyFragment>(main)
        val view = fillIn(form, "", ID)
        val confirm = view.findViewById<TextView>(R.id.fu_btn_confirm)
        // An empty name leaves the confirm button disabled.
        assertFalse(confirm.isEnabled)
        view.findViewById<EditText>(R.id.fu_et_idcard).requestFocus()
        // Moving focus from the name field to the ID field shows the toast asking for a correct
        // name.
        assertEquals(app.getString(R.string.ac_vefity_auth_input_correct_realname), ShadowToast.getTextOfLatestToast())

        // The click on the disabled button and the 500 ms idle check that nothing reaches the
        // server and the form stays current.
        confirm.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(server.realNameRecord("carol"))
        assertSame(form, current(main))
    }

    @Test
    fun withoutTheTokenExtraTheScreenThrows() {
        ARouter.getInstance().build("/verify/home").navigation(app)
        val intent = AppTestSupport.nextStarted()
        // Without the AUTH_TOKEN extra, activity setup throws; the message is compared exactly,
        // spaces included.
        val error = assertThrows(IllegalArgumentException::class.java) {
            Robolectric.buildActivity(VerifyMainActivity::class.java, intent).setup()
        }
        assertEquals(" input token  must not null or empty!!!", error.message)
    }

    @Test
    fun providerQueryGivesTheStatusTheServerHolds() {
        val token = signIn("dave")
        val provider = ARouter.getInstance().build("/verify/verify_provider").navigation() as IVerifyProvider
        // An account with no record reports UNAUTHENTICATED.
        assertEquals("UNAUTHENTICATED", queryStatus(provider, token).getString("certificateStatus"))

        post("api/VerifyApi/verifyWithNameCard", JSONObject().put("userToken", token).put("realName", "LiLei").put("idNumber", ID))
        val status = queryStatus(provider, token)
        assertEquals("AUTHENTICATED", status.getString("certificateStatus"))
        assertEquals("LiLei", status.getString("realName"))
        assertEquals(ID, status.getString("idNumber"))
    }

    @Test
    fun providerStoresAndRemovesTheRecordUnderTheUsersToken() {
        val token = signIn("erin")
        val provider = ARouter.getInstance().build("/verify/verify_provider").navigation() as IVerifyProvider
        // The provider takes the token, a ticket, then the ID number before the name; both calls
        // are expected to succeed.
        assertEquals(Status.SUCCESS, settled(provider.verifyWithNameCard(token, "captcha-ticket", ID, "LiLei")))
        assertArrayEquals(arrayOf("LiLei", ID), server.realNameRecord("erin"))
        assertEquals(Status.SUCCESS, settled(provider.deleteRealNameInfo(token, "captcha-ticket", ID, "LiLei")))
        assertNull(server.realNameRecord("erin"))
    }

    /**
     * Waits until the status is SUCCESS or ERROR, so a failure returns ERROR rather than hanging.
     * The observer is never removed.
     */
    private fun settled(answer: LiveData<Resource<*>>): Status? {
        var status: Status? = null
        answer.observeForever { status = it.status }
        AppTestSupport.waitUntil("the answer") { status == Status.SUCCESS || status == Status.ERROR }
        return status
    }

    /**
     * Waits for SUCCESS only, so an error answer never ends the wait. The data is taken to be a
     * JSON string.
     */
    private fun queryStatus(provider: IVerifyProvider, token: String): JSONObject {
        var answer: Resource<*>? = null
        provider.queryVerifyStatus(token).observeForever { answer = it }
        AppTestSupport.waitUntil("the status") { answer?.status == Status.SUCCESS }
        return JSONObject(answer!!.data as String)
    }

    /** Opens the real-name screen as another module does, with the user's token. */
    private fun openHome(token: String): FragmentActivity {
        // AUTH_TOKEN is the extra whose absence makes the screen throw in
        // withoutTheTokenExtraTheScreenThrows.
        ARouter.getInstance().build("/verify/home").withString("AUTH_TOKEN", token).navigation(app)
        return Robolectric.buildActivity(VerifyMainActivity::class.java, AppTestSupport.nextStarted()).setup().get()
    }

    /**
     * Gives the nav host's primary navigation fragment, or null if the host is not found.
     */
    private fun current(main: FragmentActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.verify_nav_host)?.childFragmentManager?.primaryNavigationFragment

    private inline fun <reified T : Fragment> shown(main: FragmentActivity): T {
        // Requires both the type and a created view, so callers can use requireView at once.
        AppTestSupport.waitUntil(T::class.java.simpleName) { current(main).let { it is T && it.view != null } }
        return current(main) as T
    }

    /** Types the name and ID number, once the form has put its keyboard up (300 ms after it shows). */
    private fun fillIn(form: Fragment, name: String, id: String): android.view.View {
        // 400 ms covers the form's 300 ms keyboard delay with 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val view = form.requireView()
        view.findViewById<EditText>(R.id.fu_et_name).setText(name)
        view.findViewById<EditText>(R.id.fu_et_idcard).setText(id)
        return view
    }

    private fun textOf(fragment: Fragment, id: Int) = fragment.requireView().findViewById<TextView>(id).text.toString()

    /** Signs the account in on the account server: the usercenter token of the sign-in. */
    private fun signIn(name: String): String = post("open/h5/login",
        JSONObject().put("accountName", name).put("deviceId", "device-1").put("country", "CN"))
        .getJSONObject("data").getString("secondaryToken")

    /**
     * Each poll takes the next started-for-result intent off the shadow, so intents of other types
     * are consumed while waiting. Only an intent for the given class ends the wait.
     */
    private fun nextForResult(activity: FragmentActivity, type: Class<*>): Intent {
        var next: Intent? = null
        AppTestSupport.waitUntil("a ${type.simpleName}") {
            next = shadowOf(activity).nextStartedActivityForResult?.intent
            next != null && next!!.component?.className == type.name
        }
        return next!!
    }

    /**
     * The path is appended as it is to accountBaseUrl. The body is sent as application/json, and
     * the response body is parsed as a JSON object. use closes the response, and the !! assumes
     * that the response has a body.
     */
    private fun post(path: String, body: JSONObject): JSONObject {
        val request = Request.Builder().url(MyConfiguration.get("accountBaseUrl") + path)
            .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body()!!.string()) }
    }

    private companion object {
        /**
         * One ID number used for every form, record and provider call in these tests.
         */
        const val ID = "110105199003071234"
    }
}
