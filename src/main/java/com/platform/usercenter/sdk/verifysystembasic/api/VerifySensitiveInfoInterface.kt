package com.platform.usercenter.sdk.verifysystembasic.api

/** A host's source of the device's DUID. */
interface VerifySensitiveInfoInterface {
    fun getDUID(): String
}
