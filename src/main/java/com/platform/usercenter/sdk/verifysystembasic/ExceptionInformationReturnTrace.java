/*
 * Builds the fields logged when exception information is returned, carrying the caller's message,
 * result id and scene alongside fixed tags, as a read-only map.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExceptionInformationReturnTrace {
    private ExceptionInformationReturnTrace(){

    }

    public static Map<String, String> information(String meaasage, String resultId, String scene){

        // The message goes under the key meaasage exactly as written. The result is read-only, so
        // a caller that needs more fields must copy it into a new map first.
        Map<String, String> params = new HashMap(8);
        params.put("method_id", "information");
        params.put("type", "view");
        params.put("meaasage",meaasage);
        params.put("page_mode","native_page");
        params.put("result_id",resultId);
        params.put("event_id", "information");
        params.put("scene", scene);
        params.put("log_tag","exception_information_return");
        return Collections.unmodifiableMap(params);
    }



}
