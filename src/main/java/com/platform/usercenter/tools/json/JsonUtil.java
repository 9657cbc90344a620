package com.platform.usercenter.tools.json;

import com.google.gson.Gson;

import org.json.JSONObject;

public final class JsonUtil {

    private JsonUtil() {
    }

    /** The JSON text of a bean (Gson). */
    public static String toJson(Object value) {
        return new Gson().toJson(value);
    }

    /** The key's string value; "" when the object or the key is missing or JSON null. */
    public static String getjsonString(JSONObject json, String key) {
        if (json == null || !json.has(key) || json.isNull(key)) {
            return "";
        }
        return json.optString(key, "");
    }
}
