package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

import com.platform.usercenter.data.ThirdErrorData;

/** The answer to the check of a third-party login code. */
@Keep
public class ThirdCheckLoginCodeResponse {

    /** A refused check's payload, set on an otherwise empty Data. */
    @Keep
    public static class Data {
        private transient ThirdErrorData errorData;

        public ThirdErrorData getErrorData() {
            return errorData;
        }

        public void setErrorData(ThirdErrorData errorData) {
            this.errorData = errorData;
        }
    }
}
