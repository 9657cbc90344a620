package com.platform.usercenter.data;

import androidx.annotation.Keep;

/** One entry of the login record: the account, the name it logged in with, its dial code and when. */
@Keep
public class SelectAcBean {
    public String ssoid;
    public String account;
    public String countryCode;
    public long loginTime;

    public SelectAcBean(String ssoid, String account, String countryCode, long loginTime) {
        this.ssoid = ssoid;
        this.account = account;
        this.countryCode = countryCode;
        this.loginTime = loginTime;
    }

    public String getSsoid() {
        return ssoid;
    }
}
