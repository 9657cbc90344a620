package com.platform.usercenter.data;

import androidx.annotation.Keep;

import com.platform.usercenter.data.request.BaseRequestBean;

import java.util.List;

/** How the login page lays out its login components for this app (biz, its package) in a region. */
@Keep
public class ComponentConfigData {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public Request() {
            sign(this);
        }
    }

    @Keep
    public static class Response {
        public String biz;
        public String region;
        public List<ConfigMap> configMap;
        /** When the stored copy was fetched (not sent by the server). */
        public transient long updateTime;

        public Response(String biz, String region, List<ConfigMap> configMap) {
            this.biz = biz;
            this.region = region;
            this.configMap = configMap;
        }
    }

    /** One login component: which (planType) and how it shows (widget). */
    @Keep
    public static class ConfigMap {
        public String planType;
        public String widget;
    }
}
