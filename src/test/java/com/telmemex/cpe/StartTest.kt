/*
 * Follows a first start of the app, with its default stored state, from the splash to the
 * agreement. The launcher waits on the main looper before it starts Home with the first-entry flag
 * and finishes itself. Home then starts Welcome with the login-type parameter, and Welcome shows
 * the agreement dialog.
 */
package com.telmemex.cpe

import android.os.Looper
import com.telmemex.cpe.common.dialog.DealDialog
import com.telmemex.cpe.ui.LauncherActivity
import com.telmemex.cpe.ui.home.HomeActivity
import com.telmemex.cpe.ui.other.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun firstRunGoesFromTheSplashThroughHomeToTheAgreement() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400))
        // After 1400 ms of idling the splash has started nothing yet.
        assertNull(shadowOf(app).nextStartedActivity)

        // With 200 ms more, 1600 ms in all, the launcher must have started Home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val toHome = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, toHome.component!!.className)
        assertTrue(toHome.getBooleanExtra("isFirstInto", false))
        assertTrue(launcher.isFinishing)

        Robolectric.buildActivity(HomeActivity::class.java, toHome).setup()
        // Welcome's start is read right after Home's setup, with no further idling of the looper.
        val toWelcome = shadowOf(app).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, toWelcome.component!!.className)
        assertEquals("loginType", toWelcome.getStringExtra("params"))

        Robolectric.buildActivity(WelcomeActivity::class.java, toWelcome).setup()
        // The check is on the most recently created dialog, so it must be the agreement dialog
        // that Welcome's setup showed.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is DealDialog && dialog.isShowing)
    }
}
