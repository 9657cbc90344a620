package com.platform.usercenter.ac.storage.datahandle

// 登陆信息
data class LoginEntity(
    val accountName: String,
    val loginAppCode: String,
    val loginPackageName: String,
    val _nearmeid: Int = 0,
    val _status: Int = 0
)
