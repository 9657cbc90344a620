/*
 * Builds attribute maps for events in the open_notice group. A private helper starts each map with
 * event_id and method_id, and each public method adds any extra keys for its event before
 * returning the map.
 */
package com.platform.usercenter.account;

import java.util.HashMap;
import java.util.Map;

/** Trace maps of OpenNoticeTrace: each method gives the attributes of one event, for AutoTrace. */
public final class OpenNoticeTrace {
    private OpenNoticeTrace() {
    }

    /**
     * Returns a new mutable HashMap on every call, so no two events share a map and callers may
     * add keys.
     */
    private static Map<String, String> event(String methodId) {
        Map<String, String> params = new HashMap<>();
        params.put("event_id", "open_notice");
        params.put("method_id", methodId);
        return params;
    }

    public static Map<String, String> dispatchLogin(String encrypt) {
        Map<String, String> params = event("dispatch_login");
        // A null encrypt is stored as a null value, which HashMap accepts; the key is still
        // present.
        params.put("encrypt", encrypt);
        return params;
    }

    public static Map<String, String> noticeSuccessRegister() {
        // Events with no extra attributes return the two-key map from the helper unchanged.
        Map<String, String> params = event("notice_success_register");
        return params;
    }

    public static Map<String, String> dispatchSuccess(String type) {
        Map<String, String> params = event("dispatch_success");
        params.put("type", type);
        return params;
    }

    public static Map<String, String> noticeSuccessLogin() {
        Map<String, String> params = event("notice_success_login");
        return params;
    }
}
