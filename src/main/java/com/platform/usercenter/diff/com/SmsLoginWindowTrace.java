/*
 * Builds attribute maps for the SMS re-sign-in window's events; every method starts from event,
 * which fills the three common keys on a new map.
 */
package com.platform.usercenter.diff.com;

import java.util.HashMap;
import java.util.Map;

/** Trace maps of the re-sign-in window that checks a code sent by SMS: each method gives the attributes of one event, for AutoTrace. */
public final class SmsLoginWindowTrace {
    private SmsLoginWindowTrace() {
    }

    private static Map<String, String> event(String methodId) {
        Map<String, String> params = new HashMap<>();
        params.put("log_tag", "107");
        params.put("event_id", "sms_login_window");
        params.put("method_id", methodId);
        return params;
    }

    public static Map<String, String> page() {
        return event("sms_login_window_page");
    }

    public static Map<String, String> disappear() {
        return event("sms_login_window_disappear");
    }

    public static Map<String, String> notReceiveSmsBtn() {
        return event("not_receive_sms_btn");
    }

    /**
     * Shares the method_id password_login_btn with the mail and one-key windows; only event_id
     * sms_login_window separates them.
     */
    public static Map<String, String> passwordLoginBtn() {
        return event("password_login_btn");
    }

    public static Map<String, String> autoLogin(String time) {
        Map<String, String> params = event("auto_login");
        params.put("time", time);
        return params;
    }

    /**
     * Example: loginBtn("fail") yields log_tag 107, event_id sms_login_window, method_id login_btn
     * and result fail.
     */
    public static Map<String, String> loginBtn(String result) {
        Map<String, String> params = event("login_btn");
        params.put("result", result);
        return params;
    }
}
