/*
 * Byte array helpers for building and AES-encrypting payloads: mergeBytes concatenates two arrays,
 * and getAES encrypts its receiver with a fresh random IV under a caller-chosen transformation,
 * which getAESWithCBCPKCS5Padding fixes to CBC with PKCS5 padding. Any exception during encryption
 * is logged and turns into null.
 */
package app.util

import app.net.getStackMsg
import app.net.logger
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The receiver comes first, then the argument; sizes 3 and 2 give a 5-byte result with the
 * argument starting at index 3.
 */
fun ByteArray.mergeBytes(data: ByteArray): ByteArray {
    val result = ByteArray(size + data.size)
    System.arraycopy(this, 0, result, 0, this.size)
    System.arraycopy(data, 0, result, this.size, data.size)
    return result
}

// The key is cut or zero-padded to 16 bytes; returns the ciphertext and the encoded random IV.
fun ByteArray.getAES(key: String, transformation: String): Pair<ByteArray, String>? {
    // An empty key or empty data skips encryption and returns an empty array with an empty IV
    // string, not null.
    if (key.isNotEmpty() && isNotEmpty()) {
        try {
            val cipher = Cipher.getInstance(transformation)
            val keyBytes = key.toByteArray()
            val keyBytesInLength16 = ByteArray(16)
            for (i in keyBytes.indices) {
                if (i >= 16) {
                    break
                }
                keyBytesInLength16[i] = keyBytes[i]
            }
            val skeySpec = SecretKeySpec(keyBytesInLength16, "AES")
            val iv = ByteArray(16)
            // A new IV on every call makes equal inputs encrypt differently, so the caller must
            // keep the returned IV to decrypt.
            SecureRandom().nextBytes(iv)
            val ivParameterSpec = IvParameterSpec(iv)
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec)
            return Pair<ByteArray, String>(cipher.doFinal(this), iv.toEncodedString())
        } catch (e: Exception) {
            logger.d("TrackExt", "getAES\uff0c " + e.getStackMsg())
            return null
        }
    }
    return Pair<ByteArray, String>(ByteArray(0), "")
}

fun ByteArray.getAESWithCBCPKCS5Padding(key: String): Pair<ByteArray, String>? {
    return getAES(key, "AES/CBC/PKCS5Padding")
}
