package com.platform.usercenter.ac.storage.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.platform.usercenter.basic.annotation.Keep

/** The signed-in user's profile as the server gives it (a user_profileinfo row). */
@Keep
@Entity(tableName = "user_profileinfo")
data class UserProfileInfo(
    @PrimaryKey var ssoid: String = "",
    var accountName: String? = null,
    var country: String? = null,
    var maskedMobile: String? = null,
    var maskedEmail: String? = null
)
