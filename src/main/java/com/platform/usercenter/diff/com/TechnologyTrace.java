package com.platform.usercenter.diff.com;

import java.util.HashMap;
import java.util.Map;

/** Trace maps of the usercenter's technical events: each method gives the attributes of one event, for AutoTrace. */
public final class TechnologyTrace {
    private TechnologyTrace() {
    }

    private static Map<String, String> event(String methodId) {
        Map<String, String> params = new HashMap<>();
        params.put("log_tag", "100");
        params.put("event_id", "technology");
        params.put("method_id", methodId);
        return params;
    }

    public static Map<String, String> switchRequest(String requestType, String source) {
        Map<String, String> params = event("switch_request");
        params.put("request_type", requestType);
        params.put("source", source);
        return params;
    }
}
