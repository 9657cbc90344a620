package com.platform.usercenter.data;

import androidx.annotation.Keep;

/** The answer to binding a carrier (traffic) login to a third-party login; a refused bind's payload. */
@Keep
public class TrafficThirdBindResponse {
    public transient ThirdErrorData errorData;
}
