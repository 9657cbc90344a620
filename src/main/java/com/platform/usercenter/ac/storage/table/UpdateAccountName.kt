package com.platform.usercenter.ac.storage.table

import com.platform.usercenter.basic.annotation.Keep

/** Partial update of a user_tb row (found by ssoid): its account name and whether the name was changed. */
@Keep
data class UpdateAccountName(
    var ssoid: String,
    var accountName: String,
    var isNameModified: Int
)
