package com.platform.usercenter.observer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the home key while a login screen is in front. With dispatch, a press is handed to the
 * fragment's parent as the fragment result "home_result".
 */
class HomeDispatchObserver @JvmOverloads constructor(
    private val fragment: Fragment,
    private val dispatch: Boolean = false
) : DefaultLifecycleObserver {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("homekey" == intent.getStringExtra("reason") && dispatch && fragment.isAdded) {
                fragment.parentFragmentManager.setFragmentResult(HOME_RESULT, Bundle().apply { putBoolean(HOME_RESULT, true) })
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        fragment.requireContext().registerReceiver(receiver, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
    }

    override fun onPause(owner: LifecycleOwner) {
        fragment.requireContext().unregisterReceiver(receiver)
    }

    companion object {
        const val HOME_RESULT = "home_result"
    }
}
