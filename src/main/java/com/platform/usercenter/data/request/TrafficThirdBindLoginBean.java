package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Binds a carrier (traffic) login to a third-party login and logs in. */
@Keep
public class TrafficThirdBindLoginBean extends BaseRequestBean<TrafficThirdBindLoginBean> {
    public final String processToken;
    public final String thirdProcessToken;
    public final String ticketNo;

    public TrafficThirdBindLoginBean(String processToken, String thirdProcessToken, String ticketNo) {
        this.processToken = processToken;
        this.thirdProcessToken = thirdProcessToken;
        this.ticketNo = ticketNo;
        sign(this);
    }
}
