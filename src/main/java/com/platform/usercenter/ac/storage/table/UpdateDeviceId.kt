package com.platform.usercenter.ac.storage.table

import com.platform.usercenter.basic.annotation.Keep

/** Partial update of a user_tb row (found by ssoid): its device id. */
@Keep
data class UpdateDeviceId(
    var ssoid: String,
    var deviceId: String?
)
