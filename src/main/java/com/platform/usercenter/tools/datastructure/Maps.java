/*
 * Builds an empty, mutable HashMap whose type arguments are inferred at the call.
 */
package com.platform.usercenter.tools.datastructure;

import java.util.HashMap;

/** Map factories. */
public final class Maps {
    private Maps() {
    }

    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<>();
    }
}
