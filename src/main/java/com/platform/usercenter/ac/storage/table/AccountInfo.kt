package com.platform.usercenter.ac.storage.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.platform.usercenter.basic.annotation.Keep

/**
 * An account signed in on this device (a user_tb row). alive is "1" for the account in use;
 * loginStatus "-1" marks a login that failed and has to be repeated.
 */
@Keep
@Entity(tableName = "user_tb")
data class AccountInfo(
    @PrimaryKey var ssoid: String,
    var primaryToken: String,
    var refreshTicket: String?,
    var userName: String,
    var country: String?,
    var isNeed2Bind: Boolean,
    var isNameModified: Boolean,
    var autoTokenExpirationTime: Long,
    var avatar: String?,
    var deviceId: String?,
    var accountName: String,
    var alive: String,
    var loginStatus: String,
    var userTime: String,
    var json: String?
)
