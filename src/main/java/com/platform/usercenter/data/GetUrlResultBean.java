package com.platform.usercenter.data;

import androidx.annotation.Keep;

/** The page of a business for the signed-in account. */
@Keep
public class GetUrlResultBean {
    private String requestUrl;
    private String type;

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
