package com.telmemex.cpe.mvvm.model

/**
 * One scene's entry in the cipherInfo header: the version of the app's scene key, its HKDF salt
 * (Base64) and when it expires (epoch ms). The scene key's public half travels in the body
 * (ChipBody.tmpPublicKey); with this the server derives the same AES key.
 */
data class Scene(var version: Int = 0, var salt: String? = "", var expireTime: Long = 0)
