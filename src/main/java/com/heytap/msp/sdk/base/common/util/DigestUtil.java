package com.heytap.msp.sdk.base.common.util;

import com.platform.usercenter.common.util.AcMD5Util;

import java.io.IOException;

/**
 * Digests of the MSP SDKs: the MD5 of a text's UTF-8 bytes, as 32 lower-case hex digits.
 */
public class DigestUtil {

    public static String digest(String text) throws IOException {
        return AcMD5Util.md5Hex(text);
    }
}
