/*
 * Builds the attribute maps for the "biometric" events. A private helper puts the event id and a
 * per-method method id into every map, and each public method adds its own fields on top. Each
 * call returns a new mutable HashMap, so a caller can add keys without touching any other event's
 * map. Null arguments are stored as null values, since HashMap accepts them.
 */
package com.platform.usercenter.account;

import java.util.HashMap;
import java.util.Map;

/** Trace maps of BiometricTrace: each method gives the attributes of one event, for AutoTrace. */
public final class BiometricTrace {
    private BiometricTrace() {
    }

    /**
     * Shared by all the builders, so the event id stays the same across them and only the method
     * id differs.
     */
    private static Map<String, String> event(String methodId) {
        Map<String, String> params = new HashMap<>();
        params.put("event_id", "biometric");
        params.put("method_id", methodId);
        return params;
    }

    public static Map<String, String> otherWayBtn() {
        Map<String, String> params = event("other_way_btn");
        return params;
    }

    public static Map<String, String> cancelBtn() {
        Map<String, String> params = event("cancel_btn");
        return params;
    }

    public static Map<String, String> page(String value1) {
        Map<String, String> params = event("page");
        params.put("value1", value1);
        return params;
    }

    public static Map<String, String> changeAccountBtn() {
        Map<String, String> params = event("change_account_btn");
        return params;
    }

    public static Map<String, String> biologyLoginBtn(String value1) {
        Map<String, String> params = event("biology_login_btn");
        params.put("value1", value1);
        return params;
    }

    public static Map<String, String> biologyVerifyPage(String value1, String value2, String value3) {
        Map<String, String> params = event("biology_verify_page");
        params.put("value1", value1);
        params.put("value2", value2);
        params.put("value3", value3);
        return params;
    }

    /**
     * Uses the same method id as the three-argument overload, but the third value goes under
     * "err_string" and a fourth under "value4", so this map has no "value3" key.
     */
    public static Map<String, String> biologyVerifyPage(String value1, String value2, String errString, String value4) {
        Map<String, String> params = event("biology_verify_page");
        params.put("value1", value1);
        params.put("value2", value2);
        params.put("err_string", errString);
        params.put("value4", value4);
        return params;
    }

    /**
     * Overload of cancelBtn() that also records value1; both share the method id "cancel_btn".
     */
    public static Map<String, String> cancelBtn(String value1) {
        Map<String, String> params = event("cancel_btn");
        params.put("value1", value1);
        return params;
    }

    public static Map<String, String> changeAccountPageReturn() {
        Map<String, String> params = event("change_account_page_return");
        return params;
    }

    public static Map<String, String> changeAccountPageClick(String value1) {
        Map<String, String> params = event("change_account_page_click");
        params.put("value1", value1);
        return params;
    }

    /**
     * Stores its argument under the key "builder", not under a numbered value slot.
     */
    public static Map<String, String> changeAccountPage(String builder) {
        Map<String, String> params = event("change_account_page");
        params.put("builder", builder);
        return params;
    }

    public static Map<String, String> tipsDialogPage(String value1, String value2, String value3) {
        Map<String, String> params = event("tips_dialog_page");
        params.put("value1", value1);
        params.put("value2", value2);
        params.put("value3", value3);
        return params;
    }

    public static Map<String, String> tipsDialogBtn(String value1, String value2, String reasonType, String scene) {
        Map<String, String> params = event("tips_dialog_btn");
        params.put("value1", value1);
        params.put("value2", value2);
        params.put("reason_type", reasonType);
        params.put("scene", scene);
        return params;
    }

    /**
     * With four arguments the map holds "message" and "scene" in place of the three-argument
     * form's "value3". Every parameter is a String, so the overload is chosen by the number of
     * arguments alone.
     */
    public static Map<String, String> tipsDialogPage(String value1, String value2, String message, String scene) {
        Map<String, String> params = event("tips_dialog_page");
        params.put("value1", value1);
        params.put("value2", value2);
        params.put("message", message);
        params.put("scene", scene);
        return params;
    }
}
