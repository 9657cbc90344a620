/*
 * Two BiometricObserver hosts that differ only in what the BiometricPrompt is attached to, a
 * fragment or an activity. Both deliver prompt callbacks on the main thread.
 */
package com.platform.usercenter.ac.biometric.observer

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Biometric verification shown over a fragment. */
class BiometricFragmentObserver(private val fragment: Fragment, keyName: String) :
    BiometricObserver(fragment.requireContext(), keyName) {
    /**
     * requireContext throws once the fragment is detached, so the prompt must be made while the
     * fragment is attached.
     */
    override fun getBiometricPrompt(callback: BiometricPrompt.AuthenticationCallback) =
        BiometricPrompt(fragment, ContextCompat.getMainExecutor(fragment.requireContext()), callback)
}

/** Biometric verification shown over an activity. */
class BiometricFragmentActivityObserver(private val activity: FragmentActivity, keyName: String) :
    BiometricObserver(activity, keyName) {
    override fun getBiometricPrompt(callback: BiometricPrompt.AuthenticationCallback) =
        BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback)
}
