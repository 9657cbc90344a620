/*
 * Each test restarts the usercenter, starts the local servers and adds one account to the account
 * server; tearDown destroys every controller start created, restores the default locale and stops
 * the servers. start builds the boot login activity with this app as calling package and runs its
 * lifecycle, result reads the answer the finished activity returned inside its notifyResult JSON,
 * and signIn logs the account in through LoginRepository beforehand so the activity opens signed
 * in. The tests cover a Japanese locale, the code login with no account signed in, and the skip
 * and continue choices with one signed in.
 */
package com.platform.usercenter.boot

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.platform.usercenter.ac.components.HtClient
import com.platform.usercenter.ac.storage.AccountStorage
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.account.R
import com.platform.usercenter.api.LoginApi
import com.platform.usercenter.basic.core.mvvm.AppExecutors
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.boot.ui.BootAccountLoginActivity
import com.platform.usercenter.repository.LocalLoginRecordDataSource
import com.platform.usercenter.repository.LoginRecordRepository
import com.platform.usercenter.repository.LoginRepository
import com.platform.usercenter.repository.local.LocalUserDataSource
import com.platform.usercenter.repository.remote.RemoteLoginDataSource
import com.telmemex.cpe.AppTestSupport
import org.json.JSONObject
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
import java.util.Locale

/** The boot login, as the device's first-start guide starts it for a result. */
@RunWith(RobolectricTestRunner::class)
class BootAccountLoginActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Taken when the test object is built and restored after each test, since the Japan test
     * changes the process default.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        AppTestSupport.restartUsercenter()
        AppTestSupport.startServers()
        AppTestSupport.accountServer().addAccount("alice@example.com", "secret-1", "CN")
    }

    @After
    fun tearDown() {
        // Destroying each started controller ends the activities a test left open.
        started.forEach { it.destroy() }
        Locale.setDefault(locale)
        AppTestSupport.stopServers()
    }

    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** As the first-start guide starts it for a result (this app's package stands for the guide's). */
    private fun start(): BootAccountLoginActivity {
        val controller = Robolectric.buildActivity(BootAccountLoginActivity::class.java, Intent(app, BootAccountLoginActivity::class.java))
        // The calling package is set before setup, so the activity already has a caller when its
        // lifecycle runs.
        shadowOf(controller.get()).setCallingPackage(app.packageName)
        started += controller
        return controller.setup().get()
    }

    private fun result(activity: Activity): String {
        assertTrue(activity.isFinishing)
        // Every answer arrives as RESULT_OK; the outcome is the result field inside the
        // notifyResult JSON, such as fail, skip or logged.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return JSONObject(shadowOf(activity).resultIntent.getStringExtra("notifyResult")!!).getString("result")
    }

    /** An account signed in before the boot guide starts the login. */
    private fun signIn() {
        val records = LoginRecordRepository(LocalLoginRecordDataSource(AccountStorage.getStorage(app), AppExecutors.getInstance()))
        // The repositories are built by hand over the app's storage and the Retrofit login API, so
        // the account is stored where the provider reads it.
        val userData = LocalUserDataSource(app, CoreInject.get().storageComponent.storageRepository(), records)
        var done = false
        LoginRepository(userData, RemoteLoginDataSource(HtClient.get().coreComponent.retrofit.create(LoginApi::class.java)))
            .validatePasswordAndLogin("alice@example.com", "secret-1").observeForever { done = !Resource.isLoading(it.status) }
        AppTestSupport.waitUntil("the login") { done }
        AppTestSupport.waitUntil("the stored account") {
            HtClient.get().componentService.getProvider(IAccountCoreProvider::class.java).account() != null
        }
    }

    @Test
    fun inJapanItAnswersFail() {
        Locale.setDefault(Locale.JAPAN)
        // With the default locale set to Japan before start, the activity finishes at once and
        // answers fail.
        assertEquals("fail", result(start()))
    }

    @Test
    fun withoutAnAccountTheCodeLoginRefusesAnUnknownAccountAndAWrongCodeAndSignsInToTheSuccessPage() {
        val activity = start()
        activity.findViewById<EditText>(R.id.boot_verify_login_account_et).setText("nobody@example.com")
        activity.findViewById<View>(R.id.boot_verify_login_send_code_tv).performClick()
        // Asking a code for an address the server doesn't know shows a toast; the wait polls until
        // one appears.
        AppTestSupport.waitUntil("the unknown account refused") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("account not exist", ShadowToast.getTextOfLatestToast())
        // Resetting clears the old toast, so the next wait can't be satisfied by it.
        ShadowToast.reset()
        activity.findViewById<EditText>(R.id.boot_verify_login_account_et).setText("alice@example.com")
        activity.findViewById<View>(R.id.boot_verify_login_send_code_tv).performClick()
        // The server records the code it sent, so the test reads the real one back from it.
        AppTestSupport.waitUntil("the code") { AppTestSupport.accountServer().lastVerifyCode("alice@example.com") != null }
        val code = AppTestSupport.accountServer().lastVerifyCode("alice@example.com")!!
        fun login(typed: String) {
            activity.findViewById<EditText>(R.id.boot_verify_login_code_et).setText(typed)
            activity.findViewById<View>(R.id.boot_verify_login_btn).performClick()
        }
        // The wrong code is chosen to differ from the real one: 000001 when the real code is
        // 000000, otherwise 000000.
        login(if (code == "000000") "000001" else "000000")
        AppTestSupport.waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        println("wrong code: ${ShadowToast.getTextOfLatestToast()}")
        assertEquals("verify code error", ShadowToast.getTextOfLatestToast())

        login(code)
        // The success page is recognised by the account view appearing in the activity.
        AppTestSupport.waitUntil("the success page") { activity.findViewById<View>(R.id.account) != null }
        val shown = activity.findViewById<TextView>(R.id.account).text.toString()
        println("right code: the success page shows $shown")
        assertEquals("alice@example.com", shown)
    }

    @Test
    fun signedInItShowsTheAccountAndSkipOrContinueAnswerSkipAndLogged() {
        signIn()
        val skipped = start()
        // Signed in, the activity shows the stored account as soon as it is set up.
        assertEquals("alice@example.com", skipped.findViewById<TextView>(R.id.account).text.toString())
        skipped.findViewById<View>(R.id.tv_right).performClick()
        assertEquals("skip", result(skipped))

        // A fresh activity for the continue path, since the first one has finished.
        val continued = start()
        continued.findViewById<View>(R.id.login_btn).performClick()
        assertEquals("logged", result(continued))
    }
}
