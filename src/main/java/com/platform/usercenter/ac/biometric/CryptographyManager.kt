/*
 * Gets or makes a named AES key in the Android key store and returns a Cipher ready for a
 * biometric prompt, wrapped in a CryptoResult instead of throwing. Both cipher getters go through
 * initCipher, which makes the key on first use. Encryption lets the key store choose the vector;
 * decryption needs the vector saved from that encryption. Because the key requires user
 * authentication, the cipher must pass the prompt before encryptData or decryptData can use it.
 */
package com.platform.usercenter.ac.biometric

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.biometric.BiometricManager
import com.platform.usercenter.ac.biometric.data.BiometricEncryptData
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * AES/GCM keys in the Android key store that a biometric (or the lock screen) must unlock. A key
 * that the enrolment of a new biometric invalidated gives [BiometricChange].
 */
class CryptographyManager {

    fun getInitializedCipherForEncryption(keyName: String, userId: Int): CryptoResult =
        initCipher(keyName, userId) { cipher, key -> cipher.init(Cipher.ENCRYPT_MODE, key) }

    fun getInitializedCipherForDecryption(keyName: String, initializationVector: ByteArray, userId: Int): CryptoResult =
        initCipher(keyName, userId) { cipher, key ->
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(GCM_TAG_BITS, initializationVector))
        }

    fun encryptData(plaintext: String, cipher: Cipher, userId: Int): BiometricEncryptData =
        BiometricEncryptData(cipher.doFinal(plaintext.toByteArray(Charsets.UTF_8)), cipher.iv)

    /**
     * Expects the Base64 text that BiometricEncryptData.getEncryptData produces; DEFAULT decoding
     * also reads its NO_WRAP form.
     */
    fun decryptData(ciphertext: String, cipher: Cipher, userId: Int): String =
        String(cipher.doFinal(Base64.decode(ciphertext, Base64.DEFAULT)), Charsets.UTF_8)

    fun removeKey(keyName: String) {
        try {
            keyStore().deleteEntry(keyName)
        } catch (e: Exception) {
            // No key store on this device: there is no key to remove.
        }
    }

    private fun initCipher(keyName: String, userId: Int, init: (Cipher, SecretKey) -> Unit): CryptoResult = try {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        init(cipher, secretKey(keyName, userId))
        BiometricSuccess(cipher)
    } catch (e: KeyPermanentlyInvalidatedException) {
        BiometricChange(e.message ?: "biometric changed")
    } catch (e: Exception) {
        BiometricOtherError(e.toString())
    }

    private fun secretKey(keyName: String, authenticators: Int): SecretKey {
        (keyStore().getKey(keyName, null) as? SecretKey)?.let { return it }
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE)
        generator.init(
            KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setUserAuthenticationRequired(true)
                .setInvalidatedByBiometricEnrollment(authenticators != DEVICE_CREDENTIAL)
                .build()
        )
        return generator.generateKey()
    }

    private fun keyStore() = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }

    companion object {
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"
        /**
         * The tag length for decryption; it must match the length used when the data was
         * encrypted.
         */
        private const val GCM_TAG_BITS = 128
        private const val DEVICE_CREDENTIAL = BiometricManager.Authenticators.DEVICE_CREDENTIAL
    }
}
