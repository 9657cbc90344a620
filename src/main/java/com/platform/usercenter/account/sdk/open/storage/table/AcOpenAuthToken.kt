/*
 * Room entity for one app's token set (id, access and refresh tokens, expiry and early-refresh
 * times, signing, device and region fields), keyed by appId so each app has one row.
 */
package com.platform.usercenter.account.sdk.open.storage.table

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keeps the class from being stripped or renamed by code shrinking, so Room can still map it.
 */
@Keep
@Entity(tableName = "ac_open_auth_token_tb")
data class AcOpenAuthToken(
    @PrimaryKey
    val appId: String,
    var idToken: String?,
    val accessToken: String,
    val refreshToken: String,
    val pkgSign: String,
    val deviceId: String,
    val accessTokenExp: Long,
    val refreshTokenExp: Long,
    //accessToken 到期刷新开始时间
    val accessTokenRfAdv: Long,
    //refreshToken 到期刷新开始时间
    val refreshTokenRfAdv: Long,
    var id: String,
    var brand: String,
    var country: String,
    var idc: String
)
