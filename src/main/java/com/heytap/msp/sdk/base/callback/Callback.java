package com.heytap.msp.sdk.base.callback;

/**
 * The answer of an asynchronous MSP SDK call. The account SDK calls it on the main thread.
 */
public interface Callback<T> {

    void callback(T t);
}
