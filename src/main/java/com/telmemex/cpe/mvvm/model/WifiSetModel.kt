package com.telmemex.cpe.mvvm.model

/**
 * title is read-only, while the other fields can be changed in place.
 */
data class WifiSetModel(
    val title: String, //wifi名称
    var name: String,  //wifi账号
    var password: String, //wifi密码
    var securityMode: String,//wifi加密方式
    var switchChoose: Boolean = false//wifi开关状态
)
