/*
 * Tests the user-info home activity opened through ARouter the way the program opens it. setUp
 * registers an account on the test server with a name, sex and birthday. signIn logs in through
 * LoginRepository. openHome opens the activity and accepts a privacy dialog if one shows. edit
 * drives one entry's dialog through saving until the screen and the success toast show the result.
 * One test starts with no stored account, so the home launches the half-screen login, which signs
 * in by SMS from the SIM. The other test edits four fields and checks both the server's profile
 * and the screen.
 */
package com.platform.usercenter.ui

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.telephony.SmsManager
import android.telephony.TelephonyManager
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.nearx.uikit.widget.edittext.NearInputView
import com.nearme.aidl.UserEntity
import com.platform.usercenter.account.userinfo.R
import com.platform.usercenter.ac.components.HtClient
import com.platform.usercenter.ac.heytap.UCHeyTapConstantProvider
import com.platform.usercenter.ac.storage.AccountStorage
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.ac.utils.SendBroadCastHelper
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.api.LoginApi
import com.platform.usercenter.basic.core.mvvm.AppExecutors
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.repository.LocalLoginRecordDataSource
import com.platform.usercenter.repository.LoginRecordRepository
import com.platform.usercenter.repository.LoginRepository
import com.platform.usercenter.repository.local.LocalUserDataSource
import com.platform.usercenter.repository.remote.RemoteLoginDataSource
import com.platform.usercenter.ui.onkey.UserCenterMulChooseLoginActivity
import com.telmemex.cpe.AppTestSupport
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.LinkedBlockingQueue

/** The user-info home (/user_info/home) as the program opens it through ARouter, against the account stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserSettingGuideActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppTestSupport.restartUsercenter()
        AppTestSupport.startServers()
        AppTestSupport.accountServer().addAccount("alice@example.com", "secret-1", "CN")
        AppTestSupport.accountServer().putProfile("alice@example.com", "userName", "Alice")
        AppTestSupport.accountServer().putProfile("alice@example.com", "sex", "2")
        AppTestSupport.accountServer().putProfile("alice@example.com", "birthday", "1990-05-17")
    }

    @After
    fun tearDown() = AppTestSupport.stopServers()

    /** Alice signs in as the login screens do (the login repository on the usercenter's graph). */
    private fun signIn() {
        // Assembles the same repository chain as the login screens, so the account is stored where
        // the home looks for it.
        val records = LoginRecordRepository(LocalLoginRecordDataSource(AccountStorage.getStorage(app), AppExecutors.getInstance()))
        val login = LoginRepository(LocalUserDataSource(app, CoreInject.get().storageComponent.storageRepository(), records),
            RemoteLoginDataSource(HtClient.get().coreComponent.retrofit.create(LoginApi::class.java)))
        var result: Resource<*>? = null
        // observeForever is used because there is no lifecycle owner; result keeps the newest
        // emission.
        login.validatePasswordAndLogin("alice@example.com", "secret-1").observeForever { result = it }
        AppTestSupport.waitUntil("the sign-in") { result != null && !Resource.isLoading(result!!.status) }
        assertTrue(Resource.isSuccessed(result!!.status))
    }

    /** Opens /user_info/home as the program does and agrees to the privacy statement it asks for. */
    private fun openHome(): ActivityController<UserSettingGuideActivity> {
        // navigation() with no context starts the route, and nextStarted() returns the intent it
        // produced.
        ARouter.getInstance().build("/user_info/home").navigation()
        val home = Robolectric.buildActivity(UserSettingGuideActivity::class.java, AppTestSupport.nextStarted()).setup()
        // The null-safe chain clicks only when a dialog is showing, so a home that asks for
        // nothing still opens.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(android.R.id.button1)?.performClick()
        return home
    }

    /**
     * Types into the dialog's input once the stored profile reached it (the dialog keeps it on the input's tag and needs it to
     * save); a later answer of the same load refills the input, so it types until the text stays.
     */
    private fun NearInputView.typed(text: String) {
        // The input's tag is empty until the stored profile reaches the dialog, and saving needs
        // it there.
        AppTestSupport.waitUntil("the profile in the dialog") { tag != null }
        // Each retry sets the text, waits 50 ms, runs the main looper so a later answer can
        // overwrite it, and succeeds only if the text is still there.
        AppTestSupport.waitUntil("$text to stay typed") {
            editText.setText(text)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            editText.text.toString() == text
        }
    }

    /**
     * Returns null when the view with this id is not in the activity.
     */
    private fun text(home: UserSettingGuideActivity, id: Int) = home.findViewById<TextView>(id)?.text?.toString()

    /** Taps the entry, lets its dialog be filled, saves it and waits for the screen to show the value. */
    private fun edit(home: UserSettingGuideActivity, entry: Int, value: Int, shown: String, fill: (Dialog) -> Unit) {
        home.findViewById<View>(entry).performClick()
        AppTestSupport.waitUntil("the edit dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The cast expects the androidx AlertDialog; any other kind of dialog makes it throw.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        fill(dialog)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // value is the text view that shows the entry's value, and shown is the text it must
        // reach.
        AppTestSupport.waitUntil("$shown on the screen") { text(home, value) == shown }
        AppTestSupport.waitUntil("the success toast") { ShadowToast.getTextOfLatestToast() == "Saved" }
        // Clears the recorded toasts, so the next edit's wait for "Saved" matches a new toast and
        // not this one.
        ShadowToast.reset()
    }

    @Test
    fun withoutAnAccountTheHomeOpensTheHalfLoginAndAfterTheLoginThereShowsTheProfile() {
        // The device's SIM: a mainland carrier's IMSI and the number of an account with a profile.
        val mobile = "13800138000"
        // The account uses the SIM's line number as its name, so the one-key login signs in to it.
        AppTestSupport.accountServer().addAccount(mobile, "secret-2", "CN")
        AppTestSupport.accountServer().putProfile(mobile, "userName", "Bob")
        // These permissions let the login read the SIM and send the upward SMS.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).apply { setSubscriberId("460001234567890"); setLine1Number(mobile) }
        // Clears any earlier sent SMS, so the wait below matches only the one this login sends.
        val sms = shadowOf(SmsManager.getDefault()).apply { clearLastSentTextMessageParams() }

        val home = openHome()
        // The home's launch of the login page is the next started intent.
        val intent = AppTestSupport.nextStarted()
        // The login page covers the home, whose state is saved meanwhile.
        home.pause().stop().saveInstanceState(Bundle())
        assertEquals(UserCenterMulChooseLoginActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("is_from_userinfo", false))
        // The account core hears of the stored account only after the login's broadcast (its store's
        // refreshes are held meanwhile), as on a slow device.
        val held = LinkedBlockingQueue<Runnable>()
        // Disk-IO tasks are queued instead of run, so the account store's refreshes wait until the
        // login has finished.
        ArchTaskExecutor.getInstance().setDelegate(object : DefaultTaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) { held.add(runnable) }
        })
        try {
            // The half-screen login: its one-key login by the SIM's upward SMS.
            val login = Robolectric.buildActivity(UserCenterMulChooseLoginActivity::class.java, intent).setup().get()
            // Accepts the first dialog the half-screen login shows before it starts the one-key
            // login.
            ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
            AppTestSupport.waitUntil("the upward SMS") { sms.lastSentTextMessageParams != null }
            // Hands the server the captured SMS with its sender number, destination and text,
            // which completes the one-key login on the server side.
            AppTestSupport.accountServer().receiveUpwardSms(mobile, sms.lastSentTextMessageParams.destinationAddress, sms.lastSentTextMessageParams.text)
            AppTestSupport.waitUntil("the login to finish") { login.isFinishing }
        } finally {
            // This runs in finally, so the default executor is restored even if the login fails.
            // setDelegate(null) goes back to the default, and the held tasks then run on it in the
            // order they were queued.
            ArchTaskExecutor.getInstance().setDelegate(null)
            held.forEach { ArchTaskExecutor.getInstance().executeOnDiskIO(it) }
        }
        // Waits until the account core provider reports a stored account, which happens only after
        // the held refreshes have run.
        AppTestSupport.waitUntil("the account core's account") { ARouter.getInstance().navigation(IAccountCoreProvider::class.java).checkHasAccount() }

        // Brings the home back to the foreground, as when the login page closes over it.
        home.restart().resume()
        AppTestSupport.waitUntil("the profile") { text(home.get(), R.id.user_info_nickname_value) == "Bob" }
        assertFalse(home.get().isFinishing)
        // The requester (this app) hears of the success alone.
        val results = AppTestSupport.broadcasts().filter { it.action == UCHeyTapConstantProvider.accountLogin }
            .map { it.getParcelableExtra<UserEntity>(SendBroadCastHelper.EXTRA_RESULT_ACCOUNT_ENTITY)!!.result }
        // Prints the observed state to the test output before the assertion.
        println("home: shows nickname ${text(home.get(), R.id.user_info_nickname_value)}, not finishing; the requester heard $results")
        // The account_login broadcasts must hold exactly one result, equal to 30001001.
        assertEquals(listOf(30001001), results)
    }

    @Test
    fun theEditsReachTheServerAndTheScreenAndAnEmptyNicknameIsRefused() {
        signIn()
        val home = openHome().get()
        AppTestSupport.waitUntil("the profile") { text(home, R.id.user_info_nickname_value) == "Alice" }
        // A lambda, so each call reads the server's profile as it is after the latest edit.
        val server = { AppTestSupport.accountServer().profile("alice@example.com") }

        edit(home, R.id.user_info_nickname, R.id.user_info_nickname_value, "Alicia") {
            it.findViewById<NearInputView>(R.id.ac_nx_input).typed("Alicia")
        }
        assertEquals("Alicia", server()["userName"])

        // The whole name goes into the first input, and the server keeps it under firstName.
        edit(home, R.id.user_info_full_name, R.id.user_info_full_name_value, "Zhang Li") {
            it.findViewById<NearInputView>(R.id.input_first).typed("Zhang Li")
        }
        assertEquals("Zhang Li", server()["firstName"])

        edit(home, R.id.user_info_gender, R.id.user_info_gender_value, "Male") {
            it.findViewById<View>(R.id.userinfo_select_gender_male_layout).performClick()
        }
        // Male is stored as "1", in place of the "2" that setUp put on the profile.
        assertEquals("1", server()["sex"])

        edit(home, R.id.user_info_birthday, R.id.user_info_birthday_value, "2001-01-02") {
            // DatePicker months start at zero: updateDate(2001, 0, 2) is 2 January 2001, which
            // shows as "2001-01-02".
            it.findViewById<DatePicker>(R.id.pickers).updateDate(2001, 0, 2)
        }
        assertEquals("2001-01-02", server()["birthday"])

        // An empty nickname is driven by hand instead of through edit, because edit waits for the
        // "Saved" toast, which a refusal never shows.
        home.findViewById<View>(R.id.user_info_nickname).performClick()
        AppTestSupport.waitUntil("the nickname dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // typed("") still waits for the profile to reach the dialog, then clears the input until
        // it stays empty.
        dialog.findViewById<NearInputView>(R.id.ac_nx_input)!!.typed("")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTestSupport.waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "Enter a nickname" }
        // After the refusal, both the server and the screen still hold the last saved nickname.
        assertEquals("Alicia", server()["userName"])
        assertEquals("Alicia", text(home, R.id.user_info_nickname_value))
    }
}
