package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

import java.util.Map;

/** The config center's configuration of one type (ConfigTypeEnum's code) for the app's area and values. */
@Keep
public class QueryConfigBean {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String configType;
        public final String areaCode;
        public final Map<String, String> customMap;

        public Request(String configType, String areaCode, Map<String, String> customMap) {
            this.configType = configType;
            this.areaCode = areaCode;
            this.customMap = customMap;
            sign(this);
        }
    }
}
