package com.platform.usercenter.ac.biometric

import javax.crypto.Cipher

/** A cipher prepared for a biometric prompt, or why it could not be. */
sealed class CryptoResult

class BiometricSuccess(val cipher: Cipher) : CryptoResult()

/** The enrolled biometrics changed since the key was made: the key is no longer valid. */
class BiometricChange(val errString: String) : CryptoResult()

class BiometricOtherError(val errString: String) : CryptoResult()
