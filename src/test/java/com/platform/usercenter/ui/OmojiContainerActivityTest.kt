/*
 * Checks that OmojiContainerActivity hands the Omoji app's result back through the Messenger it
 * was started with. The test's Handler on the main looper collects each Message into received. The
 * activity is started with actionType 2 and the Messenger extra. It must launch the Omoji action
 * for a result; when that result comes back it finishes and sends one reply. A second start, made
 * while Robolectric refuses unresolvable activities, must finish at once and report a cancel
 * through the same Messenger.
 */
package com.platform.usercenter.ui

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import com.alibaba.android.arouter.launcher.ARouter
import com.telmemex.cpe.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** OmojiContainerActivity started by the settings with a Messenger: the Omoji result goes back through it. */
@RunWith(RobolectricTestRunner::class)
class OmojiContainerActivityTest {

    @Before
    fun setUp() {
        AppTestSupport.restartUsercenter()
        // The user-info home (/user_info/home, the settings that start this screen) sets the injector first.
        ARouter.getInstance().build("/user_info/home").navigation()
        // nextStarted() returns the intent ARouter just started, and setup() runs the settings
        // activity through create, start and resume.
        Robolectric.buildActivity(UserSettingGuideActivity::class.java, AppTestSupport.nextStarted()).setup()
    }

    @Test
    fun theOmojiResultGoesBackToTheCallersMessenger() {
        val received = mutableListOf<Message>()
        // Message.obtain(it) stores a copy, because the handled Message is recycled once the
        // callback returns. Returning true marks the message as handled.
        val caller = Messenger(Handler(Looper.getMainLooper()) { received += Message.obtain(it); true })
        val start = Intent(RuntimeEnvironment.getApplication(), OmojiContainerActivity::class.java)
            .putExtra("actionType", 2).putExtra("key_omoji_weakhandler", caller)
        // The start intent carries actionType 2 and the caller's Messenger under
        // "key_omoji_weakhandler".
        val activity = Robolectric.buildActivity(OmojiContainerActivity::class.java, start).setup().get()

        // This is the launch for a result that the activity made during setup. The test fails here
        // if it made none.
        val omoji = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.oplus.omoji.main", omoji.intent.action)
        assertEquals(2, omoji.intent.getIntExtra("actionType", 0))
        // receiveResult delivers the reply to the activity's onActivityResult. idle() then runs
        // the Messenger delivery, which is posted to the main looper.
        shadowOf(activity).receiveResult(omoji.intent, Activity.RESULT_OK,
            Intent().putExtra("headicon", "content://omoji/avatar.png").putExtra("account_bg", "content://omoji/bg.mp4"))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        // Exactly one reply: the result must not be sent twice.
        assertEquals(1, received.size)
        val reply = received[0].data
        assertEquals(Activity.RESULT_OK, reply.getInt("key_omoji_result"))
        assertEquals("content://omoji/avatar.png", reply.getString("headicon"))
        assertEquals("content://omoji/bg.mp4", reply.getString("account_bg"))

        // Without the Omoji app on the device, the caller hears a cancel and the screen closes.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // Reuses the same start intent and so the same Messenger, which is why this reply is
        // expected as received[1].
        val absent = Robolectric.buildActivity(OmojiContainerActivity::class.java, start).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(absent.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, received[1].data.getInt("key_omoji_result"))
    }
}
