/*
 * Drives the login activity under Robolectric against the servers that AppTestSupport starts, and
 * checks what the screen does when the server refuses a sign-in. Before each test, setUp restarts
 * the usercenter, starts the servers and registers one account. loginScreen opens the activity
 * through ARouter and accepts its first dialog. signInAgain then posts a password to the
 * SessionViewModel, whose observers start the sign-in. Every controller built through started is
 * kept in controllers, so tearDown can destroy it before it stops the servers.
 */
package com.platform.usercenter.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.nearme.aidl.UserEntity
import com.platform.usercenter.ac.utils.SendBroadCastHelper
import com.platform.usercenter.common.business.AppInfo
import com.platform.usercenter.data.ComponentConfigData.ConfigMap
import com.platform.usercenter.support.widget.PasswordInputViewV3
import com.platform.usercenter.tools.json.JsonUtil
import com.platform.usercenter.ui.freeze.FrozenFragment
import com.platform.usercenter.viewmodel.SessionViewModel
import com.telmemex.cpe.AppTestSupport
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

/** The login screen's handling of a sign-in the server refuses: the password typed again, or the unfreeze dialog. */
@RunWith(RobolectricTestRunner::class)
class LoginStatusInvalidTest {
    /**
     * A getter rather than a stored value, so each read returns the application Robolectric set up
     * for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppTestSupport.restartUsercenter()
        AppTestSupport.startServers()
        AppTestSupport.accountServer().addAccount("alice@example.com", "secret-1", "CN")
    }

    /**
     * Holds every ActivityController this test built, so that tearDown can destroy each one before
     * the servers go down.
     */
    private val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /**
     * Records the controller and returns it unchanged, so a buildActivity call can be wrapped
     * inline.
     */
    private fun <T : android.app.Activity> started(controller: org.robolectric.android.controller.ActivityController<T>) =
        controller.also { controllers += it }

    @After
    fun tearDown() {
        controllers.forEach { it.destroy() }
        AppTestSupport.stopServers()
    }

    private fun loginScreen(): AccountLoginActivity {
        // The extras mark the start as coming from outside the app, pass the caller's AppInfo as
        // JSON (this package, version 1) and pass a component config list with two entries.
        // navigation(app) starts the route, and AppTestSupport.nextStarted() below picks up the
        // intent it produced.
        ARouter.getInstance().build("/account/login")
            .withBoolean("extra_activity_from_outapp_key", true)
            .withString("extra_action_appinfo_key", JsonUtil.toJson(AppInfo(app.packageName, "", 1, "")))
            .withParcelableArrayList(AccountLoginActivity.FULL_COMPONENT_CONFIG,
                arrayListOf(ConfigMap("THIRD_PARTY", "WX", listOf("MOBILE")), ConfigMap("MOBILE_EMAIL", "MOBILE", listOf("PD"))))
            .navigation(app)
        // setup() takes the activity through create, start and resume with the intent ARouter
        // started.
        val activity = started(Robolectric.buildActivity(AccountLoginActivity::class.java, AppTestSupport.nextStarted())).setup().get()
        // Presses the positive button of the dialog the screen shows on opening. getLatestDialog()
        // returns null if no dialog was shown, and this line then throws.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        // Runs the work that the click posted to the main looper before the activity is handed
        // back.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The signed-in user's password, as the re-sign-in dialog hands it on. */
    private fun signInAgain(activity: AccountLoginActivity, password: String) {
        // Builds the provider with the activity's own factory and store, so it returns the same
        // SessionViewModel instance the screen observes.
        val session = ViewModelProvider(activity, activity.mFactoryProvider.get()).get(SessionViewModel::class.java)
        // The user name is set before the password is posted, because LiveData delivers the value
        // at once to active observers on the main thread.
        session.mUserName = "alice@example.com"
        session.mStartSsoIdLogin.value = password
    }

    @Test
    fun aRefusedPasswordAsksForItAgainAndTheRightOneSignsIn() {
        val activity = loginScreen()
        // "wrong" differs from the registered "secret-1", so the server refuses it and the screen
        // adds RefreshLoginStatusFragment.
        signInAgain(activity, "wrong")
        AppTestSupport.waitUntil("the re-sign-in dialog") {
            activity.supportFragmentManager.findFragmentByTag(RefreshLoginStatusFragment.TAG) != null
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        (dialog.findViewById<View>(com.platform.usercenter.account.R.id.dialog_resignin_et_pwd) as PasswordInputViewV3)
            .editText.setText("secret-1")
        // The registered password is now in the dialog's input, so pressing the positive button
        // sends a sign-in the server accepts.
        dialog.findViewById<View>(android.R.id.button1).performClick()
        AppTestSupport.waitUntil("the login result") {
            AppTestSupport.broadcasts().any { it.action == "${app.packageName}.usercenter.account_login" }
        }
        // last() takes the newest matching broadcast, in case the refused attempt also sent one
        // with this action.
        val entity = AppTestSupport.broadcasts().last { it.action == "${app.packageName}.usercenter.account_login" }
            .getParcelableExtra<UserEntity>(SendBroadCastHelper.EXTRA_RESULT_ACCOUNT_ENTITY)!!
        assertEquals(30001001, entity.result)
    }

    @Test
    fun aFrozenAccountGetsTheUnfreezeDialog() {
        // Freezing the account before the screen opens means even the correct password below is
        // refused, and the screen adds FrozenFragment instead of the re-sign-in dialog.
        AppTestSupport.accountServer().freezeAccount("alice@example.com")
        val activity = loginScreen()
        signInAgain(activity, "secret-1")
        AppTestSupport.waitUntil("the unfreeze dialog") {
            activity.supportFragmentManager.findFragmentByTag(FrozenFragment.TAG) != null
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The positive button's label tells this dialog apart from the re-sign-in one.
        assertEquals("Unfreeze", dialog.findViewById<android.widget.Button>(android.R.id.button1).text.toString())
    }
}
