/*
 * Request body carrying an account, its country calling code, a captcha code and an optional
 * third-party process token; both constructors end in sign(this).
 */
package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Whether the account that the carrier identified is registered (with a third-party process token). */
@Keep
public class TrafficCheckRegisterBean extends BaseRequestBean<TrafficCheckRegisterBean> {
    public final String account;
    public final String countryCallingCode;
    public final String captchaCode;
    public final String thirdProcessToken;

    public TrafficCheckRegisterBean(String account, String countryCallingCode, String captchaCode) {
        // The three-argument form leaves thirdProcessToken null.
        this(account, countryCallingCode, captchaCode, null);
    }

    public TrafficCheckRegisterBean(String account, String countryCallingCode, String captchaCode, String thirdProcessToken) {
        this.account = account;
        this.countryCallingCode = countryCallingCode;
        this.captchaCode = captchaCode;
        this.thirdProcessToken = thirdProcessToken;
        // Called only after every field is assigned, so anything it reads from this object sees
        // the final values.
        sign(this);
    }
}
