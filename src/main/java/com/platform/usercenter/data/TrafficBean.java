package com.platform.usercenter.data;

import androidx.annotation.Keep;

/** An operator's pre-token for the carrier login, with the SIM it belongs to (stored as JSON). */
@Keep
public class TrafficBean {
    /** Seconds the token lives, from tokenStartTime. */
    public long expired;
    public long tokenStartTime;
    public String operatorType;
    public String operatorName;
    public String operatorPolicyUrl;
    public String imei;
    public String subscriberId;
}
