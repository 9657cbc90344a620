package com.platform.usercenter.data;

import androidx.annotation.Keep;

/** A SIM as this device reads it: its subscription, IMSI and phone number (either may be empty). */
@Keep
public class LocalSimCardBean {
    public final int mSubId;
    public final String mSubscriber;
    public final String mPhoneNumber;

    public LocalSimCardBean(int subId, String subscriber, String phoneNumber) {
        mSubId = subId;
        mSubscriber = subscriber;
        mPhoneNumber = phoneNumber;
    }
}
