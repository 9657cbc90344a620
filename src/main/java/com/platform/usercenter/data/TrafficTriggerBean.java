package com.platform.usercenter.data;

import androidx.annotation.Keep;

/** A scheduled pre-token fetch for one SIM (stored as JSON); trigger is a delay or, once stored, a time. */
@Keep
public class TrafficTriggerBean {
    public String pkg;
    public int flex;
    public long trigger;
    public int subId;
    public String imsi;
    public long startTime;

    public TrafficTriggerBean copy() {
        TrafficTriggerBean copy = new TrafficTriggerBean();
        copy.pkg = pkg;
        copy.flex = flex;
        copy.trigger = trigger;
        copy.subId = subId;
        copy.imsi = imsi;
        copy.startTime = startTime;
        return copy;
    }
}
