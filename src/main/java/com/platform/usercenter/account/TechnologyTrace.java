/*
 * Builds attribute maps for events in the technology group. A private helper seeds each map with
 * event_id and method_id, and each public method adds value1 and t_a_g, plus login_type in one
 * overload.
 */
package com.platform.usercenter.account;

import java.util.HashMap;
import java.util.Map;

/** Trace maps of TechnologyTrace: each method gives the attributes of one event, for AutoTrace. */
public final class TechnologyTrace {
    private TechnologyTrace() {
    }

    /**
     * A new mutable HashMap on each call, so events never share a map.
     */
    private static Map<String, String> event(String methodId) {
        Map<String, String> params = new HashMap<>();
        params.put("event_id", "technology");
        params.put("method_id", methodId);
        return params;
    }

    /**
     * The three-argument form of open_notice_exp; it differs from the overload below only by also
     * adding login_type.
     */
    public static Map<String, String> openNoticeExp(String value1, String loginType, String tAG) {
        Map<String, String> params = event("open_notice_exp");
        params.put("value1", value1);
        params.put("login_type", loginType);
        params.put("t_a_g", tAG);
        return params;
    }

    /**
     * The same method_id without login_type, so consumers of open_notice_exp must handle that key
     * being absent rather than null.
     */
    public static Map<String, String> openNoticeExp(String value1, String tAG) {
        Map<String, String> params = event("open_notice_exp");
        params.put("value1", value1);
        params.put("t_a_g", tAG);
        return params;
    }

    /**
     * Same two attribute keys as loginHalfStart; only method_id tells the two events apart.
     */
    public static Map<String, String> biometricFail(String value1, String tAG) {
        Map<String, String> params = event("biometric_fail");
        params.put("value1", value1);
        params.put("t_a_g", tAG);
        return params;
    }

    public static Map<String, String> loginHalfStart(String value1, String tAG) {
        Map<String, String> params = event("login_half_start");
        params.put("value1", value1);
        params.put("t_a_g", tAG);
        return params;
    }
}
