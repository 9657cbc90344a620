/*
 * Robolectric tests of the user-info provider and the settings view model. Before each test the
 * usercenter is restarted, the servers are started and an account is registered with two profile
 * fields. signedIn() logs that account in through a LoginRepository built on the graph, then
 * fetches UserInfoProvider from HtClient's component service. last() observes a LiveData until a
 * predicate holds, and stored() reads the profile row from local storage. Each test compares the
 * provider's answers with that stored row and with the server's own state, read back through
 * accountServer().
 */
package com.platform.usercenter

import accountserver.AccountServer
import androidx.lifecycle.LiveData
import com.plaform.usercenter.account.userinfo.api.IUserInfoProvider
import com.platform.usercenter.ac.components.HtClient
import com.platform.usercenter.ac.storage.AccountStorage
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.ac.storage.table.UserProfileInfo
import com.platform.usercenter.api.LoginApi
import com.platform.usercenter.basic.core.mvvm.AppExecutors
import com.platform.usercenter.basic.core.mvvm.ProtocolHelper
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.data.NickNameBean
import com.platform.usercenter.repository.LocalLoginRecordDataSource
import com.platform.usercenter.repository.LoginRecordRepository
import com.platform.usercenter.repository.LoginRepository
import com.platform.usercenter.repository.local.LocalUserDataSource
import com.platform.usercenter.repository.remote.RemoteLoginDataSource
import com.platform.usercenter.viewmodel.SettingUserInfoViewModel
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

    /**
     * Keeps overwriting value with each delivery and returns whichever is current when done holds;
     * unlike a first-value wait it has no delivered flag, so done must reject null itself, as
     * every caller does.
     */
    private fun <T> last(live: LiveData<T>, done: (T?) -> Boolean): T? {
        var value: T? = null
        live.observeForever { value = it }
        AppTestSupport.waitUntil("an answer") { done(value) }
        return value
    }

    /** Alice signs in (as the login screens do) and the provider as the program reaches it: the component service's route. */
    private fun signedIn(): UserInfoProvider {
        // The login path the login screens take, on the graph's storage and executors.
        val records = LoginRecordRepository(LocalLoginRecordDataSource(AccountStorage.getStorage(app), AppExecutors.getInstance()))
        val login = LoginRepository(LocalUserDataSource(app, CoreInject.get().storageComponent.storageRepository(), records),
            RemoteLoginDataSource(HtClient.get().coreComponent.retrofit.create(LoginApi::class.java)))
        // Waits past null and loading results and requires a successful login before the provider
        // is fetched.
        assertTrue(Resource.isSuccessed(last(login.validatePasswordAndLogin("alice@example.com", "secret-1")) { it != null && !Resource.isLoading(it.status) }!!.status))
        return HtClient.get().componentService.getProvider(IUserInfoProvider::class.java) as UserInfoProvider
    }

    /**
     * Waits until the profile query yields a row, then returns it.
     */
    private fun stored() = last(AccountStorage.getStorage(app).getUserProfileDao().query()) { it != null }!!

    @Test
    fun getUserProfileGivesTheServersProfileAsJsonAndStoresIt() {
        val provider = signedIn()
        // Waits for a successful answer, skipping loading and failed ones.
        val profile = last(provider.userProfile) { it != null && Resource.isSuccessed(it.status) }!!
        val json = JSONObject(profile.data!!)
        assertEquals("alice@example.com", json.getString("accountName"))
        assertEquals("Alice", json.getString("userName"))
        assertEquals("1990-05-17", json.getString("birthday"))

        // ssoid and maskedMobile are taken from the answer because the test does not set them; the
        // rest must match what the server holds, with nameHasModified true and realName empty.
        assertEquals(UserProfileInfo(ssoid = json.getString("ssoid"), accountName = "alice@example.com", country = "CN",
            maskedMobile = json.getString("maskedMobile"), userName = "Alice", nameHasModified = true, realName = "",
            birthday = "1990-05-17"), stored())
    }

    /** The edits as the settings' view model runs them on the graph's repositories: each reaches the server, then the stored profile follows. */
    @Test
    fun nicknameAndGenderEditsReachTheServerAndTheStoredProfile() {
        val provider = signedIn()
        // Built on the provider's repositories, as the settings screen builds it.
        val model = SettingUserInfoViewModel(provider.mRepository, provider.mUserInfoRepository, ProtocolHelper())
        // Loads the user info and waits for success before any edit.
        last(model.queryUserInfo(true)) { it != null && Resource.isSuccessed(it.status) }

        // The bean carries the stored row, the current name and the new one.
        model.updateNickName(NickNameBean(stored(), "Alice", "Alicia"))
        assertTrue(Resource.isSuccessed(last(model.mUpdateResult) { it != null }!!.status))
        // Both the server and the local row must show the new name.
        assertEquals("Alicia", AppTestSupport.accountServer().profile("alice@example.com")["userName"])
        assertEquals("Alicia", stored().userName)

        // Cleared so the next wait sees the sex update's result; otherwise the nickname's non-null
        // result would end it at once.
        model.mUpdateResult.value = null
        model.updateSex("2")
        assertTrue(Resource.isSuccessed(last(model.mUpdateResult) { it != null }!!.status))
        // The stored row takes the code exactly as sent, "2".
        assertEquals("2", stored().sex)
    }

    @Test
    fun passwordChangeNeedsTheCurrentPassword() {
        val model = signedIn().let { SettingUserInfoViewModel(it.mRepository, it.mUserInfoRepository, ProtocolHelper()) }
        // A wrong current password gets the server's wrong-password code and leaves the server's
        // password unchanged.
        val wrong = last(model.updateUserLoginPasswordByOldPwd("not-it", "secret-2")) { it != null && !Resource.isLoading(it.status) }!!
        assertEquals(AccountServer.UC_WRONG_PASSWORD, wrong.code)
        assertEquals("secret-1", AppTestSupport.accountServer().password("alice@example.com"))

        // With the right current password the change reaches the server.
        val right = last(model.updateUserLoginPasswordByOldPwd("secret-1", "secret-2")) { it != null && !Resource.isLoading(it.status) }!!
        assertTrue(Resource.isSuccessed(right.status))
        assertEquals("secret-2", AppTestSupport.accountServer().password("alice@example.com"))
    }

    /** The settings' repository from the graph: the form-data upload of a video, then its download by the URL the server gave. */
    @Test
    fun anUploadedVideoDownloadsBack() {
        val repository = signedIn().mRepository
        // 3000 bytes cycling through 0..250, e.g. byte 251 is 0 again, so a truncated or reordered
        // download would not compare equal.
        val video = java.io.File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(3000) { (it % 251).toByte() }) }
        // The upload answer carries the URL and size the download needs.
        val uploaded = last(repository.updateVideo(video.path)) { it != null && !Resource.isLoading(it.status) }!!
        assertTrue(uploaded.message, Resource.isSuccessed(uploaded.status))

        val downloaded = last(repository.downloadFile(uploaded.data!!.videoUrl, uploaded.data!!.size)) { it != null && !Resource.isLoading(it.status) }!!
        assertTrue(downloaded.message, Resource.isSuccessed(downloaded.status))
        // The downloaded file must match the uploaded one byte for byte.
        assertTrue(video.readBytes().contentEquals(downloaded.data!!.readBytes()))
    }
}
