/*
 * Carries the outcome of a config read or update. success() sets data with no message and error()
 * sets a message with null data, so readers check isSuccess before reading data.
 */
package com.platform.usercenter.configcenter.core;

/** A config read or update: its data, or why it failed. */
public class ConfigCommonResponse<T> {
    public final boolean isSuccess;
    public final T data;
    public final String errorMsg;

    private ConfigCommonResponse(boolean isSuccess, T data, String errorMsg) {
        this.isSuccess = isSuccess;
        this.data = data;
        this.errorMsg = errorMsg;
    }

    public static <T> ConfigCommonResponse<T> success(T data) {
        return new ConfigCommonResponse<>(true, data, null);
    }

    public static <T> ConfigCommonResponse<T> error(String errorMsg) {
        return new ConfigCommonResponse<>(false, null, errorMsg);
    }
}
