package util;

import java.lang.reflect.Method;

public final class ReflectUtil {
    private ReflectUtil() {
    }

    /** Calls the target's public method of that name and parameter types; what it throws is thrown. */
    public static Object invoke(Object target, String name, Class<?>[] types, Object[] args) throws Exception {
        Method method = target.getClass().getMethod(name, types);
        return method.invoke(target, args);
    }
}
