/*
 * Pairs a request with no fields of its own, signed as it is built, with the result type that
 * holds the returned list of Country entries.
 */
package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

import com.platform.usercenter.data.Country;

import java.util.List;

/** The countries an account can be registered in. */
@Keep
public class GetSupportCountrieInfosBean {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public Request() {
            sign(this);
        }
    }

    @Keep
    public static class SupportCountrieInfosResult {
        public List<Country> supportCountriesList;
    }
}
