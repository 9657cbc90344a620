package com.platform.usercenter.ac.biometric.data

/**
 * What a biometric prompt shows and which authenticators it allows (-1: strong biometrics). Its
 * callers name the negative button's text negativeButtonText or cancelButtonText.
 */
class PromptInfo(
    val title: String,
    val subtitle: String? = null,
    val description: String? = null,
    negativeButtonText: String? = null,
    val confirmationRequired: Boolean = false,
    val allowedAuthenticators: Int = -1,
    cancelButtonText: String? = null
) {
    val negativeButtonText: String? = negativeButtonText ?: cancelButtonText
}

/** The outcome of a biometric verification. */
sealed class BiometricVerification

class BiometricVerificationSuccess(val authenticationType: Int) : BiometricVerification()

data class BiometricVerificationFailed(val errCode: Int, val errString: CharSequence? = null) : BiometricVerification()

/** Data encrypted with the biometric key, with the vector to decrypt it. */
class BiometricEncryptData(val ciphertext: ByteArray, val initializationVector: ByteArray) {
    /** The ciphertext as Base64, as it is stored. */
    fun getEncryptData(): String = android.util.Base64.encodeToString(ciphertext, android.util.Base64.NO_WRAP)
}
