/*
 * Builds attribute maps for the mail re-sign-in window's events; event fills log_tag, event_id and
 * method_id, and the methods that take arguments add their own keys.
 */
package com.platform.usercenter.diff.com;

import java.util.HashMap;
import java.util.Map;

/** Trace maps of the re-sign-in window that checks a code sent by email: each method gives the attributes of one event, for AutoTrace. */
public final class MailLoginWindowTrace {
    private MailLoginWindowTrace() {
    }

    /**
     * Returns a new map each time, so one event's extra keys never leak into another's.
     */
    private static Map<String, String> event(String methodId) {
        Map<String, String> params = new HashMap<>();
        params.put("log_tag", "107");
        params.put("event_id", "mail_login_window");
        params.put("method_id", methodId);
        return params;
    }

    public static Map<String, String> page() {
        return event("mail_login_window_page");
    }

    public static Map<String, String> disappear() {
        return event("mail_login_window_disappear");
    }

    public static Map<String, String> notReceiveMailBtn() {
        return event("not_receive_mail_btn");
    }

    public static Map<String, String> passwordLoginBtn() {
        // The SMS and one-key windows use the same method_id; only event_id mail_login_window
        // tells these events apart.
        return event("password_login_btn");
    }

    public static Map<String, String> autoLogin(String time) {
        Map<String, String> params = event("auto_login");
        params.put("time", time);
        return params;
    }

    public static Map<String, String> loginBtn(String result) {
        Map<String, String> params = event("login_btn");
        params.put("result", result);
        return params;
    }

    /**
     * Example: sendMailBtn("ok", "1") yields method_id send_mail_btn, with result ok and automatic
     * 1 added to the three common keys.
     */
    public static Map<String, String> sendMailBtn(String result, String automatic) {
        Map<String, String> params = event("send_mail_btn");
        params.put("result", result);
        params.put("automatic", automatic);
        return params;
    }
}
