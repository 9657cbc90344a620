package app.net

import android.util.Base64
import java.nio.ByteBuffer
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets

/**
 * AES/CTR 加解密工具类
 */
object AesUtils {

    private const val TAG = "AESUtils"

    private const val KEY_LENGTH = 16

    val charsetUtf8 = Charsets.UTF_8

    val charsetIso8859 = Charsets.ISO_8859_1

    /**
     * 使用 AES/CTR 算法解密数据，Base64 方式解密失败或结果为空时按 ISO-8859-1 方式解密
     *
     * @param source 待解密文本
     * @param key    加密密钥
     * @param mode   解密方式
     * @return 解密后的文本
     */
    fun decryptWithFallback(source: String, key: String, mode: Int): String? {
        val decrypted = decryptWithBase64(source, key, mode)
        return if (decrypted.isNullOrEmpty()) decryptWithIso8859(source, key) else decrypted
    }

    /**
     * 使用 AES/CTR 算法解密 Base64 编码的数据
     *
     * @param source 待解密文本
     * @param key    加密密钥
     * @param mode   解密方式：1：数据前 16 字节为 IV，其他：以密钥作为 IV
     * @return 解密后的文本
     */
    fun decryptWithBase64(source: String?, key: String, mode: Int): String? {
        if (source.isNullOrEmpty() || key.isEmpty()) return source

        return runCatching {
            val aesSecretKey = key.toByteArray(charsetUtf8)
            val aesKey = ByteArray(KEY_LENGTH)
            for (i in 0 until minOf(aesSecretKey.size, KEY_LENGTH)) {
                aesKey[i] = aesSecretKey[i]
            }

            var decryptedText: ByteArray = Base64.decode(source, Base64.NO_WRAP)
            val secretKeySpec = SecretKeySpec(aesKey, "AES")
            var iv = aesKey

            if (mode == 1) {
                iv = decryptedText.copyOfRange(0, KEY_LENGTH)
                decryptedText = decryptedText.copyOfRange(KEY_LENGTH, decryptedText.size)
            }

            val ivParameterSpec = IvParameterSpec(iv)

            val cipher = Cipher.getInstance("AES/CTR/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)

            val decrypted = cipher.doFinal(decryptedText)
            String(decrypted, charsetUtf8)
        }.onFailure {
            logger.d(TAG, "decryptWithBase64: error=${it.stackInfo}")
        }.getOrNull()
    }

    /**
     * 使用 AES/CTR 算法解密 ISO-8859-1 编码的数据
     *
     * @param source 待解密文本
     * @param key    加密密钥
     * @return 解密后的文本
     */
    fun decryptWithIso8859(source: String, key: String): String? {
        if (source.isEmpty() || key.isEmpty()) return source

        return runCatching {
            // 以 ISO-8859-1 编码取得密文字节
            val decryptedText: ByteArray = source.toByteArray(charsetIso8859)

            val cipher = Cipher.getInstance("AES/CTR/NoPadding")
            val aesSecretKey = key.toByteArray(charsetUtf8)
            val aesKey = ByteArray(KEY_LENGTH)
            for (i in 0 until minOf(aesSecretKey.size, KEY_LENGTH)) {
                aesKey[i] = aesSecretKey[i]
            }
            val secretKeySpec = SecretKeySpec(aesKey, "AES")
            val ivParameterSpec = IvParameterSpec(aesKey)
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)

            val decrypted = cipher.doFinal(decryptedText)
            String(decrypted, charsetIso8859)
        }.onFailure {
            logger.d(TAG, "decryptWithISO8859: error=${it.stackInfo}")
        }.getOrNull()
    }

    /**
     * 使用 AES/CTR 算法加密字符串
     *
     * @param source 待加密字符串
     * @param key 加密密钥
     * @return 加密后的字符串
     */
    fun encrypt(source: String, key: String): String? {
        return encryptWithIv(source, key, generateRandomIv())
    }

    /**
     * 使用 AES/CTR 算法进行加密
     *
     * @param source 需要加密的字符串
     * @param key 加密密钥
     * @param generatedIv 生成的随机 IV
     * @return IV 与密文合并后的 Base64 字符串
     */
    fun encryptWithIv(source: String, key: String, generatedIv: ByteArray): String? {
        if (source.isEmpty() || key.isEmpty()) return source

        return runCatching {
            // 将密钥转换为 ByteArray，并截取或填充到 KEY_LENGTH
            val keyBytes = key.toByteArray(charsetUtf8)
            val aesKey = ByteArray(KEY_LENGTH)
            for (i in 0 until minOf(keyBytes.size, KEY_LENGTH)) {
                aesKey[i] = keyBytes[i]
            }

            val secretKeySpec = SecretKeySpec(aesKey, "AES")

            // 使用生成的随机 IV
            val ivParameterSpec = IvParameterSpec(generatedIv)

            // 初始化加密算法
            val cipher = Cipher.getInstance("AES/CTR/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)

            // 将源字符串转换为 ByteArray
            val plainText = source.toByteArray(charsetUtf8)

            // 执行加密
            val encrypted = cipher.doFinal(plainText)

            // 将 IV 和加密后的数据合并
            val combined = ByteBuffer.allocate(generatedIv.size + encrypted.size).apply {
                put(generatedIv)
                put(encrypted)
            }

            // 返回 Base64 编码的字符串
            Base64.encodeToString(combined.array(), Base64.NO_WRAP)
        }.onFailure {
            logger.d(TAG, "encryptWithBase64: error=${it.stackInfo}")
        }.getOrNull()
    }

    /**
     * 生成随机的 IV 字节数组
     *
     * @return 随机生成的 IV 字节数组
     */
    private fun generateRandomIv(): ByteArray {
        val iv = ByteArray(KEY_LENGTH)
        val secureRandom = SecureRandom()
        secureRandom.nextBytes(iv)
        return iv
    }
}
