package com.platform.usercenter.ac.storage.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.platform.usercenter.basic.annotation.Keep

/** One account setting, a JSON or text value under its key (an account_config row). */
@Keep
@Entity(tableName = "account_config")
data class AccountConfig(
    @PrimaryKey @ColumnInfo(name = "config_key") var key: String,
    @ColumnInfo(name = "value") var configValue: String?
)
