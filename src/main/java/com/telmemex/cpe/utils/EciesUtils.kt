package com.telmemex.cpe.utils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.telmemex.cpe.mvvm.model.ChipBody
import com.telmemex.cpe.mvvm.model.ChipInfo
import com.telmemex.cpe.mvvm.model.CipherInfo
import com.telmemex.cpe.mvvm.model.HeaderEr
import com.telmemex.cpe.mvvm.model.Scene
import crypto.client.CryptoClient
import crypto.common.SymmetricCipher
import crypto.core.KeyEntry
import util.Base64Codec
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec

/**
 * The envelope of the encrypted cloud calls (ECIES). The app's scene key
 * "cpe-cloud-interactive-scene-1" (an EC P-256 key of the crypto SDK, renewed every 24 h) agrees
 * with the server's public key (setting "serverPublicKey") by ECDH, HKDF-SHA256 makes the AES-256
 * key, and AES-GCM seals the JSON: body ChipBody{tmpPublicKey, cipherInfo{cipher, iv}}, header
 * cipherInfo = HeaderEr{deviceId, cipherInfo{scene: Scene{version, salt, expireTime}}}. The server
 * seals its reply with the same key, as ChipInfo{cipher, iv}.
 */
object EciesUtils {
    private const val SCENE = "cpe-cloud-interactive-scene-1"
    private const val IV_BYTES = 12

    private val random = SecureRandom()

    /** The scene keys the latest requests were sealed with, newest first; replies use them. */
    private val usedKeys = ArrayList<KeyEntry>()

    private var serverKeyText = ""
    private var serverKey: PublicKey? = null

    /** Seals the text for the cloud; the result is the request body (ChipBody JSON). */
    fun encrypt(plain: String): String {
        val entry = sceneKey()
        val key = entry.agree(serverPublicKey())
        val iv = ByteArray(IV_BYTES).also { random.nextBytes(it) }
        val sealed = SymmetricCipher.encrypt(
            entry.kind.cipherSuite.algorithm, key, iv, plain.toByteArray(Charsets.UTF_8)
        )
        remember(entry)
        val info = ChipInfo(Base64Codec.encode(sealed), Base64Codec.encode(iv))
        return JSON.toJSONString(ChipBody(entry.publicKeyBase64, info))
    }

    /**
     * Opens a sealed reply: ChipInfo JSON {cipher, iv} (or a response holding it as "data").
     * Null when it is not such JSON or no scene key opens it (tampered, or for another key).
     */
    fun decrypt(json: String): String? {
        return try {
            val reply = JSON.parseObject(json) ?: return null
            val info = if (reply.containsKey("cipher")) reply else reply["data"] as? JSONObject ?: return null
            val sealed = Base64Codec.decode(info.getString("cipher") ?: return null)
            val iv = Base64Codec.decode(info.getString("iv") ?: return null)
            val serverKey = serverPublicKey()
            for (entry in candidateKeys()) {
                val key = entry.agree(serverKey)
                val opened = SymmetricCipher.decrypt(entry.kind.cipherSuite.algorithm, key, iv, sealed)
                if (opened.isValid) {
                    return String(opened.payload, Charsets.UTF_8)
                }
            }
            null
        } catch (e: Exception) {
            null
        }
    }

    /** The cipherInfo header that goes with the body from encrypt (the same scene key). */
    fun getHeader(): String {
        val entry = synchronized(usedKeys) { usedKeys.firstOrNull() } ?: sceneKey()
        val scene = Scene(entry.version, entry.saltBase64, entry.expiry)
        val deviceId = CryptoClient.getInstance().client.config.uuid
        return JSON.toJSONString(HeaderEr(deviceId, CipherInfo(scene)))
    }

    private fun sceneKey(): KeyEntry {
        // The crypto SDK is set up once the user has accepted the agreement.
        check(CryptoClient.getInstance().client != null) { "the crypto SDK is not set up" }
        val entry = CryptoClient.query(SCENE)
        check(entry != null && CryptoClient.check(entry)) { "no usable key for $SCENE" }
        return entry
    }

    private fun remember(entry: KeyEntry) {
        synchronized(usedKeys) {
            usedKeys.remove(entry)
            usedKeys.add(0, entry)
            while (usedKeys.size > 2) usedKeys.removeAt(usedKeys.size - 1)
        }
    }

    private fun candidateKeys(): List<KeyEntry> {
        val keys = synchronized(usedKeys) { ArrayList(usedKeys) }
        if (CryptoClient.getInstance().client != null) {
            val current = CryptoClient.query(SCENE)
            if (current != null && current !in keys) keys.add(current)
        }
        return keys
    }

    private fun serverPublicKey(): PublicKey {
        val text = MyConfiguration.get("serverPublicKey")
        synchronized(this) {
            val cached = serverKey
            if (cached != null && text == serverKeyText) return cached
            check(text.isNotEmpty()) { "no serverPublicKey in the app's settings" }
            val key = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(Base64Codec.decode(text)))
            serverKey = key
            serverKeyText = text
            return key
        }
    }
}
