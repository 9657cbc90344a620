package com.platform.usercenter.ac.utils;

import com.platform.usercenter.tools.json.JsonUtil;

/** JSON text of a bean and back: the usercenter's name for tools.json.JsonUtil. */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static String toJson(Object value) {
        return JsonUtil.toJson(value);
    }

    public static <T> T stringToClass(String json, Class<T> clazz) {
        return JsonUtil.stringToClass(json, clazz);
    }
}
