/*
 * Checks IPv4 and IPv6 strings against the patterns in IpPatterns, and parses a dotted IPv4 string
 * into four bytes. The parser also accepts fewer than four dotted parts, letting the last part
 * fill all remaining bytes.
 */
package app.net

/**
 * 判断是否Ipv6地址
 *
 * @return bool
 */
internal fun isIpv6Address(s: String?): Boolean {
    if (s == null) {
        return false
    }
    // All whitespace is removed before the IPv6 match, while isIpv4Address matches the string
    // exactly as given.
    val result = s.replace("\\s".toRegex(), "")
    return IpPatterns.patterns.ipv6().matcher(result).matches()
}

/**
 * 判断是否Ipv4地址
 *
 * @return bool
 */
internal fun isIpv4Address(s: String?): Boolean {
    if (s == null) {
        return false
    }
    return IpPatterns.patterns.ipv4().matcher(s).matches()
}

/**
 * Ipv4地址字符串转为bytes数组
 */
internal fun ipv4ToBytes(src: String): ByteArray? {
    var octets = 0
    var tempOctet = 0L
    val dst = ByteArray(4)
    val length = src.length
    if (length == 0 || length > 15) {
        return null
    }
    for (position in 0 until length) {
        val ch = src[position]
        if (ch == '.') {
            // A dot closes a part; a part above 255 or a fourth dot gives null.
            if (tempOctet < 0 || tempOctet > 0xff || octets == 3) {
                return null
            }
            dst[octets++] = (tempOctet and 0xff).toByte()
            tempOctet = 0
        } else {
            val num = Character.digit(ch, 10)
            if (num < 0) {
                return null
            }
            tempOctet = tempOctet * 10 + num.toLong()
        }
    }
    // The last part may span every byte still unfilled, so its limit is 2^(8 × remaining bytes).
    // Example: "10.65536" has octets = 1, limit 2^24, and fills bytes 1 to 3 as 1, 0, 0, giving
    // 10.1.0.0.
    if (tempOctet < 0 || tempOctet >= 1L shl (4 - octets) * 8) {
        return null
    }
    // 最后一段数值填充剩余的字节
    when (octets) {
        0 -> {
            dst[0] = (tempOctet shr 3 * 8 and 0xffL).toByte()
            dst[1] = (tempOctet shr 2 * 8 and 0xffL).toByte()
            dst[2] = (tempOctet shr 1 * 8 and 0xffL).toByte()
            dst[3] = (tempOctet shr 0 * 8 and 0xffL).toByte()
        }
        1 -> {
            dst[1] = (tempOctet shr 2 * 8 and 0xffL).toByte()
            dst[2] = (tempOctet shr 1 * 8 and 0xffL).toByte()
            dst[3] = (tempOctet shr 0 * 8 and 0xffL).toByte()
        }
        2 -> {
            dst[2] = (tempOctet shr 1 * 8 and 0xffL).toByte()
            dst[3] = (tempOctet shr 0 * 8 and 0xffL).toByte()
        }
        3 -> dst[3] = (tempOctet shr 0 * 8 and 0xffL).toByte()
    }
    return dst
}
