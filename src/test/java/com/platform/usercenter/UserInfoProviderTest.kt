package com.platform.usercenter

import androidx.lifecycle.LiveData
import com.plaform.usercenter.account.userinfo.api.IUserInfoProvider
import com.platform.usercenter.ac.components.HtClient
import com.platform.usercenter.ac.storage.AccountStorage
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.ac.storage.table.UserProfileInfo
import com.platform.usercenter.api.LoginApi
import com.platform.usercenter.basic.core.mvvm.AppExecutors
import com.platform.usercenter.basic.core.mvvm.Resource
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The user-info provider from the app's start (the component service's ARouter route) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserInfoProviderTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppTestSupport.restartUsercenter()
        AppTestSupport.startServers()
        AppTestSupport.accountServer().addAccount("alice@example.com", "secret-1", "CN")
        AppTestSupport.accountServer().putProfile("alice@example.com", "userName", "Alice")
        AppTestSupport.accountServer().putProfile("alice@example.com", "birthday", "1990-05-17")
    }

    @After
    fun tearDown() = AppTestSupport.stopServers()

    private fun <T> last(live: LiveData<T>, done: (T?) -> Boolean): T? {
        var value: T? = null
        live.observeForever { value = it }
        AppTestSupport.waitUntil("an answer") { done(value) }
        return value
    }

    @Test
    fun getUserProfileGivesTheServersProfileAsJsonAndStoresIt() {
        val records = LoginRecordRepository(LocalLoginRecordDataSource(AccountStorage.getStorage(app), AppExecutors.getInstance()))
        val login = LoginRepository(LocalUserDataSource(app, CoreInject.get().storageComponent.storageRepository(), records),
            RemoteLoginDataSource(HtClient.get().coreComponent.retrofit.create(LoginApi::class.java)))
        assertTrue(Resource.isSuccessed(last(login.validatePasswordAndLogin("alice@example.com", "secret-1")) { it != null && !Resource.isLoading(it.status) }!!.status))

        val provider = HtClient.get().componentService.getProvider(IUserInfoProvider::class.java)
        val profile = last(provider.userProfile) { it != null && Resource.isSuccessed(it.status) }!!
        val json = JSONObject(profile.data!!)
        assertEquals("alice@example.com", json.getString("accountName"))
        assertEquals("Alice", json.getString("userName"))
        assertEquals("1990-05-17", json.getString("birthday"))

        val stored = last(AccountStorage.getStorage(app).getUserProfileDao().query()) { it != null }!!
        assertEquals(UserProfileInfo(ssoid = json.getString("ssoid"), accountName = "alice@example.com", country = "CN",
            maskedMobile = json.getString("maskedMobile"), userName = "Alice", nameHasModified = true, realName = "",
            birthday = "1990-05-17"), stored)
    }
}
