package com.platform.usercenter.common.util

import java.security.MessageDigest

object AcMD5Util {

    /** The MD5 of the UTF-8 bytes of [value], as 32 lower-case hex digits. */
    @JvmStatic
    fun md5Hex(value: String): String =
        MessageDigest.getInstance("MD5").digest(value.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
