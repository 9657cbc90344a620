package com.platform.usercenter.account.userinfo;

import java.util.HashMap;
import java.util.Map;

/** Trace maps of the user-info screens' technology events, for AutoTrace. */
public final class TechnologyTrace {
    private TechnologyTrace() {
    }

    /** The outcome of a password change: its result and, on failure, what went wrong. */
    public static Map<String, String> handleResource(String result, String errorMsg) {
        Map<String, String> params = new HashMap<>();
        params.put("event_id", "technology");
        params.put("method_id", "handle_resource");
        params.put("result", result);
        params.put("error_msg", errorMsg);
        return params;
    }
}
