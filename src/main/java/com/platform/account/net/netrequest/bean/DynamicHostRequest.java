/*
 * Request body for the dynamic host lookup. The constructor passes the new instance to the
 * inherited sign, and toString prints bizk, timestamp and sign.
 */
package com.platform.account.net.netrequest.bean;

import androidx.annotation.Keep;

import request.BaseRequest;

@Keep
public class DynamicHostRequest extends BaseRequest<DynamicHostRequest> {

    public DynamicHostRequest() {
        super.sign(this);
    }


    @Override
    public String toString() {
        return "DynamicHostRequest{" +
                "bizk='" + getBizk() + '\'' +
                ", timestamp=" + getTimestamp() +
                ", sign='" + getSign() + '\'' +
                '}';
    }

}
