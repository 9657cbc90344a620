/*
 * Row model for a device list, where only name and SSID are required.
 */
package com.telmemex.cpe.mvvm.model

data class CpeListModel(val deviceName:String,
                        var ssid:String,
                        var deviceId:String="",
                        var status: String = "",
                        var createTime:String = "",
                        var checkType:Boolean = false)
