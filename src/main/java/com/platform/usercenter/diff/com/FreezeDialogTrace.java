/*
 * Builds a fresh attribute map for each frozen-account dialog event: event sets the three common
 * keys, and each public method adds the dialog type.
 */
package com.platform.usercenter.diff.com;

import java.util.HashMap;
import java.util.Map;

/** Trace maps of the frozen-account dialog: each method gives the attributes of one event, for AutoTrace. */
public final class FreezeDialogTrace {
    private FreezeDialogTrace() {
    }

    /**
     * A new HashMap on every call, so callers may add or change keys without touching another
     * event's map.
     */
    private static Map<String, String> event(String methodId) {
        Map<String, String> params = new HashMap<>();
        params.put("log_tag", "107");
        params.put("event_id", "freeze_dialog");
        params.put("method_id", methodId);
        return params;
    }

    public static Map<String, String> page(String dialogType) {
        // Example: page("x") gives log_tag 107, event_id freeze_dialog, method_id
        // freeze_dialog_page and dialog_type x.
        Map<String, String> params = event("freeze_dialog_page");
        params.put("dialog_type", dialogType);
        return params;
    }

    public static Map<String, String> unfreezeBtn(String dialogType) {
        Map<String, String> params = event("unfreeze_btn");
        params.put("dialog_type", dialogType);
        return params;
    }

    public static Map<String, String> cancelQuitBtn(String dialogType) {
        Map<String, String> params = event("cancel_quit_btn");
        params.put("dialog_type", dialogType);
        return params;
    }
}
