/*
 * Signed request that trades the carrier's one-key login credentials (access token, access code,
 * auth code and operator type), plus the SIM's IMSI and the device's IMEI, for the SIM's phone
 * number.
 */
package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** The phone number of the SIM that the carrier's one-key login identified. */
@Keep
public class FetchUserPhoneBean extends BaseRequestBean<FetchUserPhoneBean> {
    public final String accessToken;
    public final String accessCode;
    public final String authCode;
    public final String operatorType;
    public final String imsi;
    public final String imei;

    public FetchUserPhoneBean(String accessToken, String accessCode, String authCode, String operatorType, String imsi, String imei) {
        this.accessToken = accessToken;
        this.accessCode = accessCode;
        this.authCode = authCode;
        this.operatorType = operatorType;
        this.imsi = imsi;
        this.imei = imei;
        // The hash spans all six fields.
        sign(this);
    }
}
