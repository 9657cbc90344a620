package com.platform.usercenter.ac.storage.table

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.platform.usercenter.basic.annotation.Keep

/** The secondary token of one app (package and signature digest) for an account (a secondary_token_tb row). */
@Keep
@Entity(
    tableName = "secondary_token_tb",
    primaryKeys = ["pkg", "pkgSign"],
    indices = [Index(value = ["pkg", "pkgSign"], unique = true), Index("userId")],
    foreignKeys = [ForeignKey(entity = AccountInfo::class, parentColumns = ["ssoid"], childColumns = ["userId"],
        onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)]
)
data class SecondaryTokenInfo(
    var userId: String,
    var pkg: String,
    var pkgSign: String,
    var secondaryToken: String,
    var userTime: String,
    var json: String?
)
