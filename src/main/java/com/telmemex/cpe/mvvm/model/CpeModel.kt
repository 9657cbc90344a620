/*
 * Device record that fastjson maps to capitalized JSON keys matching the property names.
 */
package com.telmemex.cpe.mvvm.model

import com.alibaba.fastjson.annotation.JSONField

data class CpeModel (
    @field:JSONField(name = "DeviceName")
    val DeviceName: String,
    @field:JSONField(name = "Did")
    val Did: String,
    @field:JSONField(name = "ErrorCode")
    var ErrorCode: Int = -1,
    @field:JSONField(name = "DeviceType")
    var DeviceType: String = ""
)
