package com.platform.usercenter.ac.storage.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.platform.usercenter.basic.annotation.Keep

/**
 * The signed-in user's profile as the server gives it (a user_profileinfo row): the names, the
 * gender (sex) and birthday the settings screens edit, and the privacy authorization status
 * (1 on, 0 off) of the feedback switch.
 */
@Keep
@Entity(tableName = "user_profileinfo")
data class UserProfileInfo(
    @PrimaryKey var ssoid: String = "",
    var accountName: String? = null,
    var country: String? = null,
    var maskedMobile: String? = null,
    var maskedEmail: String? = null,
    var avatarUrl: String? = null,
    var userName: String? = null,
    var nameHasModified: Boolean = false,
    var firstName: String? = null,
    var lastName: String? = null,
    var realName: String? = null,
    var sex: String? = null,
    var birthday: String? = null,
    var privacyAuthorizationStatus: Int = 0
)
