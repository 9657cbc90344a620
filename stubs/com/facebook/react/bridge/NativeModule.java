/*
 * Stand-in for React Native's NativeModule (com.facebook.react.bridge): a module that the
 * JavaScript side reaches by its name. React Native's engine can't run on the JVM.
 */
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
