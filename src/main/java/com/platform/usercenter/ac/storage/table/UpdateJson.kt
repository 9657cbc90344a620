package com.platform.usercenter.ac.storage.table

import com.platform.usercenter.basic.annotation.Keep

/** Partial update of a user_tb row (found by ssoid): its json column. */
@Keep
data class UpdateJson(
    var ssoid: String,
    var json: String?
)
