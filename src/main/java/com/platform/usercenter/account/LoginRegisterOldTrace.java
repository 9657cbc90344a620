/*
 * Builds attribute maps for the "login_register_old" events; each call returns a new map with the
 * event id and the method id, and only mulChooseInit adds a field.
 */
package com.platform.usercenter.account;

import java.util.HashMap;
import java.util.Map;

/** Trace maps of LoginRegisterOldTrace: each method gives the attributes of one event, for AutoTrace. */
public final class LoginRegisterOldTrace {
    private LoginRegisterOldTrace() {
    }

    private static Map<String, String> event(String methodId) {
        Map<String, String> params = new HashMap<>();
        params.put("event_id", "login_register_old");
        params.put("method_id", methodId);
        return params;
    }

    /**
     * The given app id goes under "appid"; a null id is stored as a null value.
     */
    public static Map<String, String> mulChooseInit(String appid) {
        Map<String, String> params = event("mul_choose_init");
        params.put("appid", appid);
        return params;
    }

    public static Map<String, String> mulChoosePage() {
        Map<String, String> params = event("mul_choose_page");
        return params;
    }

    /**
     * The three one-key builders differ only in their method id, which alone tells login, register
     * and start login apart.
     */
    public static Map<String, String> oneKeyLogin() {
        Map<String, String> params = event("one_key_login");
        return params;
    }

    public static Map<String, String> oneKeyRegister() {
        Map<String, String> params = event("one_key_register");
        return params;
    }

    public static Map<String, String> oneKeyStartLogin() {
        Map<String, String> params = event("one_key_start_login");
        return params;
    }
}
