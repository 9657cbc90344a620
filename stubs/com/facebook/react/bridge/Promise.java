/*
 * Stand-in for React Native's Promise (com.facebook.react.bridge): a JavaScript promise handed to
 * a native method. PromiseImpl is a promise that keeps how it was settled.
 */
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);

    void reject(String code, Throwable throwable);

    void reject(Throwable throwable);
}
