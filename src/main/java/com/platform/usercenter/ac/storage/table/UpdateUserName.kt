package com.platform.usercenter.ac.storage.table

import com.platform.usercenter.basic.annotation.Keep

/** Partial update of a user_tb row (found by ssoid): its user name and whether the name was changed. */
@Keep
data class UpdateUserName(
    var ssoid: String,
    var userName: String,
    var isNameModified: Int
)
