/*
 * Builds the fixed fields logged when a calibration flow is entered; only the event result, result
 * id and scene change per call, and the map comes back read-only.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CalibrationSystemTrace {
    private CalibrationSystemTrace(){

    }

    public static Map<String, String> enterTheProcess(String eventResult, String resultId, String scene)
    {
        // Eight fields fill the initial capacity of 8. A null argument is stored as a null value,
        // which HashMap allows, and the returned view throws if anyone tries to change it.
        Map<String, String> params = new HashMap(8);
        params.put("method_id", "enter_the_process");
        params.put("type", "view");
        params.put("event_result",eventResult);
        params.put("page_mode","native_page");
        params.put("result_id",resultId);
        params.put("event_id", "enter_the_process");
        params.put("scene", scene);
        params.put("log_tag","calibration_system");
        return Collections.unmodifiableMap(params);
    }
}
