package com.platform.usercenter.tools.datastructure;

/** Boxed values read as primitives, null as false. */
public final class PrototypeUtil {
    private PrototypeUtil() {
    }

    public static boolean value(Boolean value) {
        return value != null && value;
    }
}
