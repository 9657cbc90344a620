/*
 * Builds attribute maps for the "login_full" events. A private helper fills in the event id and
 * the method id, and each public method adds its parameters, mostly under the snake_case form of
 * their names, such as "primary_type" and "current_orders". Several builders record the same trio
 * of "primary_type", "current_orders" and "primary_register". Every call returns a new HashMap
 * that belongs to the caller, and null arguments become null entries.
 */
package com.platform.usercenter.account;

import java.util.HashMap;
import java.util.Map;

/** Trace maps of LoginFullTrace: each method gives the attributes of one event, for AutoTrace. */
public final class LoginFullTrace {
    private LoginFullTrace() {
    }

    /**
     * Every builder starts from this map, so none of them can drift from the shared event id.
     */
    private static Map<String, String> event(String methodId) {
        Map<String, String> params = new HashMap<>();
        params.put("event_id", "login_full");
        params.put("method_id", methodId);
        return params;
    }

    /**
     * Records six fields; the third is stored under the numbered key "value3", while the rest use
     * named keys.
     */
    public static Map<String, String> bottomLoginIcon(String name, String lastLoginConfigName, String value3, String primaryType, String currentOrders, String primaryRegister) {
        Map<String, String> params = event("bottom_login_icon");
        params.put("name", name);
        params.put("last_login_config_name", lastLoginConfigName);
        params.put("value3", value3);
        params.put("primary_type", primaryType);
        params.put("current_orders", currentOrders);
        params.put("primary_register", primaryRegister);
        return params;
    }

    /**
     * Like bottomLoginIcon but without name and primary_register, and its numbered slot is
     * "value2".
     */
    public static Map<String, String> loginTip(String lastLoginConfigName, String value2, String primaryType, String currentOrders) {
        Map<String, String> params = event("login_tip");
        params.put("last_login_config_name", lastLoginConfigName);
        params.put("value2", value2);
        params.put("primary_type", primaryType);
        params.put("current_orders", currentOrders);
        return params;
    }

    /**
     * Carries only "value1" and "scene", with none of the primary_* fields.
     */
    public static Map<String, String> notReceiveCodePageBtn(String value1, String scene) {
        Map<String, String> params = event("not_receive_code_page_btn");
        params.put("value1", value1);
        params.put("scene", scene);
        return params;
    }

    public static Map<String, String> closeBtn(String primaryType, String currentOrders, String primaryRegister) {
        Map<String, String> params = event("close_btn");
        params.put("primary_type", primaryType);
        params.put("current_orders", currentOrders);
        params.put("primary_register", primaryRegister);
        return params;
    }

    /**
     * Carries only the event id and the method id.
     */
    public static Map<String, String> accountLoginCancelBtn() {
        Map<String, String> params = event("account_login_cancel_btn");
        return params;
    }

    public static Map<String, String> helpIcon(String primaryType, String currentOrders, String primaryRegister) {
        Map<String, String> params = event("help_icon");
        params.put("primary_type", primaryType);
        params.put("current_orders", currentOrders);
        params.put("primary_register", primaryRegister);
        return params;
    }

    public static Map<String, String> serviceBtn(String value1, String value2) {
        Map<String, String> params = event("service_btn");
        params.put("value1", value1);
        params.put("value2", value2);
        return params;
    }

    /**
     * Adds "type" next to the primary type, while otherWayPage records the primary type alone.
     */
    public static Map<String, String> otherWayPageBtn(String primaryType, String type) {
        Map<String, String> params = event("other_way_page_btn");
        params.put("primary_type", primaryType);
        params.put("type", type);
        return params;
    }

    public static Map<String, String> otherWayPage(String primaryType) {
        Map<String, String> params = event("other_way_page");
        params.put("primary_type", primaryType);
        return params;
    }

    public static Map<String, String> secondLoginBtn(String value1, String primaryType, String currentOrders, String type, String primaryRegister) {
        Map<String, String> params = event("second_login_btn");
        params.put("value1", value1);
        params.put("primary_type", primaryType);
        params.put("current_orders", currentOrders);
        params.put("type", type);
        params.put("primary_register", primaryRegister);
        return params;
    }

    /**
     * The fail reason and result go in as given; a null fail reason stays as a null entry.
     */
    public static Map<String, String> accountLogin(String failReason, String result) {
        Map<String, String> params = event("account_login");
        params.put("fail_reason", failReason);
        params.put("result", result);
        return params;
    }

    /**
     * The only builder that records both "current_orders" and "current_page_orders", together with
     * the last login config name.
     */
    public static Map<String, String> page(String primaryType, String currentOrders, String primaryRegister, String lastLoginConfigName, String currentPageOrders) {
        Map<String, String> params = event("page");
        params.put("primary_type", primaryType);
        params.put("current_orders", currentOrders);
        params.put("primary_register", primaryRegister);
        params.put("last_login_config_name", lastLoginConfigName);
        params.put("current_page_orders", currentPageOrders);
        return params;
    }

    /**
     * Same shape as secondLoginBtn, but with "primary_name" where secondLoginBtn has "type".
     */
    public static Map<String, String> firstLoginBtn(String value1, String primaryType, String currentOrders, String primaryName, String primaryRegister) {
        Map<String, String> params = event("first_login_btn");
        params.put("value1", value1);
        params.put("primary_type", primaryType);
        params.put("current_orders", currentOrders);
        params.put("primary_name", primaryName);
        params.put("primary_register", primaryRegister);
        return params;
    }
}
