package com.platform.usercenter.ac.storage.datahandle

import com.google.gson.annotations.SerializedName

/**
 * The account tables of the older SQLite store, as OtaSqliteDataSource reads them: the accounts
 * (NewDBAccountEntity or DBAccountEntity) and the secondary tokens (DBSecondaryTokenEntity).
 */
data class OtaEntity(
    @SerializedName("user_tb") val userTb: List<OtaAccount>,
    @SerializedName("second_tb") val secondTb: List<OtaSecondaryToken>?
)

/** An account row of the older store; authToken is its primary token. */
data class OtaAccount(
    var ssoid: String?,
    var authToken: String?,
    var country: String?,
    val accountName: String?,
    val userName: String?,
    val avatar: String?,
    val deviceId: String?
)

/** A secondary token row of the older store. */
data class OtaSecondaryToken(
    val ssoid: String?,
    val pkg: String?,
    val pkgSign: String?,
    val secondaryToken: String?
)
