package com.platform.usercenter.tools.datastructure;

import java.util.Collection;

/** Collection checks. */
public final class Lists {
    private Lists() {
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
