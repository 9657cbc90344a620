package com.platform.usercenter.ac.storage.table

import com.platform.usercenter.basic.annotation.Keep

/** Partial update of a user_tb row (found by ssoid): the names, binding state and avatar that a token refresh returns. */
@Keep
data class UpdateAccountInfo(
    var ssoid: String,
    var accountName: String,
    var isNeed2Bind: Boolean,
    var userName: String,
    var isNameModified: Boolean,
    var avatar: String?
)
