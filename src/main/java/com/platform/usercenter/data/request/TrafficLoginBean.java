package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Login by the carrier's identification of the SIM (its ticket) in a login process. */
@Keep
public class TrafficLoginBean extends BaseRequestBean<TrafficLoginBean> {
    public final String processToken;
    public final String ticketNo;
    public final String validateSystemEnable;

    public TrafficLoginBean(String processToken, String ticketNo, String validateSystemEnable) {
        this.processToken = processToken;
        this.ticketNo = ticketNo;
        this.validateSystemEnable = validateSystemEnable;
        sign(this);
    }
}
