package com.platform.usercenter.diff.com;

import java.util.HashMap;
import java.util.Map;

/** Trace maps of the picture captcha shown during re-sign-in: each method gives the attributes of one event, for AutoTrace. */
public final class VerifyImageWindowTrace {
    private VerifyImageWindowTrace() {
    }

    private static Map<String, String> event(String methodId) {
        Map<String, String> params = new HashMap<>();
        params.put("log_tag", "107");
        params.put("event_id", "verify_image_window");
        params.put("method_id", methodId);
        return params;
    }

    public static Map<String, String> page(String source) {
        Map<String, String> params = event("verify_image_window_page");
        params.put("source", source);
        return params;
    }
}
