/*
 * Holds the fields of a token refresh request; only duid may be null.
 */
package com.platform.usercenter.account.ams.apis.beans

import androidx.annotation.Keep

import com.platform.usercenter.common.bean.AcBaseRequestBean

@Keep
data class RefreshTokenRequest(
    val bizk: String,
    val ssoid: String,
    val envInfo: String,
    val accessToken: String,
    val refreshToken: String,
    val duid: String?
) : AcBaseRequestBean() {
    init {
        // Runs after every constructor property is assigned, so signMethod sees all values.
        signMethod()
    }
}
