package com.platform.usercenter.callback;

/** Hands a result back to whoever asked for it. */
public interface Callback<T> {
    void callback(T t);
}
