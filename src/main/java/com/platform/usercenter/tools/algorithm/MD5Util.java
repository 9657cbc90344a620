package com.platform.usercenter.tools.algorithm;

import com.platform.usercenter.common.util.AcMD5Util;

/** The usercenter's MD5 helper: hands on to AcMD5Util. */
public final class MD5Util {
    private MD5Util() {
    }

    public static String md5Hex(String value) {
        return AcMD5Util.md5Hex(value);
    }
}
