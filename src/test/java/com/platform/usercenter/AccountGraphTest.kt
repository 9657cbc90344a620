/*
 * Robolectric tests of the account dependency graph built at the app's start, and of the
 * AccountProvider it injects. Before each test the usercenter is restarted, the servers are
 * started and one account is registered; tearDown stops the servers. login() builds a
 * LoginRepository by hand on the graph's storage and Retrofit and signs that account in. first()
 * observes a LiveData until a delivered value satisfies a predicate. The provider comes from
 * HtClient's component service, and its token and URL answers are checked before and after signing
 * in.
 */
package com.platform.usercenter

import androidx.lifecycle.LiveData
import com.platform.usercenter.ac.components.HtClient
import com.platform.usercenter.ac.storage.AccountStorage
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.api.LoginApi
import com.platform.usercenter.basic.core.mvvm.AppExecutors
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.components.provider.IAccountProvider
import com.platform.usercenter.core.di.component.AccountUiInject
import com.platform.usercenter.data.GetUrlResultBean
import com.platform.usercenter.data.UserInfo
import com.platform.usercenter.provider.AccountProvider
import com.platform.usercenter.repository.LocalLoginRecordDataSource
import com.platform.usercenter.repository.LoginRecordRepository
import com.platform.usercenter.repository.LoginRepository
import com.platform.usercenter.repository.local.LocalUserDataSource
import com.platform.usercenter.repository.remote.RemoteLoginDataSource
import com.platform.usercenter.tools.json.JsonUtil
import com.telmemex.cpe.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The account's HtClient graph from the app's start, and the AccountProvider it injects, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountGraphTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppTestSupport.restartUsercenter()
        AppTestSupport.startServers()
        AppTestSupport.accountServer().addAccount("alice@example.com", "secret-1", "CN")
    }

    @After
    fun tearDown() = AppTestSupport.stopServers()

    /** The provider as the program reaches it: the component service's ARouter route, which injects it. */
    private fun accountProvider() = HtClient.get().componentService.getProvider(IAccountProvider::class.java) as AccountProvider

    /**
     * Uses observeForever because there is no lifecycle owner; the observer is never removed, so
     * it stays attached for the rest of the test.
     */
    private fun <T> first(live: LiveData<T>, done: (T?) -> Boolean = { true }): T? {
        var value: T? = null
        // Separates no delivery yet from a delivered null, so a null answer still ends the wait
        // when done accepts it.
        var delivered = false
        live.observeForever { value = it; delivered = true }
        AppTestSupport.waitUntil("an answer") { delivered && done(value) }
        return value
    }

    private fun login(): UserInfo {
        // The login path the login screens take, built on the graph's account storage and shared
        // executors.
        val records = LoginRecordRepository(LocalLoginRecordDataSource(AccountStorage.getStorage(app), AppExecutors.getInstance()))
        val userData = LocalUserDataSource(app, CoreInject.get().storageComponent.storageRepository(), records)
        val login = LoginRepository(userData, RemoteLoginDataSource(HtClient.get().coreComponent.retrofit.create(LoginApi::class.java)))
        // The result is loading first, so the wait ends only on a non-loading status; it!! assumes
        // a null is never delivered.
        val result = first(login.validatePasswordAndLogin("alice@example.com", "secret-1")) { !Resource.isLoading(it!!.status) }!!
        assertTrue(Resource.isSuccessed(result.status))
        return result.data!!
    }

    @Test
    fun theGraphBuildsAndInjectsTheAccountProviderWhoseRepositoriesReachTheServer() {
        val client = AccountInject.getInstance().clientComponent
        // A second read gives the same component instance.
        assertSame(client, AccountInject.getInstance().clientComponent)
        assertEquals(app.packageName, client.packageName())
        // Injecting the core component into AccountUiInject is what gives it an androidInjector.
        client.provideAccountCoreComponentFactory().create().injectComponent(AccountUiInject.getInstance())
        assertNotNull(AccountUiInject.getInstance().androidInjector)

        val provider = accountProvider()
        // Each repository and data source the provider needs must have been injected.
        listOf(provider.mUrlRepository, provider.mScreenPassRepository, provider.mUserDataSource, provider.mDomainsWhiteWork,
            provider.mRegisterConfigurationsWork, provider.mTrafficRepository, provider.mLocalBiometricBindDataSource, provider.mWork)
            .forEach { assertNotNull(it) }

        login()
        // The token is stored some time after login, so this polls; every poll calls first() and
        // attaches another observer.
        AppTestSupport.waitUntil("the stored token") { first(provider.secondaryToken) != null }
        // The answer's data is JSON for a GetUrlResultBean whose requestUrl points at the settings
        // page.
        val url = first(provider.getUrl("settings")) { !Resource.isLoading(it!!.status) }!!
        assertTrue(Resource.isSuccessed(url.status))
        // The raw data is the failure message, so a mismatch shows what the server returned.
        assertTrue(url.data, JsonUtil.stringToClass(url.data, GetUrlResultBean::class.java).requestUrl.endsWith("/open/h5/account/settings"))
    }

    @Test
    fun secondaryTokenIsNoneBeforeALoginAndTheAppsTokenAfterIt() {
        val provider = accountProvider()
        // With nobody signed in the provider's token is null.
        assertNull(first(provider.secondaryToken))

        val user = login()
        // The login answer keys secondary tokens by package name; this app's must be present.
        val token = user.secondaryTokenMap[app.packageName]
        assertNotNull(token)
        // Polls until the provider reports exactly the token the login returned.
        AppTestSupport.waitUntil("the stored token") { first(provider.secondaryToken) == token }
    }
}
