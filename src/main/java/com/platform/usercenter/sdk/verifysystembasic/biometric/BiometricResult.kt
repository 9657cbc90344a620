package com.platform.usercenter.sdk.verifysystembasic.biometric

/** The outcome of a biometric authentication that a page asked for. */
enum class BiometricResult {
    BIOMETRIC_AUTH_SUCCESS,
    BIOMETRIC_AUTH_FAIL,
    BIOMETRIC_AUTH_CANCEL
}
