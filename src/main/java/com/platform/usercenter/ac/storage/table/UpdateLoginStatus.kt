package com.platform.usercenter.ac.storage.table

import com.platform.usercenter.basic.annotation.Keep

/** Partial update of a user_tb row (found by ssoid): its login status. */
@Keep
data class UpdateLoginStatus(
    var ssoid: String,
    var loginStatus: String
)
