package com.platform.usercenter.account.sdk.open.storage.table

import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming these fields; only idToken may be null.
 */
@Keep
data class AcOpenAuthToken(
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
