/*
 * Builds the attribute map for the single upload_prophet event in the prophet group. A private
 * helper seeds the map with event_id and method_id, and the public method adds five
 * caller-supplied values.
 */
package com.platform.usercenter.account;

import java.util.HashMap;
import java.util.Map;

/** Trace maps of ProphetTrace: each method gives the attributes of one event, for AutoTrace. */
public final class ProphetTrace {
    private ProphetTrace() {
    }

    private static Map<String, String> event(String methodId) {
        Map<String, String> params = new HashMap<>();
        params.put("event_id", "prophet");
        params.put("method_id", methodId);
        return params;
    }

    /**
     * Stores the five values under five fixed keys. A HashMap keeps no insertion order, so
     * consumers must read by key; null values are stored as given.
     */
    public static Map<String, String> uploadProphet(String value1, String loginType, String loginType3, String loginType4, String value5) {
        Map<String, String> params = event("upload_prophet");
        params.put("value1", value1);
        params.put("login_type", loginType);
        params.put("login_type3", loginType3);
        params.put("login_type4", loginType4);
        params.put("value5", value5);
        return params;
    }
}
