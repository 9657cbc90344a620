package com.telmemex.cpe.mvvm.model

/**
 * The cloud's login answer: the bearer token and the user it stands for.
 */
data class LoginModel(
    var access_token: String = "",
    var token_type: String = "",
    var refresh_token: String = "",
    var scope: String = "",
    var userId: String = ""
)
