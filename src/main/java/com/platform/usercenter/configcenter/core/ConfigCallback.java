package com.platform.usercenter.configcenter.core;

/** Receives the answer of a config read or update. */
public interface ConfigCallback<T> {
    void onResponse(ConfigCommonResponse<T> response);
}
