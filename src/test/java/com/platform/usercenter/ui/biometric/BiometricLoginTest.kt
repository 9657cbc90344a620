/*
 * Drives the half-screen login's biometric step from start to end under Robolectric. An account
 * first signs in through LoginViewModel against the test account server. It is then bound to the
 * fingerprint through BiometricLoggedObserver, and finally signs in again through
 * BiometricLoginObserver and the bottom sheet that the activity's fragment-result listener shows.
 * setUp has to build things in its order: the usercenter and servers, the key store, the
 * fingerprint, the config, the injected graph, and only then the activity and its page. Building
 * view models through ViewModelProvider(activity, factory) lets the tests read the
 * SessionViewModel and OneKeyViewModel state that the screens wrote.
 */
package com.platform.usercenter.ui.biometric

import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.biometric.BiometricPromptAnswer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.platform.usercenter.AccountInject
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.account.R
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.callback.IHalfLoginHandler
import com.platform.usercenter.configcenter.UcConfigManager
import com.platform.usercenter.core.di.component.AccountUiInject
import com.platform.usercenter.data.UserInfo
import com.platform.usercenter.observer.BiometricLoginObserver
import com.platform.usercenter.observer.logged.BiometricLoggedObserver
import com.platform.usercenter.viewmodel.LoginViewModel
import com.platform.usercenter.viewmodel.OneKeyViewModel
import com.platform.usercenter.viewmodel.SessionViewModel
import com.telmemex.cpe.AppTestSupport
import com.telmemex.cpe.TestAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager

/**
 * The biometric login of the half-screen login, hosted as its absent chooser page would host it:
 * the half-login chain's BiometricLoginObserver runs from a page of the activity, and its
 * "biometric_login" result shows the biometric bottom sheet. The bind before it is the one the app
 * offers after a login (BiometricLoggedObserver). The device has a fingerprint and a key store;
 * the prompt is answered through androidx.biometric's own view model.
 */
@RunWith(RobolectricTestRunner::class)
class BiometricLoginTest {
    /**
     * A getter, so every use reads the application Robolectric holds for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = AppTestSupport.accountServer()
    private lateinit var activity: FragmentActivity
    private lateinit var page: Fragment
    /**
     * Takes mFactory from a newly injected BiometricMainPanelFragment, so the tests' view models
     * come from the same factory the biometric screens use. Because it is lazy, the injection
     * first runs inside a test body, after setUp has called injectComponent.
     */
    private val factory by lazy { BiometricMainPanelFragment().also { AccountUiInject.getInstance().inject(it) }.mFactory }

    @Before
    fun setUp() {
        AppTestSupport.restartUsercenter()
        AppTestSupport.startServers()
        TestAndroidKeyStore.install()
        // The package manager reports fingerprint hardware, and the fingerprint manager reports
        // one enrolled fingerprint, for the observers' biometric checks to see.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).setDefaultFingerprints(1)
        // The config center's values, the server's biometric key among them.
        var configured = false
        // configured turns true only on a successful update, so a failed fetch never releases the
        // wait below instead of going on without the server's biometric key.
        UcConfigManager.getInstance().updateMapConfig().observeForever { configured = it.isSuccess }
        AppTestSupport.waitUntil("the config") { configured }
        // As the half-screen login's activity does: its screens are injected by the account graph.
        AccountInject.getInstance().clientComponent.provideAccountCoreComponentFactory().create().injectComponent(AccountUiInject.getInstance())
        // Built only after injection, so any screen the activity hosts is injected from the graph
        // set up just above.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        page = Fragment()
        // A view-less Fragment added by tag with commitNow, so it is attached before either
        // observer is constructed on it.
        activity.supportFragmentManager.beginTransaction().add(page, "page").commitNow()
        // Registered on the activity's manager before any observer runs, so a "biometric_login"
        // result is not missed. Every result under that key shows a new sheet tagged "biometric".
        activity.supportFragmentManager.setFragmentResultListener("biometric_login", activity) { _, _ ->
            BiometricNearBottomSheetDialogFragment().show(activity.supportFragmentManager, "biometric")
        }
    }

    @After
    fun tearDown() {
        TestAndroidKeyStore.uninstall()
        AppTestSupport.stopServers()
    }

    /**
     * Resolved through ARouter on each call; the cast throws if the route yields another type.
     */
    private fun accountCore() = ARouter.getInstance().build("/account_core/account_base_main").navigation() as IAccountCoreProvider

    /**
     * Adds the account with password "secret-1", signs it in, and returns the UserInfo of the
     * successful answer. Waiting for success alone is not enough. The second wait holds until the
     * core provider's stored secondary token for this package equals the one in the answer, so
     * bind and the biometric login start from a persisted login. The !! calls rely on a successful
     * Resource carrying data.
     */
    private fun login(name: String): UserInfo {
        server.addAccount(name, "secret-1", "CN")
        var answer: Resource<UserInfo>? = null
        ViewModelProvider(activity, factory)[LoginViewModel::class.java].validatePasswordAndLogin("secret-1", name)
            .observeForever { answer = it }
        AppTestSupport.waitUntil("the login of $name") { answer?.let { Resource.isSuccessed(it.status) } == true }
        AppTestSupport.waitUntil("the stored login") { accountCore().getSecondaryToken(app) == answer!!.data!!.secondaryTokenMap[app.packageName] }
        return answer!!.data!!
    }

    /** The bind the app offers after a login: its dialog accepted and the finger recognised. */
    private fun bind(user: UserInfo) {
        var bound = false
        // Set before launch so the bind's result cannot arrive unheard; any result under this key
        // counts as bound.
        activity.supportFragmentManager.setFragmentResultListener("biometric_logged_result", activity) { _, _ -> bound = true }
        BiometricLoggedObserver(page, factory, user.ssoid).launch(false)
        AppTestSupport.waitUntil("the bind dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // android.R.id.button1 is the dialog's positive button, which accepts the bind offer and
        // leads to the biometric prompt.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        AppTestSupport.waitUntil("the prompt") { BiometricPromptAnswer.recognised(activity) }
        AppTestSupport.waitUntil("the bind") { bound }
    }

    /** The half-screen login's biometric step, and the bottom sheet its result shows. */
    private fun showBiometricLogin(): View {
        BiometricLoginObserver(page, factory, object : IHalfLoginHandler {
            // Throwing here fails the test if BiometricLoginObserver passes control to the next
            // half-login handler instead of taking the biometric path.
            override fun handle() = throw AssertionError("the biometric login handed the login on")
        }).handle()
        // Polls the latest dialog until it has a shown biometric_btn, then returns its window's
        // decor view so that later lookups stay inside the sheet.
        AppTestSupport.waitUntil("the biometric sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.biometric_btn)?.isShown == true }
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    @Test
    fun biometricLoginWithTheStoredBindLogsInAtTheServer() {
        val user = login("alice@example.com")
        bind(user)
        val sheet = showBiometricLogin()
        // The sheet shows the bound account's name masked, not in full.
        assertEquals("ali****.com", sheet.findViewById<TextView>(R.id.account_name_txt).text.toString())

        sheet.findViewById<View>(R.id.biometric_btn).performClick()
        // The agreement, then the finger.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        AppTestSupport.waitUntil("the prompt") { BiometricPromptAnswer.recognised(activity) }

        val session = ViewModelProvider(activity, factory)[SessionViewModel::class.java]
        // The screens report completion through the activity-scoped SessionViewModel, which the
        // test obtains with the same factory.
        AppTestSupport.waitUntil("the biometric login") { session.mLoginRegisterProcessComplete.value == true }
        assertEquals("biometric_login", session.mLoginRegisterBean.mType)
        val token = session.mLoginRegisterBean.mUserInfo.secondaryTokenMap[app.packageName]
        // A token that differs from the first login's proves that the server issued a new login
        // rather than reusing the stored one.
        assertNotEquals(user.secondaryTokenMap[app.packageName], token)
        // The new login is also persisted, not only reported.
        AppTestSupport.waitUntil("the new login stored") { accountCore().getSecondaryToken(app) == token }
    }

    @Test
    fun selectAccountPanelListsTheStoredAccounts() {
        login("bob@example.com")
        // Both accounts are signed in, but only the second one is bound.
        bind(login("alice@example.com"))
        // update_txt on the sheet opens the account selection panel.
        showBiometricLogin().findViewById<View>(R.id.update_txt).performClick()

        lateinit var list: RecyclerView
        AppTestSupport.waitUntil("the account list") {
            // Accepted only once exactly two rows are laid out; that list is captured for the
            // assertions.
            ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.ac_list)?.takeIf { it.childCount == 2 }?.also { list = it } != null
        }
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.user_name_txt).text.toString() }
        // The account signed in last is listed first.
        assertEquals(listOf("alice@example.com", "bob@example.com"), names)

        // The records come again (a new query): the panel lists them once.
        val records = ViewModelProvider(activity, factory)[OneKeyViewModel::class.java].mRecord
        // Setting the same value again re-emits it to every observer, as a new query would.
        records.value = records.value
        shadowOf(Looper.getMainLooper()).idle()
        // The idle flushes the re-emission; the count staying at 2 shows that the panel replaces
        // its rows rather than appending them.
        assertEquals(2, list.adapter!!.itemCount)
    }
}
