package com.platform.usercenter.ac.storage.table

import com.platform.usercenter.basic.annotation.Keep

/** Partial update of a user_tb row (found by ssoid): the expiry time of its primary token. */
@Keep
data class UpdateTokenTime(
    var ssoid: String,
    var autoTokenExpirationTime: Long
)
