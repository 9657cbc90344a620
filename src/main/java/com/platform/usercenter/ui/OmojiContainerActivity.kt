/*
 * Launches an external screen by action string, passing on the caller's actionType, and relays its
 * outcome back to the caller. The result callback puts the result code and the headicon and
 * account_bg strings into a Message bundle. It sends that bundle through the Messenger in this
 * activity's own intent, then finishes. If no activity handles the action, only a RESULT_CANCELED
 * code is sent.
 */
package com.platform.usercenter.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.platform.usercenter.tools.log.UCLogUtil

/**
 * 零面智能形象设置界面
 * 用来给零面传递 actionType 和 回传更新头像
 */
class OmojiContainerActivity: BaseUserInfoInjectActivity() {

    /**
     * Registered during construction, as the result API requires, so launch in onCreate has a
     * target.
     */
    private val mLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        val resultCode: Int = it.resultCode
        // Both strings stay null when the screen returned no data, and are forwarded as null.
        val avatarUriPath = it?.data?.getStringExtra("headicon")
        val omojiVideoUri = it?.data?.getStringExtra("account_bg")
        intent?.let { intent ->
            val messenger: Messenger? = intent.getParcelableExtra("key_omoji_weakhandler")
            val resultMessage: Message = Message.obtain()
            val bundle = Bundle()
            bundle.putInt("key_omoji_result", resultCode)
            bundle.putString("headicon", avatarUriPath)
            bundle.putString("account_bg", omojiVideoUri)
            resultMessage.setData(bundle)
            messenger?.let { messageObj ->
                messageObj.send(resultMessage)
            }
        }
        // Finishes even when the caller passed no Messenger.
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, so the external screen is not launched twice.
        if (savedInstanceState == null) try {
            val intent = Intent("com.oplus.omoji.main")
            // actionType defaults to 0 when the caller omitted it.
            intent.putExtra("actionType", getIntent().getIntExtra("actionType", 0))
            mLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            UCLogUtil.e("OmojiObserver", e.message)
            val messenger: Messenger? = getIntent().getParcelableExtra("key_omoji_weakhandler")
            messenger?.send(Message.obtain().apply { data = Bundle().apply { putInt("key_omoji_result", RESULT_CANCELED) } })
            finish()
        }
    }
}
