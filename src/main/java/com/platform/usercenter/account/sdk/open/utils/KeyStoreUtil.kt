/*
 * Returns an AES key kept in the Android Keystore under an alias, reusing it if present, otherwise
 * generating one limited to CBC mode with PKCS7 padding.
 */
package com.platform.usercenter.account.sdk.open.utils

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

object KeyStoreUtil {
    /**
     * 从KeyStore中获取密钥
     * 将这个别名封装在一个函数，可以根据AndroidKeyStore 是否包含特定的alias，返回一个新的，或者是已经存在的密钥。
     */
    fun getKeyFromKeyStore(alias: String): SecretKey {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // The Android Keystore must be loaded before use; it takes no input stream, so null is
        // passed.
        keyStore.load(null)
        if (!keyStore.containsAlias(alias)) {
            val keyGenerator = getKeyGenerator(alias)
            // The generated key is stored under the alias, so later calls take the else branch.
            return keyGenerator.generateKey()
        } else {
            // Entries here have no password; the cast throws if the alias holds a non-secret key.
            return keyStore.getKey(alias, null) as SecretKey
        }
    }

    /**
     * AES/CBC/PKCS7Padding 密钥生成器，密钥用于加密和解密，不需要用户认证
     */
    fun getKeyGenerator(alias: String): KeyGenerator {
        val keyGenerator: KeyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")

        val purpose = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        val parameterSpec: KeyGenParameterSpec = KeyGenParameterSpec.Builder(alias, purpose)
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setUserAuthenticationRequired(false)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .build()
        // Mode and padding are fixed into the key, so ciphers using other settings are refused.
        keyGenerator.init(parameterSpec)
        return keyGenerator
    }
}
