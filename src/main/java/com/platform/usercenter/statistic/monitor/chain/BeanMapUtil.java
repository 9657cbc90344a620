/*
 * Converts an object into a map from each field name declared on its own class to that field's
 * current value, which the chain handlers use as report payloads.
 */
package com.platform.usercenter.statistic.monitor.chain;

import androidx.annotation.NonNull;

import com.platform.usercenter.tools.datastructure.Maps;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.lang.reflect.Field;
import java.util.Map;

class BeanMapUtil {
    public BeanMapUtil() {}

    /**
     * Inherited fields are left out, since only getDeclaredFields is read. A field whose read
     * throws is logged and skipped, and a null object returns null despite the NonNull annotation.
     */
    public static Map<String, Object> hashJavaBeanToMap(@NonNull Object obj) {
        if (null == obj) {
            UCLogUtil.e("obj is null ");
            return null;
        }
        Field[] declaredFields = obj.getClass().getDeclaredFields();
        Map<String, Object> objectMap = Maps.newHashMap();
        for (Field field : declaredFields) {
            field.setAccessible(true);
            try {
                objectMap.put(field.getName(), field.get(obj));
            } catch (Exception e) {
                UCLogUtil.e(e);
            }
        }
        return objectMap;
    }
}
