/*
 * Builds attribute maps for the "login_half_privacy" events. The method ids and fields match
 * LoginFullPrivacyTrace, so the two differ only in the event id.
 */
package com.platform.usercenter.account;

import java.util.HashMap;
import java.util.Map;

/** Trace maps of LoginHalfPrivacyTrace: each method gives the attributes of one event, for AutoTrace. */
public final class LoginHalfPrivacyTrace {
    private LoginHalfPrivacyTrace() {
    }

    private static Map<String, String> event(String methodId) {
        Map<String, String> params = new HashMap<>();
        params.put("event_id", "login_half_privacy");
        params.put("method_id", methodId);
        return params;
    }

    /**
     * Pairs value1 with "pop_show_trace", whereas useProtocolBtn pairs it with
     * "dialog_show_trace".
     */
    public static Map<String, String> useProtocolAirBtn(String value1, String popShowTrace) {
        Map<String, String> params = event("use_protocol_air_btn");
        params.put("value1", value1);
        params.put("pop_show_trace", popShowTrace);
        return params;
    }

    public static Map<String, String> useProtocolBtn(String value1, String dialogShowTrace) {
        Map<String, String> params = event("use_protocol_btn");
        params.put("value1", value1);
        params.put("dialog_show_trace", dialogShowTrace);
        return params;
    }
}
