/*
 * Exercises four screens of the user-info graph after a real sign-in. setUp registers an account,
 * signs in through a LoginRepository built as the login flow builds it, waits for a result that is
 * no longer loading, and then injects the user-info component. The password test hosts
 * ModifyPwdFragment in a NavGraph built in code. The feedback test attaches FeedBackFragment
 * directly. The unbind test shows UnbindFragment and reads the SettingGuildViewModel it posts to.
 * The avatar test opens SelectPictureActivity through ARouter and answers its gallery launch. Each
 * test reads its server-side effects back from AppTestSupport.accountServer().
 */
package com.platform.usercenter.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.nearx.uikit.widget.dialog.AlertDialog
import com.heytap.nearx.uikit.widget.preference.NearSwitchPreference
import com.platform.usercenter.UserInfoInject
import com.platform.usercenter.ac.components.HtClient
import com.platform.usercenter.ac.storage.AccountStorage
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.account.userinfo.R
import com.platform.usercenter.api.LoginApi
import com.platform.usercenter.basic.core.mvvm.AppExecutors
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.dialog.SelectPictureActivity
import com.platform.usercenter.dialog.UnbindFragment
import com.platform.usercenter.repository.LocalLoginRecordDataSource
import com.platform.usercenter.repository.LoginRecordRepository
import com.platform.usercenter.repository.LoginRepository
import com.platform.usercenter.repository.local.LocalUserDataSource
import com.platform.usercenter.repository.remote.RemoteLoginDataSource
import com.platform.usercenter.support.widget.PasswordInputViewV3
import com.platform.usercenter.ui.modifypwd.ModifyPwdFragment
import com.platform.usercenter.ui.modifypwd.ModifySuccessFragment
import com.platform.usercenter.viewmodel.SettingGuildViewModel
import com.telmemex.cpe.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The password change, feedback, unbind and avatar screens of the user-info graph, signed in at the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PasswordFeedbackUnbindPictureTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppTestSupport.restartUsercenter()
        AppTestSupport.startServers()
        AppTestSupport.accountServer().addAccount("alice@example.com", "secret-1", "CN")
        // Alice signs in as the login screens do.
        val records = LoginRecordRepository(LocalLoginRecordDataSource(AccountStorage.getStorage(app), AppExecutors.getInstance()))
        // The repository is assembled from the local user store, the login records and the
        // Retrofit LoginApi, which is the same chain the login screens use.
        val login = LoginRepository(LocalUserDataSource(app, CoreInject.get().storageComponent.storageRepository(), records),
            RemoteLoginDataSource(HtClient.get().coreComponent.retrofit.create(LoginApi::class.java)))
        val live = login.validatePasswordAndLogin("alice@example.com", "secret-1")
        var result: Resource<*>? = null
        // observeForever is needed because no lifecycle owner exists here; each emission
        // overwrites result with the newest one.
        live.observeForever { result = it }
        AppTestSupport.waitUntil("the sign-in") { result != null && !Resource.isLoading(result!!.status) }
        // Every test below depends on a signed-in account, so a failed sign-in stops here.
        assertTrue(Resource.isSuccessed(result!!.status))
        // The user-info home (UserSettingGuideActivity, the settings that host these screens) sets the injector first.
        UserInfoInject.getInstance().userInfoComponent.provideUserInfoCoreComponentFactory().create()
            .injectComponent(UserInfoInject.getInstance())
    }

    @After
    fun tearDown() = AppTestSupport.stopServers()

    /** The settings' password pages as their graph joins them: the change page, its action to the success page. */
    private fun hostPasswordPages(): Pair<NavHostFragment, NavController> {
        // A bare AppCompatActivity is enough, because the graph is built in code rather than
        // inflated from a layout.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host immediately, so navController can be read on the next line.
        // Making the host the primary navigation fragment lets it own back presses.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        val fragments = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        val graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
        graph.addDestination(fragments.createDestination().apply {
            // ModifyPwdFragment navigates with this action id, so the PWD destination must map the
            // action to SUCCESS, or that navigation throws.
            id = PWD; className = ModifyPwdFragment::class.java.name
            putAction(R.id.action_fragment_modify_pwd_to_fragment_modify_pwd_success, NavAction(SUCCESS))
        })
        graph.addDestination(fragments.createDestination().apply { id = SUCCESS; className = ModifySuccessFragment::class.java.name })
        // The start destination is set before nav.graph is assigned, because assigning the graph
        // navigates to its start.
        graph.startDestination = PWD
        nav.graph = graph
        // Runs the navigation's fragment transaction, so the change page and its view exist once
        // this method returns.
        host.childFragmentManager.executePendingTransactions()
        return host to nav
    }

    /**
     * Sets the text of the EditText inside the PasswordInputViewV3 with the given id.
     */
    private fun View.type(id: Int, text: String) = findViewById<PasswordInputViewV3>(id).editText.setText(text)

    @Test
    fun passwordChangeWithTheOldPasswordReachesTheSuccessPageAndAWrongOneIsRefused() {
        val (host, nav) = hostPasswordPages()
        // The child manager's primary navigation fragment is the page of the current destination;
        // requireView() throws if that page has no view yet.
        val page = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        page.type(R.id.input_old_pwd, "not-it")
        page.type(R.id.input_new_pwd, "secret-2")
        page.type(R.id.input_repeat_pwd, "secret-2")
        // Checks that the save button is enabled once the old, new and repeated passwords are all
        // filled.
        assertTrue(page.findViewById<View>(R.id.save_btn).isEnabled)
        page.findViewById<View>(R.id.save_btn).performClick()
        AppTestSupport.waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("the current password is wrong", ShadowToast.getTextOfLatestToast())
        // After the refusal the graph stays on the change page and the server keeps the old
        // password.
        assertEquals(PWD, nav.currentDestination!!.id)
        assertEquals("secret-1", AppTestSupport.accountServer().password("alice@example.com"))

        // Only the old password is retyped; the new and repeated fields still hold "secret-2" from
        // the first attempt.
        page.type(R.id.input_old_pwd, "secret-1")
        page.findViewById<View>(R.id.save_btn).performClick()
        AppTestSupport.waitUntil("the success page") { nav.currentDestination!!.id == SUCCESS }
        assertEquals("secret-2", AppTestSupport.accountServer().password("alice@example.com"))
        // Runs the pending fragment transaction, so the primary fragment below is the success page
        // and not the change page.
        host.childFragmentManager.executePendingTransactions()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is ModifySuccessFragment)
    }

    @Test
    fun theFeedbackSwitchSendsThePrivacyStatus() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = FeedBackFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // This app is the open-SDK flavour (the account SDK's isOpenSdk), where the screen drops the
        // switch's category; the switch is the other flavours' (isOpen false, as injected there).
        assertTrue(page.mIsOpen)
        // Setting the flag before the preference is looked up gives the test the path with the
        // switch kept.
        page.mIsOpen = false
        val switch = page.findPreference<NearSwitchPreference>("key_preference_feedback")!!
        // The switch follows the profile's status once it came (status never set: off).
        AppTestSupport.waitUntil("the profile") { switch.onPreferenceChangeListener != null }
        assertFalse(switch.isChecked)

        // Each click sends the new status to the server, and the switch shows checked only once
        // the answer arrives. The status goes off to "1" here, then back to "0" on the second
        // click.
        switch.performClick()
        AppTestSupport.waitUntil("the server's answer") { switch.isChecked }
        assertEquals("1", AppTestSupport.accountServer().privacyStatus("alice@example.com"))

        switch.performClick()
        AppTestSupport.waitUntil("the server's answer") { !switch.isChecked }
        assertEquals("0", AppTestSupport.accountServer().privacyStatus("alice@example.com"))
    }

    @Test
    fun theUnbindDialogHandsTheConfirmedUnbindToTheSettings() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The "EMAIL" type chooses the email unbind tips that are checked below.
        val unbind = UnbindFragment().apply { arguments = Bundle().apply { putString("type", "EMAIL") } }
        unbind.show(activity.supportFragmentManager, "unbind")
        // show() commits the dialog fragment asynchronously; idling the main looper creates the
        // dialog, so unbind.dialog is not null.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = unbind.dialog as AlertDialog
        assertEquals(app.getString(R.string.ac_userinfo_string_unbind_email_tips),
            dialog.findViewById<TextView>(R.id.nx_alert_message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The provider is scoped to the activity's store, so it returns the instance the fragment
        // already posted to. The stored instance is returned whichever factory is passed.
        val settings = ViewModelProviders.of(activity, unbind.mFactory).get(SettingGuildViewModel::class.java)
        assertEquals("EMAIL", settings.mUnBind.value!!.type)
        assertEquals("emailPassiveUnbind", settings.mUnBind.value!!.subPage)
        // Confirming also dismisses the dialog.
        assertFalse(dialog.isShowing)
    }

    private fun openPicturePage(): SelectPictureActivity {
        // The "settings" origin is passed as the picture page's origin extra. Clicking the gallery
        // entry launches an ACTION_GET_CONTENT pick, which picked() then answers.
        ARouter.getInstance().build("/user_info/picture").withString("origin", "settings").navigation(app)
        val activity = Robolectric.buildActivity(SelectPictureActivity::class.java, AppTestSupport.nextStarted()).setup().get()
        activity.findViewById<View>(R.id.select_picture_gallery).performClick()
        return activity
    }

    /** The gallery hands back the picked URI (the host hands the result to its fragments a second time). */
    private fun SelectPictureActivity.picked(uri: Uri) {
        // The pick launched by the gallery click is the next activity started for a result; the
        // test fails if no pick was launched.
        val pick = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(this).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** The avatar route: a gallery picture becomes the account's avatar at the stand-in, once, and the page closes. */
    @Test
    fun aPictureFromTheGalleryBecomesTheAvatarOnceAndAnUnreadableOneSendsNothing() {
        val unreadable = openPicturePage()
        // The file is never written, so the page cannot read the picked URI.
        unreadable.picked(Uri.fromFile(java.io.File(app.cacheDir, "gone.jpg")))
        AppTestSupport.waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        // The pause and the idle let any late work of the refused pick run, so a stray upload
        // would be counted below.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(unreadable.isFinishing)
        assertEquals(0, AppTestSupport.accountServer().avatarsSet("alice@example.com"))

        // Writes 500 bytes, so the second pick points at a file that exists and can be read.
        val picture = java.io.File(app.cacheDir, "me.jpg").apply { writeBytes(ByteArray(500) { it.toByte() }) }
        val activity = openPicturePage()
        activity.picked(Uri.fromFile(picture))
        AppTestSupport.waitUntil("the avatar set") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The page copies the picked picture to images/new.jpg under filesDir; matching bytes show
        // that the copy is complete.
        val photo = java.io.File(app.filesDir, "images/new.jpg")
        assertTrue(picture.readBytes().contentEquals(photo.readBytes()))
        // The server's avatar URL is the FileProvider content URI of that copy.
        assertEquals("content://com.telmemex.cn.cpe.usercenter.fileprovider/images/new.jpg",
            AppTestSupport.accountServer().profile("alice@example.com")["avatarUrl"])
        // The second wait after the page closes shows that the avatar is set once and not again.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, AppTestSupport.accountServer().avatarsSet("alice@example.com"))
    }

    private companion object {
        /**
         * PWD and SUCCESS serve only as destination ids in the graph built by hostPasswordPages,
         * so they only need to differ from each other.
         */
        const val PWD = 1
        const val SUCCESS = 2
    }
}
