/*
 * Pairs a device id with a CipherInfo, which gets a new default instance when omitted.
 */
package com.telmemex.cpe.mvvm.model

data class HeaderEr(var deviceId: String? = "",var cipherInfo:CipherInfo? = CipherInfo())
