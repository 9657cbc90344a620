package com.platform.usercenter.tools.json;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.platform.usercenter.tools.log.UCLogUtil;

import org.json.JSONObject;

/** JSON text of a bean and back (Gson), and string values of a JSONObject. */
public final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    /** The JSON text of a bean (Gson). */
    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /** The bean that json holds, or null when json is empty or no such bean. */
    public static <T> T stringToClass(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            UCLogUtil.e(e);
            return null;
        }
    }

    /** The key's string value; "" when the object or the key is missing or JSON null. */
    public static String getjsonString(JSONObject json, String key) {
        if (json == null || !json.has(key) || json.isNull(key)) {
            return "";
        }
        return json.optString(key, "");
    }
}
