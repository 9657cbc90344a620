/*
 * Tests the full-screen login activity reached through the /account/login route, against the local
 * account server. Each test builds the activity from loginIntent, whose component config decides
 * which login screen shows first. It then answers the agreement dialog, drives that screen's
 * fields and buttons, and waits for the login broadcast that loginResults collects. Activities are
 * registered through started so that tearDown destroys them before the servers stop. setUp
 * restarts the usercenter, starts the servers and adds alice as an account on the server.
 */
package com.platform.usercenter.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.nearme.aidl.UserEntity
import com.platform.usercenter.ac.components.HtClient
import com.platform.usercenter.ac.storage.AccountStorage
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.ac.utils.SendBroadCastHelper
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.api.LoginApi
import com.platform.usercenter.basic.core.mvvm.AppExecutors
import com.platform.usercenter.repository.LocalLoginRecordDataSource
import com.platform.usercenter.repository.LoginRecordRepository
import com.platform.usercenter.repository.LoginRepository
import com.platform.usercenter.repository.local.LocalUserDataSource
import com.platform.usercenter.repository.remote.RemoteLoginDataSource
import com.platform.usercenter.utils.AccountUtil
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.common.business.AppInfo
import com.platform.usercenter.data.ComponentConfigData.ConfigMap
import com.platform.usercenter.tools.json.JsonUtil
import com.platform.usercenter.ui.freeze.FrozenFragment
import com.platform.usercenter.viewmodel.SessionViewModel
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

/** The full-screen login (ARouter /account/login) against the account stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountLoginActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppTestSupport.restartUsercenter()
        AppTestSupport.startServers()
        // alice's address and password are the ones the password and verify-code tests sign in
        // with.
        AppTestSupport.accountServer().addAccount("alice@example.com", "secret-1", "CN")
    }

    /**
     * Keeps every activity controller a test builds, so tearDown can destroy each one.
     */
    private val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /**
     * Returns the same controller, so it chains with setup() just as buildActivity does.
     */
    private fun <T : android.app.Activity> started(controller: org.robolectric.android.controller.ActivityController<T>) =
        controller.also { controllers += it }

    @After
    fun tearDown() {
        controllers.forEach { it.destroy() }
        AppTestSupport.stopServers()
    }

    /** The route's intent, as another app of this device asks for a login (its app info, a third-party primary). */
    private fun loginIntent(withComponentConfig: Boolean = true, passwordFirst: Boolean = false): Intent {
        // Marks the request as coming from another app and passes an AppInfo for this package,
        // serialised as JSON.
        val postcard = ARouter.getInstance().build("/account/login")
            .withBoolean("extra_activity_from_outapp_key", true)
            .withString("extra_action_appinfo_key", JsonUtil.toJson(AppInfo(app.packageName, "", 1, "")))
        // Without the config, the activity chooses its own first screen, and the verify-code test
        // relies on that choice.
        if (withComponentConfig) {
            val thirdParty = ConfigMap("THIRD_PARTY", "WX", listOf("MOBILE"))
            val mobileEmail = listOf(ConfigMap("MOBILE_EMAIL", "MOBILE", listOf("PD", "VERIFY_CODE")),
                ConfigMap("MOBILE_EMAIL", "EMAIL", listOf("PD", "VERIFY_CODE")))
            // With passwordFirst true, the list is MOBILE_EMAIL/MOBILE, MOBILE_EMAIL/EMAIL,
            // THIRD_PARTY/WX, so the password login shows first and WeChat sits among the other
            // ways. With false, WX comes first.
            postcard.withParcelableArrayList(AccountLoginActivity.FULL_COMPONENT_CONFIG,
                ArrayList(if (passwordFirst) mobileEmail + thirdParty else listOf(thirdParty) + mobileEmail))
        }
        // ARouter starts the activity, and nextStarted returns that intent so Robolectric can
        // build the activity with the route's extras.
        postcard.navigation(app)
        return AppTestSupport.nextStarted()
    }

    private fun answerAgreement(agree: Boolean) {
        // Clicks button1 to agree or button2 to refuse on the latest dialog, which must be the
        // agreement dialog. The idle lets the answer be handled before the caller goes on.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(if (agree) android.R.id.button1 else android.R.id.button2).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Collects the text of visible TextViews depth first. A group that is not VISIBLE contributes
     * nothing from its whole subtree, so the list holds only text the user could see.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads every broadcast recorded so far with the package-scoped login action and takes its
     * UserEntity; a matching broadcast without one fails the !!. The list only grows within a
     * test, so the tests read last().
     */
    private fun loginResults() = AppTestSupport.broadcasts()
        .filter { it.action == "${app.packageName}.usercenter.account_login" }
        .map { it.getParcelableExtra<UserEntity>(SendBroadCastHelper.EXTRA_RESULT_ACCOUNT_ENTITY)!! }

    @Test
    fun passwordLoginAtTheServerReachesOpenNoticeWhichSendsTheTokenToTheRequester() {
        val controller = started(Robolectric.buildActivity(AccountLoginActivity::class.java, loginIntent(passwordFirst = true))).setup()
        answerAgreement(true)
        val activity = controller.get()
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.contains("Sign in to your account"))
        // WeChat, the primary in the other order, is among the other ways here.
        assertTrue(shown.toString(), shown.contains("WeChat"))
        assertTrue(shown.toString(), shown.contains("Other ways to sign in"))
        // The service text is the non-open builds' (AccountCustomerServiceFragment hides it in the
        // open flavour, which this app is).
        val service = activity.findViewById<View>(com.platform.usercenter.account.R.id.account_login_heytap_describe_tv)
        // Whether the service text is hidden must equal AccountUtil.isOpen(): it is absent or not
        // shown in the open build, and shown otherwise.
        assertEquals(AccountUtil.isOpen(), service == null || !service.isShown)

        // The config offers the password login ("PD") first: its fragment signs in at the server.
        AppTestSupport.waitUntil("the password login") { activity.findViewById<View>(com.platform.usercenter.account.R.id.account_login_password_account_et) != null }
        activity.findViewById<EditText>(com.platform.usercenter.account.R.id.account_login_password_account_et).setText("alice@example.com")
        activity.findViewById<EditText>(com.platform.usercenter.account.R.id.account_login_password_password_et).setText("secret-1")
        activity.findViewById<View>(com.platform.usercenter.account.R.id.account_login_password_login_btn).performClick()

        AppTestSupport.waitUntil("the login result") { loginResults().isNotEmpty() }
        // The session view model comes from the activity's own scope and factory, so it is the
        // same instance the login screens wrote into.
        val session = ViewModelProvider(activity, activity.mFactoryProvider.get()).get(SessionViewModel::class.java)
        val entity = loginResults().last()
        // The success result this test expects. The refused-agreement test expects 30001004 with
        // cancel instead.
        assertEquals(30001001, entity.result)
        assertEquals("pass_login", session.mLoginRegisterBean.mType)
        // The token sent to the requester must be the secondary token stored for this package in
        // the session's user info.
        assertEquals(session.mLoginRegisterBean.mUserInfo.secondaryTokenMap[app.packageName], entity.authToken)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFrozenAccountsPasswordLoginShowsTheUnfreezeDialogAndAnotherAccountStillSignsIn() {
        AppTestSupport.accountServer().addAccount("bob@example.com", "secret-2", "CN")
        // bob exists on the server but is frozen, so his correct password leads to the unfreeze
        // dialog rather than a login.
        AppTestSupport.accountServer().freezeAccount("bob@example.com")
        val activity = started(Robolectric.buildActivity(AccountLoginActivity::class.java, loginIntent(passwordFirst = true))).setup().get()
        answerAgreement(true)
        AppTestSupport.waitUntil("the password login") { activity.findViewById<View>(com.platform.usercenter.account.R.id.account_login_password_account_et) != null }
        // A local helper, so the frozen sign-in and the later sign-in fill the same fields of the
        // same screen.
        fun signIn(account: String, password: String) {
            activity.findViewById<EditText>(com.platform.usercenter.account.R.id.account_login_password_account_et).setText(account)
            activity.findViewById<EditText>(com.platform.usercenter.account.R.id.account_login_password_password_et).setText(password)
            activity.findViewById<View>(com.platform.usercenter.account.R.id.account_login_password_login_btn).performClick()
        }
        signIn("bob@example.com", "secret-2")
        // Waits for the FrozenFragment by its tag. Its dialog is then the latest one.
        AppTestSupport.waitUntil("the unfreeze dialog") { activity.supportFragmentManager.findFragmentByTag(FrozenFragment.TAG) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        println("frozen: dialog \"${texts(dialog.window!!.decorView)}\"")
        // Its link opens the server's unfreeze page.
        dialog.findViewById<View>(android.R.id.button1).performClick()
        // The page address is read from the started activity's extra_key_param and is checked only
        // for containing unfreeze.
        val page = AppTestSupport.nextStarted().getStringExtra("extra_key_param")!!
        println("frozen: unfreeze opens $page")
        assertTrue(page, page.contains("unfreeze"))
        // The frozen account produced no login broadcast.
        assertTrue(loginResults().isEmpty())

        // The password screen stays usable after the dialog, and alice's login goes through to the
        // success result.
        signIn("alice@example.com", "secret-1")
        AppTestSupport.waitUntil("the login result") { loginResults().isNotEmpty() }
        println("another account: OpenNoticeFragment sent result ${loginResults().last().result}")
        assertEquals(30001001, loginResults().last().result)
    }

    @Test
    fun withoutAComponentConfigTheVerifyCodeLoginSignsInWithTheCodeTheServerSent() {
        // loginIntent(false) leaves out the component config, so the verify-code screen is the one
        // that appears.
        val controller = started(Robolectric.buildActivity(AccountLoginActivity::class.java, loginIntent(false))).setup()
        answerAgreement(true)
        val activity = controller.get()
        AppTestSupport.waitUntil("the verify-code login") { activity.findViewById<View>(com.platform.usercenter.account.R.id.account_login_main_account_et) != null }
        activity.findViewById<EditText>(com.platform.usercenter.account.R.id.account_login_main_account_et).setText("alice@example.com")
        activity.findViewById<View>(com.platform.usercenter.account.R.id.account_login_main_send_code_tv).performClick()
        // The server records the last code it sent for each address. The wait ends once one exists
        // for alice, and that code is typed in.
        AppTestSupport.waitUntil("the code") { AppTestSupport.accountServer().lastVerifyCode("alice@example.com") != null }
        activity.findViewById<EditText>(com.platform.usercenter.account.R.id.account_login_main_code_et)
            .setText(AppTestSupport.accountServer().lastVerifyCode("alice@example.com"))
        activity.findViewById<View>(com.platform.usercenter.account.R.id.account_login_main_login_btn).performClick()

        AppTestSupport.waitUntil("the login result") { loginResults().isNotEmpty() }
        val entity = loginResults().last()
        assertEquals(30001001, entity.result)
        assertNotNull(entity.authToken)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusedAgreementSendsTheCancelAndFinishes() {
        val activity = started(Robolectric.buildActivity(AccountLoginActivity::class.java, loginIntent())).setup().get()
        // No wait is needed before reading the result, because answerAgreement already idled the
        // main looper after the refusal.
        answerAgreement(false)
        val entity = loginResults().last()
        assertEquals(30001004, entity.result)
        assertEquals("cancel", entity.resultMsg)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withAnAccountStoredItGoesToTheUserInfoHome() {
        // An account signed in before (stored by the login repository, as a login stores it).
        val records = LoginRecordRepository(LocalLoginRecordDataSource(AccountStorage.getStorage(app), AppExecutors.getInstance()))
        // The login data sources are built by hand around the storage repository that CoreInject
        // provides and the app's AccountStorage.
        val userData = LocalUserDataSource(app, CoreInject.get().storageComponent.storageRepository(), records)
        var done = false
        LoginRepository(userData, RemoteLoginDataSource(HtClient.get().coreComponent.retrofit.create(LoginApi::class.java)))
            .validatePasswordAndLogin("alice@example.com", "secret-1").observeForever { done = !Resource.isLoading(it.status) }
        // done turns true on the first status that is not loading, whether it is a success or a
        // failure.
        AppTestSupport.waitUntil("the login") { done }
        // Checks through the core provider that the account reached storage before the login
        // activity is built.
        AppTestSupport.waitUntil("the stored account") {
            ARouter.getInstance().navigation(IAccountCoreProvider::class.java).checkHasAccount()
        }

        // The user-info home (/user_info/home) is asked for instead of the login page; its screen
        // is another part's (not in this build), so only the login screen's side shows here.
        val activity = started(Robolectric.buildActivity(AccountLoginActivity::class.java, loginIntent())).setup().get()
        answerAgreement(true)
        assertTrue(activity.isFinishing)
        // The account_container view is not found in the finished activity.
        assertEquals(null, activity.findViewById<View>(com.platform.usercenter.account.R.id.account_container))
    }
}
