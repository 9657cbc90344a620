/*
 * Turns a JSON payload of account and secondary-token rows into AccountInfo and SecondaryTokenInfo
 * lists for a restore. decrypt parses the payload with org.json, maps user_tb rows to accounts and
 * second_tb rows to tokens, and returns both as TransformData. It returns a DecryptResult holding
 * only a message when the input is null, user_tb is missing or empty, or parsing throws.
 */
package com.platform.usercenter.ac.storage.datahandle

import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo
import org.json.JSONArray
import org.json.JSONObject

/**
 * Serves both as the prefix of every result message and as the name returned by algorithm().
 */
private const val TAG = "OtaRoomDataHandle"

/**
 * Reads the rows of this store's own tables (user_tb, secondary_token_tb) that a restore source
 * handed over as JSON {"user_tb": [...], "second_tb": [...]}, each row a column-to-text object.
 */
class OtaRoomDataHandle : IDataHandle {

    override fun decrypt(data: String?): DecryptResult {
        return try {
            val root = JSONObject(data ?: return DecryptResult("$TAG data is null"))
            val users = root.optJSONArray("user_tb") ?: return DecryptResult("$TAG user_tb is missing")
            // getString keys (ssoid here; userId, pkg and secondaryToken for tokens) throw when
            // absent, and the catch below turns that into a message result. optString gives an
            // empty string for a missing key, and text() gives null. Flags are true only for the
            // text "1". An autoTokenExpirationTime that does not parse, such as "" or "abc",
            // becomes 0.
            val accounts = rows(users).map {
                AccountInfo(it.getString("ssoid"), it.optString("primaryToken"), it.text("refreshTicket"),
                    it.optString("userName"), it.text("country"), it.optString("isNeed2Bind") == "1",
                    it.optString("isNameModified") == "1", it.optString("autoTokenExpirationTime").toLongOrNull() ?: 0L,
                    it.text("avatar"), it.text("deviceId"), it.optString("accountName"), it.optString("alive"),
                    it.optString("loginStatus"), it.optString("userTime"), it.text("json"))
            }
            val tokens = rows(root.optJSONArray("second_tb") ?: JSONArray()).map {
                SecondaryTokenInfo(it.getString("userId"), it.getString("pkg"), it.optString("pkgSign"),
                    it.getString("secondaryToken"), it.optString("userTime"), it.text("json"))
            }
            // Tokens alone are not enough: an empty user_tb fails even when second_tb has rows,
            // while a missing second_tb just yields no tokens.
            if (accounts.isEmpty()) DecryptResult("$TAG no account") else DecryptResult(transformData = TransformData(accounts, tokens))
        } catch (e: Exception) {
            DecryptResult("$TAG decrypt exception ${e.message}")
        }
    }

    /**
     * Keeps array order; an element that is not an object throws, and decrypt catches it.
     */
    private fun rows(array: JSONArray): List<JSONObject> = (0 until array.length()).map { array.getJSONObject(it) }

    private fun JSONObject.text(name: String): String? = if (has(name)) getString(name) else null

    override fun algorithm(): String = TAG
}
