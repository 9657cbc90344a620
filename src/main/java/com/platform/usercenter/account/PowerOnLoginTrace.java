/*
 * Builds attribute maps for events in the power_on_login group. The private helper seeds each map
 * with event_id and method_id. Only noNetworkBtn adds an extra key; the other methods return the
 * seeded map as it is.
 */
package com.platform.usercenter.account;

import java.util.HashMap;
import java.util.Map;

/** Trace maps of PowerOnLoginTrace: each method gives the attributes of one event, for AutoTrace. */
public final class PowerOnLoginTrace {
    private PowerOnLoginTrace() {
    }

    /**
     * A new HashMap on each call, so maps returned to different callers are independent.
     */
    private static Map<String, String> event(String methodId) {
        Map<String, String> params = new HashMap<>();
        params.put("event_id", "power_on_login");
        params.put("method_id", methodId);
        return params;
    }

    public static Map<String, String> noNetworkBtn(String fail) {
        Map<String, String> params = event("no_network_btn");
        // The fail value is stored as given, null included, under the key fail.
        params.put("fail", fail);
        return params;
    }

    public static Map<String, String> noNetworkPage() {
        // No extra attributes for this event, so the map holds just event_id and method_id.
        Map<String, String> params = event("no_network_page");
        return params;
    }

    public static Map<String, String> loginSuccessPage() {
        Map<String, String> params = event("login_success_page");
        return params;
    }

    public static Map<String, String> loginSuccessReturnBtn() {
        Map<String, String> params = event("login_success_return_btn");
        return params;
    }

    public static Map<String, String> loginSuccessSkipBtn() {
        Map<String, String> params = event("login_success_skip_btn");
        return params;
    }

    public static Map<String, String> loginSuccessContinueBtn() {
        Map<String, String> params = event("login_success_continue_btn");
        return params;
    }
}
