package com.platform.usercenter.data;

import androidx.annotation.Keep;

/**
 * A SIM of this device that the server offers the one-key login for: the upward SMS goes from it
 * (mSubscriber, its IMSI) to the server's number (mNumber) with the rand code as its text.
 * mUsefulCardIndex is the SIM's place in the server's list; mSrcSubscriber the client type of the query.
 */
@Keep
public class SimCardInfoBean {
    public int mUsefulCardIndex;
    public String mCountryCallingCode;
    public String mNumber;
    public String mSubscriber;
    public String mRandCode;
    public String mSrcSubscriber;
}
