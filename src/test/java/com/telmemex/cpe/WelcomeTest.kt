/*
 * Drives the welcome screen under Robolectric through its agreement dialog and the sign-in it
 * leads to, with AppTestSupport starting the servers before each test and stopping them after it.
 * Each test builds WelcomeActivity, works the dialog that ShadowDialog last saw, and then checks
 * what landed in SpUtil and MMKV and which activity the application was asked to start next.
 * Accepting and then signing in should reach HomeActivity with a bearer token stored. Declining
 * should finish the screen. A login the cloud refuses should leave the user on the welcome screen,
 * showing the cloud's message as a toast.
 */
package com.telmemex.cpe

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.common.SpUtil
import com.tencent.mmkv.MMKV
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.AppTestSupport.nextStarted
import com.telmemex.cpe.AppTestSupport.signInOnPage
import com.telmemex.cpe.AppTestSupport.waitUntil
import com.telmemex.cpe.ui.home.HomeActivity
import com.telmemex.cpe.ui.other.WebviewActivity
import com.telmemex.cpe.ui.other.WelcomeActivity
import com.telmemex.cpe.utils.MyUtils
import cpecloud.CpeCloudServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WelcomeTest {
    /**
     * A getter, so each read returns the application Robolectric set up for the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppTestSupport.startServers()

    @After
    fun tearDown() = AppTestSupport.stopServers()

    /**
     * Builds and fully sets up the screen, which must show the agreement dialog at once, or
     * getLatestDialog has nothing to click; tvRightDeal is the accepting button. It returns the
     * screen so the caller can go on to sign in from it.
     */
    private fun acceptAgreement(): WelcomeActivity {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvRightDeal).performClick()
        return welcome
    }

    @Test
    fun acceptThenLoginStoresTheTokenAndTheGateLetsHomeStay() {
        val welcome = acceptAgreement()
        // The cast assumes SpUtil returns a Boolean when it is given a Boolean default.
        assertTrue(SpUtil.getValue("dealType", false) as Boolean)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // The click starts the sign-in page; nextStarted() takes that intent and signInOnPage
        // completes it as the named user.
        welcome.findViewById<android.view.View>(R.id.rlSearchWelcome).performClick()
        signInOnPage(nextStarted(), "alice")
        val toHome = nextStarted()
        // The second started intent, the one after the sign-in page, must target HomeActivity.
        assertEquals(HomeActivity::class.java.name, toHome.component!!.className)
        assertTrue(welcome.isFinishing)
        val token = MMKV.defaultMMKV().decodeString("Authorization", "")!!
        // The token doubles as the assertion message, so a failure shows the value that was
        // stored.
        assertTrue(token, token.startsWith("bearer "))
        // userData must hold the bare token: "bearer abc" is checked as "abc".
        assertTrue(MMKV.defaultMMKV().decodeString("userData", "")!!.contains(token.removePrefix("bearer ")))

        // With a token now stored, a HomeActivity opened with isFirstInto must start nothing else,
        // which the assertNull checks.
        val next = android.content.Intent(app, HomeActivity::class.java).putExtra("isFirstInto", true)
        Robolectric.buildActivity(HomeActivity::class.java, next).setup()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun declineClosesTheAppAndTheLinkShowsThePrivacyPage() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        val text = dialog.findViewById<TextView>(R.id.tvShowDeal).text as Spanned
        // single() fails unless the agreement text has exactly one ClickableSpan; clicking it
        // should open WebviewActivity with the privacy URL under "params".
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(dialog.findViewById(R.id.tvShowDeal))
        val page = nextStarted()
        assertEquals(WebviewActivity::class.java.name, page.component!!.className)
        assertEquals(MyUtils.getPrivacyUrl(), page.getStringExtra("params"))

        // tvLeftDeal is the declining button.
        dialog.findViewById<TextView>(R.id.tvLeftDeal).performClick()
        assertTrue(welcome.isFinishing)
        assertFalse(SpUtil.getValue("dealType", false) as Boolean)
    }

    @Test
    fun aRefusedLoginLeavesTheUserOnWelcomeWithTheCloudsMessage() {
        val welcome = acceptAgreement()
        // Makes the cloud turn down the next "login" call with the message the test later expects
        // as a toast.
        CpeCloudServer.failNext("login", 1, "account frozen")
        welcome.findViewById<android.view.View>(R.id.rlSearchWelcome).performClick()
        signInOnPage(nextStarted(), "bob")
        // The refusal comes back asynchronously, so the test polls for the toast instead of
        // asserting at once.
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "account frozen" }
        assertFalse(welcome.isFinishing)
        // The empty default means no Authorization value was written.
        assertEquals("", MMKV.defaultMMKV().decodeString("Authorization", ""))
    }
}
