package com.platform.usercenter.tools.algorithm;

import com.platform.usercenter.basic.annotation.NoSign;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

/** The text a request is signed over. */
public final class UCSignHelper {
    private UCSignHelper() {
    }

    /**
     * The request's fields (its own and its base classes'), by name in alphabetical order, as
     * name=value joined with "&"; fields marked @NoSign, static fields and null values are left out.
     */
    public static String signWithAnnotation(Object request) {
        Map<String, Object> values = new TreeMap<>();
        for (Class<?> type = request.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || field.isAnnotationPresent(NoSign.class)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(request);
                    if (value != null) {
                        values.putIfAbsent(field.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return text.toString();
    }
}
