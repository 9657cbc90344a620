package com.platform.usercenter.ac.storage.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.platform.usercenter.basic.annotation.Keep

/** The server's configuration of one business component, as JSON (a component_config row). */
@Keep
@Entity(tableName = "component_config")
data class ComponentConfig(
    @PrimaryKey var biz: String,
    @ColumnInfo(name = "configJson") var configMap: String?,
    var updateTime: Long
)
