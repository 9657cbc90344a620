/*
 * Builds a signed request for a ticket-based third-party upgrade login: the constructor fills
 * appKey, timestamp and ticketNo, then signs them, while Response reuses LoginResult unchanged.
 */
package com.platform.usercenter.third.data;

import android.text.TextUtils;

import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.basic.annotation.NoSign;
import com.platform.usercenter.data.LoginResult;
import com.platform.usercenter.tools.algorithm.MD5Util;
import com.platform.usercenter.tools.algorithm.UCSignHelper;

@Keep
public class ThirdUpgradeLoginBean {

    @Keep
    public static class Request {
        @NoSign
        private final static String ADD = "&";
        @NoSign
        private final static String APP_KEY = "YOUR_APP_KEY";
        @NoSign
        private final static String APP_SECRET = "YOUR_APP_SECRET";
        private final String appKey;
        private final long timestamp;
        private String ticketNo;
        @NoSign
        private String sign;

        public Request(String ticketNo) {
            this.appKey = APP_KEY;
            this.timestamp = System.currentTimeMillis();
            this.ticketNo = ticketNo;
            // Must run after the fields are set, because the signature is computed from the
            // object's field values at this moment.
            sign(this);

        }

        private String signAddKey(String signStr) {
            String stub = signStr;
            // Adds a separator only when text precedes it: "a=1&b=2" becomes "a=1&b=2&key=" plus
            // APP_SECRET, while an empty string becomes just "key=" plus APP_SECRET; sign then
            // MD5-hashes the result to hex.
            if (!TextUtils.isEmpty(signStr) && !signStr.endsWith(ADD)) {
                stub = stub + ADD;
            }
            stub = stub + "key=" + ThirdUpgradeLoginBean.Request.APP_SECRET;
            return stub;
        }


        public void sign(Request bean) {
            this.sign = MD5Util.md5Hex(signAddKey(UCSignHelper.signWithAnnotation(bean)));
        }
    }


    @Keep
    public class Response extends LoginResult {
    }

}
