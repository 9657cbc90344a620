/*
 * Exercises the account repositories against the test account server started in setUp. Each
 * repository is wired by hand as the repository module wires it, with Retrofit services created
 * from HtClient. The answer helper turns each LiveData<Resource> into its first settled value,
 * while accountCore and loginRecords read back what was stored, so a test checks both the server's
 * answer and the device state left behind. The tests cover password and verify-code login,
 * registration, biometric bind and login, and the country list. They also cover the register
 * configuration with its fallback, config-center values that outlive a restart, and token-guarded
 * business calls that fail once the account is expired.
 */
package com.platform.usercenter.repository

import android.util.Base64
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.platform.usercenter.ac.components.HtClient
import com.platform.usercenter.ac.storage.AccountStorage
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.api.BiometricApi
import com.platform.usercenter.api.CheckBindScreenApi
import com.platform.usercenter.api.ConfigApi
import com.platform.usercenter.api.LoginApi
import com.platform.usercenter.api.RegisterApi
import com.platform.usercenter.api.VerifyApi
import com.platform.usercenter.basic.core.mvvm.ApiResponse
import com.platform.usercenter.basic.core.mvvm.AppExecutors
import com.platform.usercenter.basic.core.mvvm.ProtocolHelper
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.configcenter.UcConfigManager
import com.platform.usercenter.core.work.RegisterConfigurationsWork
import com.platform.usercenter.components.provider.IAccountProvider
import com.platform.usercenter.data.BindBiometric
import com.platform.usercenter.data.SelectAcBean
import com.platform.usercenter.repository.local.LocalUserDataSource
import com.platform.usercenter.repository.remote.RemoteCheckScreenDataSource
import com.platform.usercenter.repository.remote.RemoteConfigDataSource
import com.platform.usercenter.repository.remote.RemoteGetBusinessDataSource
import com.platform.usercenter.repository.remote.RemoteLoginDataSource
import com.platform.usercenter.repository.remote.RemoteRegisterDataSource
import com.platform.usercenter.repository.remote.RemoteVerifyInfoDataSource
import com.platform.usercenter.viewmodel.BiometricViewModel
import com.telmemex.cpe.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The usercenter's config, login, verify, register and biometric APIs through their repositories,
 * wired as the repository module wires them, against the account server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class UsercenterAccountApisTest {
    /**
     * A getter, so each test sees the application Robolectric made for it.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the server is fetched again after setUp has started it.
     */
    private val server get() = AppTestSupport.accountServer()
    /**
     * Lazy, so the record repository is built on first use, after setUp has restarted the
     * usercenter; JUnit creates a new test object per test, so no instance carries over.
     */
    private val records by lazy { LoginRecordRepository(LocalLoginRecordDataSource(AccountStorage.getStorage(app), AppExecutors.getInstance())) }
    private val userData by lazy { LocalUserDataSource(app, CoreInject.get().storageComponent.storageRepository(), records) }
    /**
     * Built on userData and records, so login, registration and biometrics in one test share one
     * storage repository.
     */
    private val login by lazy { LoginRepository(userData, RemoteLoginDataSource(api(LoginApi::class.java))) }

    @Before
    fun setUp() {
        // Same order as the refresh tests: restart, start the servers, then add the single known
        // account.
        AppTestSupport.restartUsercenter()
        AppTestSupport.startServers()
        server.addAccount("alice@example.com", "secret-1", "CN")
    }

    @After
    fun tearDown() = AppTestSupport.stopServers()

    /**
     * Creates a fresh Retrofit service for the given API interface from the current core component
     * on every call.
     */
    private fun <T> api(type: Class<T>): T = HtClient.get().coreComponent.retrofit.create(type)

    /**
     * Resolved by route on each call; used to read the stored ssoid, the secondary token and
     * whether any account exists.
     */
    private fun accountCore() =
        ARouter.getInstance().build("/account_core/account_base_main").navigation() as IAccountCoreProvider

    /** The first answer that is no longer loading. */
    private fun <T> answer(live: LiveData<Resource<T>>): Resource<T> {
        var last: Resource<T>? = null
        // The observer stays attached; waitUntil polls until the latest emission is no longer
        // loading.
        live.observeForever { last = it }
        AppTestSupport.waitUntil("an answer") { last?.let { !Resource.isLoading(it.status) } == true }
        return last!!
    }

    /**
     * Waits for the first emission of the record query, which may be an empty list, so callers
     * that need a record poll this again.
     */
    private fun loginRecords(): List<SelectAcBean> {
        var list: List<SelectAcBean>? = null
        records.queryLoginRecord().observeForever { list = it }
        AppTestSupport.waitUntil("the login record") { list != null }
        return list!!
    }

    /**
     * Always logs in as the account added in setUp; only the password varies.
     */
    private fun passwordLogin(password: String) = answer(login.validatePasswordAndLogin("alice@example.com", password))

    @Test
    fun passwordLoginStoresTheAccountItsSecondaryTokenAndALoginRecord() {
        val result = passwordLogin("secret-1")
        assertTrue(Resource.isSuccessed(result.status))
        val user = result.data!!
        assertEquals("alice@example.com", user.accountName)
        val token = user.secondaryTokenMap[app.packageName]
        assertNotNull(token)

        val core = accountCore()
        // Storage is written after the answer arrives, so the stored token is polled for before it
        // is compared.
        AppTestSupport.waitUntil("the stored account") { core.getSecondaryToken(app) != null }
        assertEquals(user.ssoid, core.getSSOID())
        assertEquals(token, core.getSecondaryToken(app))
        AppTestSupport.waitUntil("the login record") { loginRecords().isNotEmpty() }
        // Exactly one record must exist, holding the logged-in ssoid and account name.
        assertEquals(listOf(user.ssoid to "alice@example.com"), loginRecords().map { it.ssoid to it.account })
    }

    @Test
    fun wrongPasswordGivesTheServersErrorAndStoresNothing() {
        val result = passwordLogin("wrong")
        assertTrue(Resource.isError(result.status))
        // The server's error code and message must reach the caller unchanged.
        assertEquals(3005, result.code)
        assertEquals("password error", result.message)
        // A failed login must leave no stored account and no login record.
        assertFalse(accountCore().checkHasAccount())
        assertEquals(emptyList<SelectAcBean>(), loginRecords())
    }

    @Test
    fun verifyCodeLoginSendsTheCodeThenChecksIt() {
        val verify = VerifyInfoRepository(RemoteVerifyInfoDataSource(api(VerifyApi::class.java)))
        val status = answer(verify.checkRegisterStatus("alice@example.com", "+86", null)).data!!
        // For an account the server knows, the next step is LOGIN; the register test shows an
        // unknown account gets REGISTER.
        assertEquals("LOGIN", status.nextStep)

        // The processToken from the status check ties the code send and both checks together.
        val sent = answer(login.sendVerifyCode4Login(status.processToken, "SMS"))
        assertTrue(Resource.isSuccessed(sent.status))
        // Reads the code the server last issued for this account; the answer's codeLength must
        // equal its length.
        val code = server.lastVerifyCode("alice@example.com")!!
        assertEquals(code.length, sent.data!!.codeLength)

        // Picks a code that always differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        val wrong = answer(login.verifyLoginValidateCode("alice@example.com", "+86", status.processToken,
            if (code == "000000") "111111" else "000000", null))
        // A rejected code (3006) must not log anyone in.
        assertEquals(3006, wrong.code)
        assertFalse(accountCore().checkHasAccount())

        // The same processToken still works after a wrong attempt, so a failed check does not end
        // the process.
        val loggedIn = answer(login.verifyLoginValidateCode("alice@example.com", "+86", status.processToken, code, null))
        assertTrue(Resource.isSuccessed(loggedIn.status))
        assertEquals("alice@example.com", loggedIn.data!!.accountName)
        AppTestSupport.waitUntil("the stored account") { accountCore().getSecondaryToken(app) != null }
    }

    @Test
    fun registerSendsAndChecksTheCodeThenCreatesTheAccountAndLogsItIn() {
        val verify = VerifyInfoRepository(RemoteVerifyInfoDataSource(api(VerifyApi::class.java)))
        val register = RegisterRepository(userData, RemoteRegisterDataSource(api(RegisterApi::class.java)))
        val status = answer(verify.checkRegisterStatus("bob@example.com", "+86", null)).data!!
        assertEquals("REGISTER", status.nextStep)

        // Registration sends and checks its code under the processToken from the status check,
        // like verify-code login.
        assertTrue(Resource.isSuccessed(answer(register.sendRegisterVerifyCode(status.processToken, "SMS")).status))
        val code = server.lastVerifyCode("bob@example.com")!!
        // Same choice of a surely wrong code as in the verify-code login test.
        val wrong = answer(register.verifyRegisterVerifyCode(status.processToken, if (code == "000000") "111111" else "000000"))
        assertEquals(3006, wrong.code)
        assertTrue(Resource.isSuccessed(answer(register.verifyRegisterVerifyCode(status.processToken, code)).status))

        // The last two go out as the birthday and the register process.
        val registered = answer(register.registerAndLogin("bob@example.com", "+86", "secret-2", "CN", "1990-01-01", status.processToken))
        assertTrue(Resource.isSuccessed(registered.status))
        assertEquals("bob@example.com", registered.data!!.accountName)
        // registerAndLogin also logs the new account in, so its stored ssoid and token are checked
        // without a separate login.
        AppTestSupport.waitUntil("the stored account") { accountCore().getSecondaryToken(app) != null }
        assertEquals(registered.data!!.ssoid, accountCore().getSSOID())
        assertEquals(registered.data!!.secondaryTokenMap[app.packageName], accountCore().getSecondaryToken(app))
        // The new password then works for an ordinary password login.
        assertTrue(Resource.isSuccessed(answer(login.validatePasswordAndLogin("bob@example.com", "secret-2")).status))
    }

    /** The account provider as the program registers it: it hands the stored login's secondary token to the repository. */
    private val accountProvider get() = HtClient.get().componentService.getProvider(IAccountProvider::class.java)

    @Test
    fun biometricBindIsFoundByTheChecksAndLogsInUntilItIsUnbound() {
        val user = passwordLogin("secret-1").data!!
        // The bind repository needs the stored secondary token from the account provider, so the
        // login must be stored first.
        AppTestSupport.waitUntil("the stored token") { accountCore().getSecondaryToken(app) != null }
        val biometric = BiometricBindRepository(LocalBiometricBindDataSource(AccountStorage.getStorage(app), AppExecutors.getInstance()),
            RemoteBiometricBindDataSource(HtClient.get().coreComponent.retrofit), accountProvider, userData)
        // Before binding, the check reports unbound; its encrypted string is what gets sealed
        // below.
        val check = answer(biometric.checkBindStatus()).data!!
        assertFalse(check.getBindStatus())
        // The license is sealed as the app seals it, to the server's key that the config center gives.
        var configured = false
        UcConfigManager.getInstance().updateMapConfig().observeForever { configured = it.isSuccess }
        AppTestSupport.waitUntil("the config update") { configured }
        // A fixed 12-byte IV holding the bytes 0 to 11, sent Base64-encoded beside the sealed
        // parts.
        val iv = ByteArray(12) { it.toByte() }
        val ivText = Base64.encodeToString(iv, Base64.DEFAULT)
        // A lambda, so each call seals again; createEncryptInfo returns two parts, passed as the
        // first two arguments to bind and as the two sealed arguments to login.
        val seal = { BiometricViewModel(biometric, ProtocolHelper()).createEncryptInfo(iv, check.getEncryptStr())!! }
        val bind = seal()
        assertTrue(answer(biometric.biometricBind(bind[0], bind[1], ivText)).data!!.getBindResult())
        // As the logged-in observer does after the server's bind: the bind is kept on the device too.
        biometric.insertOrUpdateBiometricBind(BindBiometric().apply { ssoid = user.ssoid; bindType = "BIND_BIOMETRIC" })
        // With the server bind and the local record in place, the check now reports bound.
        assertTrue(answer(biometric.checkBindStatus()).data!!.getBindStatus())
        var local: List<BindBiometric>? = null
        biometric.queryAllBiometricBind().observeForever { local = it }
        AppTestSupport.waitUntil("the local bind") { local?.isNotEmpty() == true }
        // Batch query for the bound ssoid and an id that was never bound; the answer keeps request
        // order and marks only the bound one true.
        val batch = answer(biometric.batchQueryBindStatus(arrayOf(user.ssoid, "999999"), local!!)).data!!.bindInfo
        assertEquals(listOf(user.ssoid to true, "999999" to false), batch.map { it.userId to it.bindStatus })

        // Each login seals the license under a new pass key.
        val sealed = seal()
        // The biometric login gives a secondary token different from the password login's, and
        // storage is polled until it holds that token.
        val login = answer(biometric.biometricLogin("alice@example.com", "+86", "", "", "", ivText, sealed[0], sealed[1], user.ssoid))
        assertTrue(Resource.isSuccessed(login.status))
        val token = login.data!!.secondaryTokenMap[app.packageName]
        assertNotEquals(user.secondaryTokenMap[app.packageName], token)
        AppTestSupport.waitUntil("the new login stored") { accountCore().getSecondaryToken(app) == token }

        assertTrue(Resource.isSuccessed(answer(biometric.biometricUnBind()).status))
        assertFalse(answer(biometric.checkBindStatus()).data!!.getBindStatus())
        // After unbinding, the same sealed license no longer logs in; 3011 is the code expected.
        assertEquals(3011, answer(biometric.biometricLogin("alice@example.com", "+86", "", "", "", ivText, sealed[0], sealed[1], user.ssoid)).code)
    }

    @Test
    fun supportedCountriesReachTheCallerAndAnUnreachableServerIsAnError() {
        val config = ConfigRepository(RemoteConfigDataSource(api(ConfigApi::class.java)))
        val countries = answer(config.supportCountriesInfos)
        // The server's country order is kept, with CN first carrying +86.
        assertEquals(listOf("CN", "IN", "ID", "GB"), countries.data!!.supportCountriesList.map { it.name })
        assertEquals("+86", countries.data!!.supportCountriesList[0].mobilePrefix)

        // Stopping the servers mid-test makes the same call fail at the network level, with
        // CODE_NETWORK_FAILED rather than a server code.
        AppTestSupport.stopServers()
        val unreachable = answer(config.supportCountriesInfos)
        assertTrue(Resource.isError(unreachable.status))
        assertEquals(ApiResponse.CODE_NETWORK_FAILED, unreachable.code)
    }

    @Test
    fun registerConfigurationIsStoredFromTheServer() {
        val work = RegisterConfigurationsWork(app, api(ConfigApi::class.java))
        work.requestRegisterConfigurationsWork()
        // The request runs asynchronously, so the stored config is polled until the server's
        // minimum length of 8 appears.
        AppTestSupport.waitUntil("the stored register configuration") { work.registerConfig.passwordMinLength == 8 }
        assertEquals(listOf("mobile", "email"), work.registerConfig.registerTypes)
    }

    @Test
    fun registerConfigurationFallsBackToTheAssetWhenTheServerErrs() {
        AppTestSupport.stopServers()
        val work = RegisterConfigurationsWork(app, api(ConfigApi::class.java))
        // With the servers down, run() is called directly and its result is checked without
        // waiting, so the fallback values (minimum 6, mobile only) must be in place when run
        // returns.
        work.run()
        assertEquals(6, work.registerConfig.passwordMinLength)
        assertEquals(listOf("mobile"), work.registerConfig.registerTypes)
    }

    @Test
    fun configValueWrittenByTheConfigManagerIsReadBackWithDefaultsForMissingKeys() {
        // Only these two keys are put on the server; hasTrafficLogin is not, so reading it returns
        // the given default.
        server.putConfigValue("showThird", "1")
        server.putConfigValue("pre_token", "45")
        val config = UcConfigManager.getInstance()
        var updated: Boolean? = null
        config.updateMapConfig().observeForever { updated = it.isSuccess }
        AppTestSupport.waitUntil("the config update") { updated != null }
        assertEquals(true, updated)
        assertEquals("1", config.getValue("showThird", "0", String::class.java))
        // The server's "45" comes back as the Int 45 when asked for Int, not the default 30.
        assertEquals(45, config.getValue("pre_token", 30, Int::class.javaObjectType))
        assertEquals(true, config.getValue("hasTrafficLogin", true, Boolean::class.javaObjectType))

        // The next start reads the store: the server is gone by then.
        AppTestSupport.stopServers()
        AppTestSupport.restartUsercenter()
        // After the restart the value comes from local storage; it is polled because loading may
        // not be done at once.
        AppTestSupport.waitUntil("the stored value") { UcConfigManager.getInstance().getValue("showThird", "0", String::class.java) == "1" }
        // A key absent everywhere gives the caller's default.
        assertEquals("none", UcConfigManager.getInstance().getValue("missing", "none", String::class.java))
    }

    @Test
    fun businessUrlAndScreenPassCheckAnswerALoggedInTokenAndRefuseAnExpiredOne() {
        assertTrue(Resource.isSuccessed(passwordLogin("secret-1").status))
        AppTestSupport.waitUntil("the stored token") { accountCore().getSecondaryToken(app) != null }
        val getUrl = GetUrlRepository(userData, RemoteGetBusinessDataSource(api(ConfigApi::class.java)))
        val screenPass = CheckBindScreenPassRepository(userData, RemoteCheckScreenDataSource(api(CheckBindScreenApi::class.java)))

        val url = answer(getUrl.getUrl("settings")).data!!
        // The URL for type settings must end with the settings path; the full URL is the failure
        // message if not.
        assertTrue(url.requestUrl, url.requestUrl.endsWith("/open/h5/account/settings"))
        assertEquals("settings", url.type)
        val check = answer(screenPass.checkBindScreenPass("modify_password"))
        assertTrue(Resource.isSuccessed(check.status))
        // A successful screen-pass check carries a process token.
        assertNotEquals(null, check.data!!.processToken)

        server.expireAccount("alice@example.com")
        // After expiry both token-guarded calls fail with 3041, the same code the refresh test
        // expects.
        assertEquals(3041, answer(getUrl.getUrl("settings")).code)
        assertEquals(3041, answer(screenPass.checkBindScreenPass("modify_password")).code)
    }
}
