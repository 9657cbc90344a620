/*
 * Builds read-only maps for two technical checks that share log tag 106, event id 10607100001 and
 * type teenage_verify. They differ in method id and in whether a thread name is recorded.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TechnologyTrace {
    private TechnologyTrace(){

    }

    public static Map<String, String> checkHasInit(String eventId, String threadName, String className){

        // The eventId parameter is stored under result, while event_id holds the fixed constant.
        // Seven fields fill the capacity of 7.
        Map<String, String> params = new HashMap(7);
        params.put("method_id", "check_hasInit");
        params.put("log_tag", "106");
        params.put("event_id", "10607100001");
        params.put("type", "teenage_verify");
        params.put("result",eventId);
        params.put("threadName",threadName);
        params.put("className",className);
        return Collections.unmodifiableMap(params);
    }

    public static  Map<String, String> teenageVerify(String eventId, String className)
    {
        // Six fields, the same as checkHasInit minus threadName.
        Map<String, String> params = new HashMap(6);
        params.put("method_id", "teenage_verify");
        params.put("log_tag", "106");
        params.put("event_id", "10607100001");
        params.put("type", "teenage_verify");
        params.put("result",eventId);
        params.put("className",className);
        return Collections.unmodifiableMap(params);

    }

}
