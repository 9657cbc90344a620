package com.platform.usercenter.ac.storage.datahandle.algorithm

import android.util.Base64

/**
 * Reads the tokens and ids of the older SQLite store, which kept them Base64-encoded
 * VERIFY_DECODE_TOKEN_COUNT times over; a value that does not decode so is taken as stored.
 */
class TokenVerifyUtil {
    @JvmField
    val VERIFY_DECODE_TOKEN_COUNT = 2

    fun isUnencryptedToken(token: String?): Boolean =
        token.isNullOrEmpty() || decodeContentByCount(token, VERIFY_DECODE_TOKEN_COUNT) == null

    fun verifyOrDecodeToken(token: String?): String? = decodeContentByCount(token, VERIFY_DECODE_TOKEN_COUNT)

    fun verifyOrDecodeSSOID(ssoid: String?): String? = decodeContentByCount(ssoid, VERIFY_DECODE_TOKEN_COUNT)

    /** The content decoded count times, or null when one round is not valid Base64 text. */
    fun decodeContentByCount(content: String?, count: Int): String? {
        var text = content ?: return null
        repeat(count) {
            text = try {
                String(Base64.decode(text, Base64.NO_WRAP), Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                return null
            }
            if (text.isEmpty() || text.any { c -> Character.isISOControl(c) }) return null
        }
        return text
    }
}
