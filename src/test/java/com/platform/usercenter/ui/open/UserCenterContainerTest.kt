/*
 * Tests UserCenterContainerActivity, which signs an account in again after its token has expired
 * or been frozen. It is reached through the open action, through launch(), and through the
 * token_expired event. Most tests first sign in with a password through a LoginRepository built by
 * hand, wait for that primary token in storage, and then let the server expire or freeze the
 * account. The container is built from the intent that launch() starts, and the dialog
 * destinations of its refresh_token_nav_host are driven by view id. A re-sign-in counts as
 * successful once the container finishes and the stored primary token differs from the old one.
 */
package com.platform.usercenter.ui.open

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import com.heytap.nearx.uikit.widget.NearVerifyCodeView
import com.heytap.webpro.core.WebProFragment
import com.nearme.aidl.UserEntity
import com.platform.usercenter.DiffInject
import com.platform.usercenter.ac.components.HtClient
import com.platform.usercenter.ac.storage.AccountStorage
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.ac.webview.R as WebR
import com.platform.usercenter.ac.webview.ui.AcWebViewWebExtFragment
import com.platform.usercenter.ac.webview.ui.AccountLinkInfoActivity
import com.platform.usercenter.ac.webview.ui.AccountWebExtActivity
import com.platform.usercenter.ac.utils.JsonUtils
import com.platform.usercenter.ac.utils.SendBroadCastHelper
import com.platform.usercenter.api.LoginApi
import com.platform.usercenter.basic.core.mvvm.AppExecutors
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.bus.LiveEventBus
import com.platform.usercenter.common.business.AppInfo
import com.platform.usercenter.common.business.GlobalReqPackageManager
import com.platform.usercenter.di.DaggerDiffComponent
import com.platform.usercenter.diff.com.NavRefreshTokenDirections
import com.platform.usercenter.diff.com.R
import com.platform.usercenter.repository.LocalLoginRecordDataSource
import com.platform.usercenter.repository.LoginRecordRepository
import com.platform.usercenter.repository.LoginRepository
import com.platform.usercenter.repository.local.LocalUserDataSource
import com.platform.usercenter.repository.remote.RemoteLoginDataSource
import com.platform.usercenter.ui.freezetoken.FrozenTokenFragment
import com.platform.usercenter.ui.refreshtoken.RefreshTokenOneKeyFragment
import com.platform.usercenter.ui.refreshtoken.RefreshTokenPwdLoginFragment
import com.platform.usercenter.ui.refreshtoken.RefreshTokenVerifyLoginFragment
import com.platform.usercenter.viewmodel.DiffViewModelFactory
import com.telmemex.cpe.AppTestSupport
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** UserCenterContainerActivity from its entries (the open action, launch(), OpenProvider) against the account stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserCenterContainerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so it resolves the repository from the storage component each time it is used.
     */
    private val storage get() = CoreInject.get().storageComponent.storageRepository()

    @Before
    fun setUp() {
        AppTestSupport.restartUsercenter()
        AppTestSupport.startServers()
        // The requester of the test before (a process-wide singleton): the app asks for itself.
        GlobalReqPackageManager.getInstance().clearReqPackage()
    }

    @After
    fun tearDown() = AppTestSupport.stopServers()

    /**
     * Observes forever without removing the observer, and returns the latest value once its status
     * is no longer loading, whether that is success or error.
     */
    private fun <T> answer(live: LiveData<Resource<T>>): Resource<T> {
        var last: Resource<T>? = null
        live.observeForever { last = it }
        AppTestSupport.waitUntil("an answer") { last?.let { !Resource.isLoading(it.status) } == true }
        return last!!
    }

    /**
     * Runs the query as a FutureTask on the app's disk executor and blocks the test thread on
     * get() until it completes. It gives null when no account is stored, and only looks at the
     * first stored account.
     */
    private fun storedPrimaryToken() = AppExecutors.getInstance().diskIO().let { disk ->
        java.util.concurrent.FutureTask { storage.syncQueryAll().firstOrNull()?.primaryToken }.also { disk.execute(it) }.get()
    }

    /** The account signs in with its password (as the login screens do), and its sign-in then expires or is frozen. */
    private fun signedInThenEnded(name: String, frozen: Boolean): String {
        // The LoginRepository is assembled from the core component's Retrofit and the app's own
        // storage and record sources, so the login is stored as the screens would store it.
        AppTestSupport.accountServer().addAccount(name, "secret-1", "CN")
        val retrofit = HtClient.get().coreComponent.retrofit
        val records = LoginRecordRepository(LocalLoginRecordDataSource(AccountStorage.getStorage(app), AppExecutors.getInstance()))
        val login = LoginRepository(LocalUserDataSource(app, storage, records), RemoteLoginDataSource(retrofit.create(LoginApi::class.java)))
        val user = answer(login.validatePasswordAndLogin(name, "secret-1")).data!!
        // Waiting for the token in storage makes it the baseline that the later "!= oldToken"
        // checks compare against.
        AppTestSupport.waitUntil("the stored account") { storedPrimaryToken() == user.primaryToken }
        // Only the server's state changes; the stored token stays the old one until a re-sign-in
        // replaces it.
        if (frozen) AppTestSupport.accountServer().freezeAccount(name) else AppTestSupport.accountServer().expireAccount(name)
        return user.primaryToken
    }

    /** The container that launch() starts (the sign-in request of the usercenter itself). */
    private fun launchedContainer(): ActivityController<UserCenterContainerActivity> {
        // launch() is called from a plain activity, and the intent it started is taken from that
        // activity's shadow. The container is therefore built from exactly the intent launch()
        // produces.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserCenterContainerActivity.launch(caller)
        val intent = shadowOf(caller).nextStartedActivity
        return Robolectric.buildActivity(UserCenterContainerActivity::class.java, intent).setup()
    }

    /**
     * Both !! and the lookup require the container's layout to hold refresh_token_nav_host.
     */
    private fun navController(activity: UserCenterContainerActivity) =
        NavHostFragment.findNavController(activity.supportFragmentManager.findFragmentById(R.id.refresh_token_nav_host)!!)

    /**
     * The container's screens are dialog fragments inside the nav host, so this polls the host's
     * child fragments. It returns the first T whose dialog is showing.
     */
    private inline fun <reified T : DialogFragment> shown(activity: UserCenterContainerActivity): T {
        val host = activity.supportFragmentManager.findFragmentById(R.id.refresh_token_nav_host)!!
        var fragment: T? = null
        AppTestSupport.waitUntil("${T::class.java.simpleName} shown") {
            fragment = host.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }
            fragment != null
        }
        return fragment!!
    }

    private fun openRequest(packageName: String, requestType: Int) = Intent("com.usercenter.action.activity.open.interface")
        .setPackage(app.packageName)
        .putExtra("extra_action_appinfo_key", JsonUtils.toJson(AppInfo(packageName, "", 1, "")))
        .putExtra(UserCenterContainerActivity.EXTRA_REQUEST_TYPE_KEY, requestType)

    @Test
    fun openActionRefusesAnIllegalRequestAndShowsTheRefreshContainerForATokenRequest() {
        // Request type 1 is a type this test expects the container to refuse.
        val illegal = openRequest("com.example.requester", 1)
        // The open action resolves to the container through the manifest, so the request reaches
        // the same activity that the test builds.
        assertEquals(UserCenterContainerActivity::class.java.name, app.packageManager.resolveActivity(illegal, 0)!!.activityInfo.name)
        val refused = Robolectric.buildActivity(UserCenterContainerActivity::class.java, illegal).setup().get()
        // DiffInject built the Diff component and injected the screen's factory from it.
        assertTrue(DiffInject.getInstance().diffComponent is DaggerDiffComponent)
        assertTrue(refused.mFactory is DiffViewModelFactory)
        assertEquals("Illegal request", ShadowToast.getTextOfLatestToast())
        // The refusal is reported to the requester in a broadcast that targets its package; the
        // last such broadcast is taken.
        val fail = AppTestSupport.broadcasts().last { it.`package` == "com.example.requester" }
        val entity = fail.getParcelableExtra<UserEntity>(SendBroadCastHelper.EXTRA_RESULT_ACCOUNT_ENTITY)!!
        assertEquals(UserCenterContainerActivity.REQ_EXCEPTION, entity.result)
        assertTrue(refused.isFinishing)

        // With REQUEST_TYPE_SIGN_IN the same requester gets a container that stays open and starts
        // at the one-key destination.
        val token = Robolectric.buildActivity(UserCenterContainerActivity::class.java,
            openRequest("com.example.requester", UserCenterContainerActivity.REQUEST_TYPE_SIGN_IN)).setup().get()
        assertTrue(!token.isFinishing)
        assertNotNull(token.findViewById(R.id.refresh_token_nav_host))
        assertEquals(R.id.fragment_refresh_token_one_key, navController(token).currentDestination!!.id)
    }

    @Test
    fun refreshByVerifyCodeStoresTheNewTokenAndRefusesAWrongCode() {
        // The masked message keeps the first three and last four digits: 13812345678 shows as
        // 138****5678.
        val oldToken = signedInThenEnded("13812345678", frozen = false)
        val container = launchedContainer().get()
        // Navigates straight to the verify-code destination instead of going through the one-key
        // screen.
        navController(container).navigate(NavRefreshTokenDirections.actionFragmentLoginWithVerifyCode(false, "MOBILE"))
        val dialog = shown<RefreshTokenVerifyLoginFragment>(container).requireDialog()
        val message = dialog.findViewById<TextView>(R.id.tvLoginMessage)
        AppTestSupport.waitUntil("the masked phone") { message.text.contains("138****5678") }

        val send = dialog.findViewById<TextView>(R.id.send_verify_code_tv)
        send.performClick()
        // The resend countdown starts once the screen has the server's answer.
        AppTestSupport.waitUntil("the code sent") { !send.isEnabled }
        // The code the server generated for this number; the server is read directly rather than
        // an SMS.
        val code = AppTestSupport.accountServer().lastVerifyCode("13812345678")!!
        val input = dialog.findViewById<NearVerifyCodeView>(R.id.verify_code_view)
        // Mirrors each digit to 9 minus the digit (for example 123456 becomes 876543), so every
        // digit differs and the code is always wrong.
        input.setText(code.map { '0' + ('9' - it) }.joinToString(""))
        val error = dialog.findViewById<TextView>(R.id.tvErrorMessage)
        AppTestSupport.waitUntil("the wrong code refused") { error.visibility == android.view.View.VISIBLE }
        assertEquals("verify code error", error.text.toString())
        // A refused code keeps the container open, so the same dialog can take the right code
        // next.
        assertTrue(!container.isFinishing)

        input.setText(code)
        AppTestSupport.waitUntil("the screen finished") { container.isFinishing }
        AppTestSupport.waitUntil("the new token stored") { storedPrimaryToken() != oldToken }
    }

    @Test
    fun tokenExpiredWhileAnAccountScreenIsInFrontOpensTheContainerThroughOpenProvider() {
        // The front container is opened for the app's own package; the test then posts
        // token_expired on the bus while it is in front.
        val front = Robolectric.buildActivity(UserCenterContainerActivity::class.java,
            openRequest(app.packageName, UserCenterContainerActivity.REQUEST_TYPE_SIGN_IN)).setup().get()
        LiveEventBus.get().with("token_expired", Boolean::class.java).value = true
        AppTestSupport.waitUntil("the container started") { shadowOf(front).peekNextStartedActivity() != null }
        val next = shadowOf(front).nextStartedActivity
        assertEquals(UserCenterContainerActivity::class.java.name, next.component!!.className)
        assertEquals(UserCenterContainerActivity.REQUEST_TYPE_SIGN_IN, next.getIntExtra(UserCenterContainerActivity.EXTRA_REQUEST_TYPE_KEY, 0))
        // The container that is started carries the sign-in request type and the app's own package
        // as requester.
        assertEquals(app.packageName, AppInfo.fromJson(next.getStringExtra("extra_action_appinfo_key")).packageName)
    }

    @Test
    fun anEmailAccountSignsInAgainByTheCodeSentToItsEmail() {
        // An e-mail account; its masked form keeps two characters and the domain, as in
        // ca****@example.com.
        val oldToken = signedInThenEnded("carol@example.com", frozen = false)
        val container = launchedContainer().get()
        // The start sends an account with an e-mail and no phone to the code page, which mails the code.
        val dialog = shown<RefreshTokenVerifyLoginFragment>(container).requireDialog()
        AppTestSupport.waitUntil("the code mailed") { AppTestSupport.accountServer().lastVerifyCode("carol@example.com") != null }
        assertEquals("Verification code sent to ca****@example.com", dialog.findViewById<TextView>(R.id.tvLoginMessage).text.toString())
        dialog.findViewById<NearVerifyCodeView>(R.id.verify_code_view).setText(AppTestSupport.accountServer().lastVerifyCode("carol@example.com"))
        AppTestSupport.waitUntil("the screen finished") { container.isFinishing }
        AppTestSupport.waitUntil("the new token stored") { storedPrimaryToken() != oldToken }
    }

    @Test
    fun aFrozenAccountIsUnfrozenOnItsLinkPageThenSignsInAgainAndAFreezeLaterWaitsForItsPageAgain() {
        val oldToken = signedInThenEnded("bob@example.com", frozen = true)
        val controller = launchedContainer()
        val container = controller.get()
        // The frozen screen's dialog is an androidx AlertDialog, so its buttons are looked up by
        // AlertDialog constants.
        val dialog = shown<FrozenTokenFragment>(container).requireDialog() as AlertDialog
        assertEquals("This account is frozen. Unfreeze it to sign in again.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The link activity is started from the application context, so it is read from the
        // application's shadow rather than the container's.
        AppTestSupport.waitUntil("the unfreeze link opened") { shadowOf(app).peekNextStartedActivity() != null }
        val route = shadowOf(app).nextStartedActivity
        assertEquals(AccountLinkInfoActivity::class.java.name, route.component!!.className)
        // The link page covers the container, which gets the page's result once in front again.
        controller.pause().stop()
        val link = Robolectric.buildActivity(AccountLinkInfoActivity::class.java, route).setup().get()
        // The link activity starts the web page for a result, so that result has to be handed back
        // to it below.
        val pageIntent = shadowOf(link).nextStartedActivityForResult.intent
        val web = Robolectric.buildActivity(AccountWebExtActivity::class.java, pageIntent).setup().get()
        val page = web.supportFragmentManager.findFragmentById(WebR.id.fragment_container_view) as AcWebViewWebExtFragment
        val url = shadowOf(page.mWebView).lastLoadedUrl
        assertTrue(url.contains("/open/h5/account/unfreeze?ssoid="))
        println("frozen: Unfreeze opens ${route.component!!.shortClassName}, whose page loads $url")

        // The page's button (no script runs here): its POST unfreezes the account, then it reports success.
        OkHttpClient().newCall(Request.Builder().url(url).post(RequestBody.create(null, ByteArray(0))).build()).execute().close()
        (shadowOf(page.mWebView).getJavascriptInterface(WebProFragment.JS_INTERFACE_NAME) as WebProFragment.JsInterface)
            .invoke("vip.finish", """{"msg":"success"}""", "1")
        AppTestSupport.waitUntil("the page finished") { web.isFinishing }
        // Hands the web activity's result code and intent back to the link activity, which then
        // finishes.
        shadowOf(link).receiveResult(pageIntent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        AppTestSupport.waitUntil("the link page finished") { link.isFinishing }
        controller.restart().resume()
        // Back in front, the container moves on to the code screen; the account's code goes to its
        // e-mail.
        val code = shown<RefreshTokenVerifyLoginFragment>(container).requireDialog()
        AppTestSupport.waitUntil("the code mailed") { AppTestSupport.accountServer().lastVerifyCode("bob@example.com") != null }
        assertEquals("Sign in to bob@example.com again", code.findViewById<TextView>(R.id.tvLoginTitle).text.toString())
        code.findViewById<NearVerifyCodeView>(R.id.verify_code_view).setText(AppTestSupport.accountServer().lastVerifyCode("bob@example.com"))
        AppTestSupport.waitUntil("the screen finished") { container.isFinishing }
        AppTestSupport.waitUntil("the new token stored") { storedPrimaryToken() != oldToken }
        println("unfrozen: \"${code.findViewById<TextView>(R.id.tvLoginTitle).text}\" signed in by code, a new token stored")

        // Frozen again: the dialog stays until its own page reports, the earlier success notwithstanding.
        AppTestSupport.accountServer().freezeAccount("bob@example.com")
        val again = launchedContainer().get()
        val second = shown<FrozenTokenFragment>(again).requireDialog()
        // Idling runs any queued main-thread work; the dialog still showing and the destination
        // still being fragment_freeze_token show that the earlier page success is not reused.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(second.isShowing)
        assertEquals(R.id.fragment_freeze_token, navController(again).currentDestination!!.id)
        println("frozen again: the dialog shows and the page stays at fragment_freeze_token")
    }

    @Test
    fun signInWithPasswordRefusesAWrongPasswordAndStoresTheNewTokenWithTheRightOne() {
        val oldToken = signedInThenEnded("13912345678", frozen = false)
        val container = launchedContainer().get()
        // The one-key screen's password button leads to the password dialog.
        shown<RefreshTokenOneKeyFragment>(container).requireDialog().findViewById<View>(R.id.btnLoginWithPassword).performClick()
        val dialog = shown<RefreshTokenPwdLoginFragment>(container).requireDialog()
        // Waits until the title names the account, so the dialog has loaded it before a password
        // is typed.
        AppTestSupport.waitUntil("the account") { dialog.findViewById<TextView>(R.id.tvLoginTitle).text.contains("13912345678") }
        val password = dialog.findViewById<EditText>(R.id.etPassword)
        val error = dialog.findViewById<TextView>(R.id.tvErrorMessage)
        password.setText("wrong-1")
        dialog.findViewById<View>(R.id.btnLogin).performClick()
        // A wrong password shows the error and leaves the container open.
        AppTestSupport.waitUntil("the wrong password refused") { error.visibility == View.VISIBLE }
        assertEquals("password error", error.text.toString())
        assertTrue(!container.isFinishing)

        // The right password then re-signs the account, finishes the container and replaces the
        // stored token.
        password.setText("secret-1")
        dialog.findViewById<View>(R.id.btnLogin).performClick()
        AppTestSupport.waitUntil("the screen finished") { container.isFinishing }
        AppTestSupport.waitUntil("the new token stored") { storedPrimaryToken() != oldToken }
    }
}
