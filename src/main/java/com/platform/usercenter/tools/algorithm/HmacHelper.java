/*
 * Computes HMAC-SHA256 over the UTF-8 bytes of data, keyed by the UTF-8 bytes of key, and writes
 * the 32-byte result as 64 hex characters.
 */
package com.platform.usercenter.tools.algorithm;

import com.platform.usercenter.tools.log.UCLogUtil;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** HMAC-SHA256 signatures, in lower-case hex. */
public final class HmacHelper {

    private HmacHelper() {
    }

    /** The signature of data under key; "" when the platform has no HMAC-SHA256. */
    public static String hmacSign(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            // "%02x" keeps leading zeros and prints negative bytes unsigned, e.g. 0x0a gives "0a"
            // and -1 gives "ff".
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure lands here and gives "", including a null key or data.
            UCLogUtil.e("HmacHelper", String.valueOf(e));
            return "";
        }
    }
}
