package com.platform.usercenter.ac.storage.table

import com.platform.usercenter.basic.annotation.Keep

/** Partial update of a user_tb row (found by ssoid): its primary token and refresh ticket. */
@Keep
data class UpdatePrimaryTokenAndTicket(
    var ssoid: String,
    var primaryToken: String,
    var refreshTicket: String?
)
