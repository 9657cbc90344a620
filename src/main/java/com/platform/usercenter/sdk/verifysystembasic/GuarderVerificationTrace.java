/*
 * Builds read-only field maps for the safety-verify dialog view, its button click and its result.
 * The fields match GuarderBindTrace except for the log tag, which is guarder_verification here, so
 * events from the two flows can be told apart. Each call fills a new map, and no state is shared.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GuarderVerificationTrace {
    private GuarderVerificationTrace() {

    }

    /**
     * 安全验证弹层曝光
     */
    public static Map<String, String> safetyVerifyDialog(String scene, String apppkg) {
        // Seven fields match the capacity of 7. event_result is the constant empty, not a caller
        // value.
        Map<String, String> params = new HashMap(7);
        params.put("type", "view");
        params.put("event_result", "empty");
        params.put("page_mode", "native_dialog");
        params.put("event_id", "safety_verify_dialog");
        params.put("scene", scene);
        params.put("apppkg", apppkg);
        params.put("log_tag", "guarder_verification");
        return Collections.unmodifiableMap(params);
    }

    /**
     * 弹层按钮
     */
    public static Map<String, String> safetyVerifyDialogBtn(String scene, String apppkg) {
        Map<String, String> params = new HashMap(7);
        // Only type click and event_result page differ from the view event above.
        params.put("type", "click");
        params.put("event_result", "page");
        params.put("page_mode", "native_dialog");
        params.put("event_id", "safety_verify_dialog_btn");
        params.put("scene", scene);
        params.put("apppkg", apppkg);
        params.put("log_tag", "guarder_verification");
        return Collections.unmodifiableMap(params);
    }

    /**
     * 安全验证结果
     */
    public static Map<String, String> safetyVerifyResult(String scene, String eventResult, String apppkg) {
        // eventResult is recorded under result_id, and event_result keeps the constant empty.
        // Eight fields, capacity 8.
        Map<String, String> params = new HashMap(8);
        params.put("type", "view");
        params.put("event_result", "empty");
        params.put("page_mode", "native_dialog");
        params.put("event_id", "safety_verify_result");
        params.put("scene", scene);
        params.put("result_id", eventResult);
        params.put("apppkg", apppkg);
        params.put("log_tag", "guarder_verification");
        return Collections.unmodifiableMap(params);
    }
}
