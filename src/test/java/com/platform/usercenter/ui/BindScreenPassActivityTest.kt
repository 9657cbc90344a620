/*
 * Tests BindScreenPassActivity through its getIntent factory against the local account server. A
 * single test walks the cases in order: an empty business code, a reset check with nobody signed
 * in, then, after a password login, a bind followed by a reset. confirmed builds the activity,
 * waits for the screen-lock confirmation it starts for a result, and checks that request's action
 * and description. It then answers RESULT_OK and returns the activity's result code and intent.
 * answer observes a LiveData until its first Resource that is not loading.
 */
package com.platform.usercenter.ui

import android.app.Activity
import android.app.KeyguardManager
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.platform.usercenter.ac.components.HtClient
import com.platform.usercenter.ac.storage.AccountStorage
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.api.LoginApi
import com.platform.usercenter.basic.core.mvvm.AppExecutors
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.common.business.GlobalReqPackageManager
import com.platform.usercenter.repository.LocalLoginRecordDataSource
import com.platform.usercenter.repository.LoginRecordRepository
import com.platform.usercenter.repository.LoginRepository
import com.platform.usercenter.repository.local.LocalUserDataSource
import com.platform.usercenter.repository.remote.RemoteLoginDataSource
import com.telmemex.cpe.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** BindScreenPassActivity from its intent (getIntent), against the account stand-in. */
@RunWith(RobolectricTestRunner::class)
class BindScreenPassActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppTestSupport.restartUsercenter()
        AppTestSupport.startServers()
        // Clears the requesting-package state of GlobalReqPackageManager before each test.
        GlobalReqPackageManager.getInstance().clearReqPackage()
    }

    @After
    fun tearDown() = AppTestSupport.stopServers()

    /**
     * The observer keeps only the latest value, and the wait ends on the first status that is not
     * loading, success or failure.
     */
    private fun <T> answer(live: LiveData<Resource<T>>): Resource<T> {
        var last: Resource<T>? = null
        live.observeForever { last = it }
        AppTestSupport.waitUntil("an answer") { last?.let { !Resource.isLoading(it.status) } == true }
        return last!!
    }

    /** Starts the screen for a business and plays the user confirming the screen lock: its result. */
    private fun confirmed(business: String, tips: String): Pair<Int, android.content.Intent?> {
        val activity = Robolectric.buildActivity(BindScreenPassActivity::class.java,
            BindScreenPassActivity.getIntent(app, null, business)).setup().get()
        // peek leaves the request queued, so the next line can take it.
        AppTestSupport.waitUntil("the screen-lock confirmation") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val confirm = shadowOf(activity).nextStartedActivityForResult
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, confirm.intent.action)
        assertEquals(tips, confirm.intent.getCharSequenceExtra(KeyguardManager.EXTRA_DESCRIPTION).toString())
        // The OK from the confirmation is delivered straight to the activity. Waiting for
        // isFinishing then covers the server call it makes afterwards.
        shadowOf(activity).receiveResult(confirm.intent, Activity.RESULT_OK, null)
        AppTestSupport.waitUntil("the result") { activity.isFinishing }
        return shadowOf(activity).resultCode to shadowOf(activity).resultIntent
    }

    @Test
    fun anEmptyCodeFailsAndABindRequestShowsItsTipsAndReturnsThePassKey() {
        // An empty business code finishes during setup without asking for confirmation: result
        // code 1, with -1 under code in the intent.
        val empty = Robolectric.buildActivity(BindScreenPassActivity::class.java, BindScreenPassActivity.getIntent(app, null, "")).setup().get()
        assertTrue(empty.isFinishing)
        assertEquals(1, shadowOf(empty).resultCode)
        assertEquals(-1, shadowOf(empty).resultIntent.getIntExtra("code", 0))

        // Signed out, the server refuses the check: the caller hears that, with the server's code.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        // Built with the keyguard reported as secure and no account signed in.
        val refused = Robolectric.buildActivity(BindScreenPassActivity::class.java,
            BindScreenPassActivity.getIntent(app, null, BindScreenPassActivity.BUSINESS_CODE_RESET_PD)).setup().get()
        AppTestSupport.waitUntil("the refusal") { refused.isFinishing }
        assertEquals(1, shadowOf(refused).resultCode)
        // The server's refusal arrives as a code that is not 0 under code.
        assertNotEquals(0, shadowOf(refused).resultIntent.getIntExtra("code", 0))
        // (The missing token's answer is also posted as an expired sign-in; what that starts is not followed here.)
        shadowOf(app).clearNextStartedActivities()

        AppTestSupport.accountServer().addAccount("carol@example.com", "secret-1", "CN")
        val storage = CoreInject.get().storageComponent.storageRepository()
        val records = LoginRecordRepository(LocalLoginRecordDataSource(AccountStorage.getStorage(app), AppExecutors.getInstance()))
        val login = LoginRepository(LocalUserDataSource(app, storage, records),
            RemoteLoginDataSource(HtClient.get().coreComponent.retrofit.create(LoginApi::class.java)))
        // The password login must succeed before any token can be stored.
        assertTrue(Resource.isSuccessed(answer(login.validatePasswordAndLogin("carol@example.com", "secret-1")).status))
        val core = ARouter.getInstance().build("/account_core/account_base_main").navigation() as IAccountCoreProvider
        // Waits until the core provider returns a secondary token.
        AppTestSupport.waitUntil("the stored token") { core.getSecondaryToken(app) != null }
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)

        // Binding: the screen lock is bound to the account, the process of the binding comes back.
        val (bindCode, bind) = confirmed(BindScreenPassActivity.BUSINESS_CODE_BIND_SCREEN_PASS, "Confirm your screen lock to bind it to your account")
        // Binding returns a process token and no pass key.
        assertEquals(Activity.RESULT_OK, bindCode)
        assertNotNull(bind!!.getStringExtra(BindScreenPassActivity.PROCESS_TOKEN))
        assertNull(bind.getStringExtra(BindScreenPassActivity.PASS_KEY))
        // With the screen lock bound, a business gets its pass key.
        val (resetCode, reset) = confirmed(BindScreenPassActivity.BUSINESS_CODE_RESET_PD, "Confirm your screen lock to reset your password")
        assertEquals(Activity.RESULT_OK, resetCode)
        // After binding, a reset request gets a pass key, and verification_result is true.
        assertNotNull(reset!!.getStringExtra(BindScreenPassActivity.PASS_KEY))
        assertTrue(reset.getBooleanExtra("verification_result", false))
    }
}
