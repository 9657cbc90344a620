/*
 * Tests the one-key login of the half-screen login screen. setUp adds an account on the test
 * server, grants the phone-state and SMS permissions, and gives the shadow TelephonyManager a
 * subscriber id and line number. The test opens the route as another app would and builds the
 * activity from the intent that the navigation started. It then relays the SMS the app sent to the
 * account server as if the carrier delivered it, and checks the login broadcast, the stored
 * account and the finished activity.
 */
package com.platform.usercenter.ui.onkey

import accountserver.AccountServer
import android.Manifest
import android.telephony.SmsManager
import android.telephony.TelephonyManager
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.nearme.aidl.UserEntity
import com.platform.usercenter.ac.utils.SendBroadCastHelper
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.common.business.AppInfo
import com.platform.usercenter.tools.json.JsonUtil
import com.telmemex.cpe.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The half-screen login (ARouter /account/login/half_login): the one-key login by the SIM's upward SMS. */
@RunWith(RobolectricTestRunner::class)
class UserCenterMulChooseLoginActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The same number is used for the server account and for the SIM's line, so the server can tie
     * the upward SMS to that account.
     */
    private val mobile = "13800138000"

    @Before
    fun setUp() {
        AppTestSupport.restartUsercenter()
        AppTestSupport.startServers()
        AppTestSupport.accountServer().addAccount(mobile, "secret-1", "CN")
        // The device's SIM: a mainland carrier's IMSI and its number.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS)
        val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
        telephony.setSubscriberId("460001234567890")
        telephony.setLine1Number(mobile)
    }

    @After
    fun tearDown() {
        AppTestSupport.stopServers()
    }

    /**
     * Re-reads every broadcast captured so far on each call. The !! assumes that every login
     * broadcast of this package carries the result entity.
     */
    private fun loginResults() = AppTestSupport.broadcasts()
        .filter { it.action == "${app.packageName}.usercenter.account_login" }
        .map { it.getParcelableExtra<UserEntity>(SendBroadCastHelper.EXTRA_RESULT_ACCOUNT_ENTITY)!! }

    @Test
    fun oneKeyLoginSendsTheSimsUpwardSmsAndSignsInTheAccountOfItsNumber() {
        val sms = shadowOf(SmsManager.getDefault())
        // Cleared so that a message left by an earlier test cannot satisfy the wait for the upward
        // SMS.
        sms.clearLastSentTextMessageParams()
        // Another app of this device asks for the half-screen login, as the route is used.
        ARouter.getInstance().build("/account/login/half_login")
            .withBoolean("extra_activity_from_outapp_key", true)
            .withString("extra_action_appinfo_key", JsonUtil.toJson(AppInfo(app.packageName, "", 1, "")))
            .navigation(app)
        // AppTestSupport.nextStarted() gives the intent that the ARouter navigation started, so
        // the activity is built with the route's extras.
        val controller = Robolectric.buildActivity(UserCenterMulChooseLoginActivity::class.java, AppTestSupport.nextStarted()).setup()
        // Accepts the dialog that the activity shows once it is set up, which lets the one-key
        // login proceed.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        val activity = controller.get()

        // The SIM sends the rand code to the server's number; the carrier hands that SMS over.
        AppTestSupport.waitUntil("the upward SMS") { sms.lastSentTextMessageParams != null }
        val sent = sms.lastSentTextMessageParams
        assertEquals(AccountServer.UPWARD_NUMBER, sent.destinationAddress)
        // The server receives the sender's number together with the destination and body the app
        // sent, and completes the sign-in.
        AppTestSupport.accountServer().receiveUpwardSms(mobile, sent.destinationAddress, sent.text)

        AppTestSupport.waitUntil("the login result") { loginResults().isNotEmpty() }
        // last() takes the most recent result if more than one login broadcast was sent.
        val entity = loginResults().last()
        assertEquals(30001001, entity.result)
        assertEquals(mobile, entity.username)
        assertNotNull(entity.authToken)
        // The login is stored as the account of this device.
        AppTestSupport.waitUntil("the stored account") {
            ARouter.getInstance().navigation(IAccountCoreProvider::class.java).checkHasAccount()
        }
        // The activity finishes itself after the login; destroy then runs its teardown.
        assertTrue(activity.isFinishing)
        controller.destroy()
    }
}
