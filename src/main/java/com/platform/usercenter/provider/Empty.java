package com.platform.usercenter.provider;

import com.platform.usercenter.basic.core.mvvm.Resource;

/** The answer of a provider that has nothing to give: an error without data. */
public final class Empty {
    public static final int EMPTY_CODE = -1;
    public static final String EMPTY_MESSAGE = "empty";
    public static final Resource<String> EMPTY = emptyData();

    private Empty() {
    }

    public static <T> Resource<T> emptyData() {
        return Resource.error(EMPTY_CODE, EMPTY_MESSAGE, null);
    }
}
