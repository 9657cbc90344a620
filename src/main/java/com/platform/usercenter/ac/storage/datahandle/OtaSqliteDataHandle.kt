/*
 * Turns a JSON string of account and secondary-token rows back into plain values. It parses the
 * string into OtaEntity, decodes each account's auth token, ssoid and country unless the token
 * already reads as unencrypted, and builds the result through Transforms.innerEntity. Encryption
 * is left to the interface's default. Every failure yields a DecryptResult holding a message, and
 * the raw input is passed through XORUtils.encrypt before it goes into any message.
 */
package com.platform.usercenter.ac.storage.datahandle

import android.text.TextUtils

import androidx.annotation.WorkerThread

import com.google.gson.Gson
import com.platform.usercenter.ac.storage.StorageTechnologyTrace
import com.platform.usercenter.ac.storage.datahandle.algorithm.TokenVerifyUtil
import com.platform.usercenter.tools.algorithm.XORUtils
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.trace.rumtime.AutoTrace

private const val TAG = "OtaSqliteDataHandle"

/**
 * @see com.platform.usercenter.ac.storage.datahandle.OtaEntity
 */
class OtaSqliteDataHandle : IDataHandle {

    @WorkerThread
    override fun encrypt(data: String?): String? {
        return super.encrypt(data)
    }

    override fun decrypt(data: String?): DecryptResult {
        if (null == data) {
            return DecryptResult("$TAG encrypt data is null")
        }
        try {
            // Gson returns null for input such as an empty string, which becomes an error result
            // here instead of a crash.
            val otaEntity = Gson().fromJson(data, OtaEntity::class.java) ?: return DecryptResult("$TAG data is ${XORUtils.encrypt(data, 8)}")
            val accounts = otaEntity.userTb
            var secondaryTokens = otaEntity.secondTb
            // A missing second_tb list becomes empty, so the transform always receives a list.
            if (secondaryTokens == null) {
                secondaryTokens = ArrayList()
            }
            var tokenVerifyUtil = TokenVerifyUtil()
            for (account in accounts) {
                var encLoginToken = account.authToken
                var encSsoid = account.ssoid
                // The token's form alone decides this, so an unencrypted token leaves ssoid and
                // country untouched as well.
                if (!tokenVerifyUtil.isUnencryptedToken(encLoginToken)) {
                    account.authToken = tokenVerifyUtil.verifyOrDecodeToken(encLoginToken)
                    account.ssoid = tokenVerifyUtil.verifyOrDecodeSSOID(encSsoid)
                    account.country = tokenVerifyUtil.decodeContentByCount(account.country, tokenVerifyUtil.VERIFY_DECODE_TOKEN_COUNT)
                }
                // One account with an empty token fails the whole batch, and none of the accounts
                // already decoded are returned.
                if (TextUtils.isEmpty(account.authToken)) { // 数据解析失败
                    return DecryptResult("$TAG decrypt data error, authToken is decode fail authToken is $encLoginToken")
                }
                // An empty ssoid does not fail the batch; it is traced only when the stored value
                // was non-empty, and then set to DEFAULT_SSOID.
                if (TextUtils.isEmpty(account.ssoid)) {
                    UCLogUtil.i(TAG, "ssoid is null or empty $encSsoid")
                    if (!TextUtils.isEmpty(encSsoid)) {
                        AutoTrace.get().upload(StorageTechnologyTrace.ssoidException("data is ${XORUtils.encrypt(data, 8)}", TAG))
                    }
                    account.ssoid = "DEFAULT_SSOID"
                }
            }
            return DecryptResult(transformData = Transforms.innerEntity(accounts, secondaryTokens))
        } catch (th: Throwable) {
            val encrypt = XORUtils.encrypt(data, 8)
            return DecryptResult("$TAG decrypt exception ${th.message}, data is $encrypt")
        }
    }

    override fun algorithm(): String = TAG


}
