/*
 * Stand-in for React Native's Callback (com.facebook.react.bridge): a JavaScript function handed
 * to a native method. CallbackImpl is a callback that keeps what it was given.
 */
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
