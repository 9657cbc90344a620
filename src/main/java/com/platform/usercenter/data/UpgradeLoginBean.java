package com.platform.usercenter.data;

import androidx.annotation.Keep;

import com.platform.usercenter.data.request.BaseRequestBean;

/** Logs in an upgraded account with the ticket of its checked upgrade. */
@Keep
public class UpgradeLoginBean {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String ticketNo;

        public Request(String ticketNo) {
            this.ticketNo = ticketNo;
            sign(this);
        }
    }
}
