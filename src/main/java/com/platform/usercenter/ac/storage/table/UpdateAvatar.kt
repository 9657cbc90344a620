package com.platform.usercenter.ac.storage.table

import com.platform.usercenter.basic.annotation.Keep

/** Partial update of a user_tb row (found by ssoid): its avatar URL. */
@Keep
data class UpdateAvatar(
    var ssoid: String,
    var avatar: String?
)
