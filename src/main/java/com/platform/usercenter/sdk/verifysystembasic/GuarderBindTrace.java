/*
 * Builds read-only field maps for three safety-verify events tagged guarder_bind: the dialog
 * shown, its button clicked, and the result viewed. Each call starts a new map with the fixed
 * type, page mode and event id, then adds the caller's scene and package, so no state is shared
 * between calls.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GuarderBindTrace {
    private GuarderBindTrace() {

    }

    /**
     * 安全验证弹层曝光
     */
    public static Map<String, String> safetyVerifyDialog(String scene, String apppkg) {
        // Seven fields fill the capacity of 7. event_result is fixed to empty for this view.
        Map<String, String> params = new HashMap(7);
        params.put("type", "view");
        params.put("event_result", "empty");
        params.put("page_mode", "native_dialog");
        params.put("event_id", "safety_verify_dialog");
        params.put("scene", scene);
        params.put("apppkg", apppkg);
        params.put("log_tag", "guarder_bind");
        return Collections.unmodifiableMap(params);
    }

    /**
     * 弹层按钮
     */
    public static Map<String, String> safetyVerifyDialogBtn(String scene, String apppkg) {
        Map<String, String> params = new HashMap(7);
        // Differs from the dialog view only in type click and event_result page.
        params.put("type", "click");
        params.put("event_result", "page");
        params.put("page_mode", "native_dialog");
        params.put("event_id", "safety_verify_dialog_btn");
        params.put("scene", scene);
        params.put("apppkg", apppkg);
        params.put("log_tag", "guarder_bind");
        return Collections.unmodifiableMap(params);
    }

    /**
     * 安全验证结果
     */
    public static Map<String, String> safetyVerifyResult(String scene, String eventResult, String apppkg) {
        // The caller's eventResult is stored under result_id, while event_result stays the
        // constant empty. Eight fields fill the capacity of 8.
        Map<String, String> params = new HashMap(8);
        params.put("type", "view");
        params.put("event_result", "empty");
        params.put("page_mode", "native_dialog");
        params.put("event_id", "safety_verify_result");
        params.put("scene", scene);
        params.put("result_id", eventResult);
        params.put("apppkg", apppkg);
        params.put("log_tag", "guarder_bind");
        return Collections.unmodifiableMap(params);
    }
}
