/*
 * Drives token refresh end to end. Each test logs in with a password through LoginRepository, then
 * builds RefreshTokenRepository from the data source DiffRepositoryModule provides and the shared
 * storage repository. One test upgrades the primary token and waits until storage holds it. It
 * then expires the account on the test server and checks that a second refresh fails with code
 * 3041, posts a token_expired event and leaves the stored token alone. The other test refreshes
 * this package's secondary token, waits until the stored secondary list is just the new token, and
 * checks that an expired account can still be found by its overtime token.
 */
package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.platform.usercenter.bus.LiveEventBus
import com.platform.usercenter.ac.components.HtClient
import com.platform.usercenter.ac.storage.AccountStorage
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.api.LoginApi
import com.platform.usercenter.basic.core.mvvm.AppExecutors
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.di.module.DiffRepositoryModule
import com.platform.usercenter.repository.local.LocalUserDataSource
import com.platform.usercenter.repository.remote.RemoteLoginDataSource
import com.telmemex.cpe.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.TreeMap

/** Token refresh through RefreshTokenRepository, wired as the Diff repository module wires it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RefreshTokenRepositoryTest {
    /**
     * A getter rather than a stored value, so it always returns the application Robolectric made
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Fetched through CoreInject on every use, so it is the storage of the usercenter that setUp
     * just restarted.
     */
    private val storage get() = CoreInject.get().storageComponent.storageRepository()

    @Before
    fun setUp() {
        // Order matters: restart the usercenter, start the servers, then add the one account that
        // every test logs into.
        AppTestSupport.restartUsercenter()
        AppTestSupport.startServers()
        AppTestSupport.accountServer().addAccount("alice@example.com", "secret-1", "CN")
    }

    @After
    fun tearDown() = AppTestSupport.stopServers()

    /**
     * Subscribes with a permanent observer and polls until the latest Resource has left the
     * loading state, then returns that first settled value; the observer is never removed.
     */
    private fun <T> answer(live: LiveData<Resource<T>>): Resource<T> {
        var last: Resource<T>? = null
        live.observeForever { last = it }
        AppTestSupport.waitUntil("an answer") { last?.let { !Resource.isLoading(it.status) } == true }
        return last!!
    }

    /** The stored accounts, read off the main thread as Room wants. */
    private fun accounts() = AppExecutors.getInstance().diskIO().let { disk ->
        java.util.concurrent.FutureTask { storage.syncQueryAll() }.also { disk.execute(it) }.get()
    }

    @Test
    fun tokenUpgradeStoresTheNewPrimaryTokenAndAnExpiredOneRaisesTokenExpired() {
        val retrofit = HtClient.get().coreComponent.retrofit
        // Built by hand: a login-record repository over the account storage, which the local user
        // data source then uses beside the remote login source.
        val records = LoginRecordRepository(LocalLoginRecordDataSource(AccountStorage.getStorage(app), AppExecutors.getInstance()))
        val login = LoginRepository(LocalUserDataSource(app, storage, records), RemoteLoginDataSource(retrofit.create(LoginApi::class.java)))
        val user = answer(login.validatePasswordAndLogin("alice@example.com", "secret-1")).data!!
        // The login answer can arrive before the account is written, so later reads of
        // accounts()[0] rely on this wait.
        AppTestSupport.waitUntil("the stored account") { accounts().isNotEmpty() }

        val repository = RefreshTokenRepository(DiffRepositoryModule().provideRefreshTokenDataSource(retrofit), storage)
        // As RefreshToken's token upgrade asks: the ssoid, the login's refresh ticket and user name.
        val refreshed = answer(repository.refreshToken(user.ssoid, user.refreshTicket, "", user.userName, "", true))
        assertTrue(Resource.isSuccessed(refreshed.status))
        val newToken = refreshed.data!!.primaryToken
        // The refreshed token must differ from the login's; otherwise the wait below could pass on
        // the old stored value.
        assertNotEquals(user.primaryToken, newToken)
        AppTestSupport.waitUntil("the new primary token stored") { accounts()[0].primaryToken == newToken }

        // Clears the token_expired channel before observing, so the list below only collects what
        // this refresh posts.
        LiveEventBus.get().remove("token_expired")
        val expiredEvents = mutableListOf<Any?>()
        LiveEventBus.get().with("token_expired").observeForever(Observer { expiredEvents.add(it) })
        AppTestSupport.accountServer().expireAccount("alice@example.com")
        // Passes the refresh ticket from the first refresh's answer, not the login's.
        val expired = answer(repository.refreshToken(user.ssoid, refreshed.data!!.refreshTicket, "", user.userName, "", true))
        assertTrue(Resource.isError(expired.status))
        // 3041 is the code this test expects for an expired account; UsercenterAccountApisTest
        // checks the same code for token-guarded calls.
        assertEquals(3041, expired.code)
        AppTestSupport.waitUntil("token_expired posted") { expiredEvents.isNotEmpty() }
        // A failed refresh must not overwrite the primary token stored by the successful one.
        assertEquals(newToken, accounts()[0].primaryToken)
    }

    @Test
    fun secondaryTokenRefreshStoresTheNewTokenAndAnExpiredTokenStillGivesItsAccount() {
        val retrofit = HtClient.get().coreComponent.retrofit
        val records = LoginRecordRepository(LocalLoginRecordDataSource(AccountStorage.getStorage(app), AppExecutors.getInstance()))
        val login = LoginRepository(LocalUserDataSource(app, storage, records), RemoteLoginDataSource(retrofit.create(LoginApi::class.java)))
        val user = answer(login.validatePasswordAndLogin("alice@example.com", "secret-1")).data!!
        // The secondary token is keyed by this app's package name; the same key is used to send it
        // and to read the refreshed one.
        val oldToken = user.secondaryTokenMap[app.packageName]
        val repository = RefreshTokenRepository(DiffRepositoryModule().provideRefreshTokenDataSource(retrofit), storage)

        // As RefreshToken asks: the account's refresh ticket, primary token, ssoid and name, and its packages' tokens.
        val refreshed = answer(repository.refreshSecondaryToken(user.refreshTicket, user.primaryToken, user.ssoid, user.userName,
            TreeMap(mapOf(app.packageName to oldToken))))
        assertTrue(Resource.isSuccessed(refreshed.status))
        val newToken = refreshed.data!!.secondaryTokenMap[app.packageName]
        assertNotEquals(oldToken, newToken)
        // Reads every stored secondary token on the disk executor and waits until the list is
        // exactly the new token, so the old one must have been replaced, not kept beside it.
        AppTestSupport.waitUntil("the new secondary token stored") {
            AppExecutors.getInstance().diskIO().let { disk ->
                java.util.concurrent.FutureTask { storage.syncQueryAllSecondary() }.also { disk.execute(it) }.get()
            }.map { it.secondaryToken } == listOf(newToken)
        }

        AppTestSupport.accountServer().expireAccount("alice@example.com")
        // Even after expiry, the lookup by overtime token must still give the account's ssoid and
        // name plus a next-process token.
        val account = answer(repository.queryUserInfoByOvertimeToken(user.ssoid, newToken, user.primaryToken)).data!!
        assertEquals(user.ssoid to "alice@example.com", account.ssoid to account.accountName)
        assertNotNull(account.nextProcessToken)
    }
}
