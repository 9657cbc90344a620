/*
 * Each case registers a fresh AccountReceiver for one action and broadcasts an intent, with or
 * without a UserEntity extra. It then drains the main looper and checks the single BizResponse
 * that the callback got.
 */
package com.heytap.msp.account.common

import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import com.heytap.msp.bean.BizResponse
import com.heytap.msp.sdk.base.callback.Callback
import com.nearme.aidl.UserEntity
import com.platform.usercenter.ac.heytap.UCHeyTapConstantProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The account broadcasts reach the caller's callback once, through AccountReceiver. */
@RunWith(RobolectricTestRunner::class)
class AccountReceiverTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Collects every answer, so the test's single() fails if the receiver calls back zero times or
     * more than once.
     */
    private fun send(receiver: AccountReceiver, action: String, entity: UserEntity?): List<BizResponse<Boolean>> {
        val answers = mutableListOf<BizResponse<Boolean>>()
        receiver.callback = Callback { answers.add(it) }
        app.registerReceiver(receiver, IntentFilter(action))
        app.sendBroadcast(Intent(action).apply { if (entity != null) putExtra("EXTRA_RESULT_ACCOUNT_ENTITY", entity) })
        // Under Robolectric, broadcast delivery is queued on the main looper; idling it runs
        // onReceive before the answers are returned.
        shadowOf(Looper.getMainLooper()).idle()
        return answers
    }

    @Test
    fun loginAndLogoutResultsReachTheCallbackOnce() {
        val login = AccountReceiver()
        val loggedIn = send(login, UCHeyTapConstantProvider.accountLogin, UserEntity(30001001, "ok", "alice", "t-1")).single()
        assertEquals(0, loggedIn.code)
        assertEquals(true, loggedIn.response)
        // The receiver clears its callback once it has answered.
        assertNull(login.callback)

        // A logout entity with a non-zero code is passed through as that code, with false as the
        // response.
        val cancelled = send(AccountReceiver(), "com.heytap.usercenter.account_logout", UserEntity(30001004, "cancelled", "alice", null)).single()
        assertEquals(30001004, cancelled.code)
        assertEquals(false, cancelled.response)

        // A refused login keeps the entity's code, and the entity's text becomes the message.
        val refused = send(AccountReceiver(), UCHeyTapConstantProvider.accountLogin, UserEntity(30001003, "wrong password", "alice", null)).single()
        assertEquals(30001003, refused.code)
        assertEquals("wrong password", refused.message)

        // A logout sent without extras counts as done.
        val bare = send(AccountReceiver(), "com.heytap.usercenter.account_logout", null).single()
        assertEquals(0, bare.code)
        assertEquals(true, bare.response)
    }
}
