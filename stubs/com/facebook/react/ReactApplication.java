/*
 * Stand-in for React Native's ReactApplication (com.facebook.react): an Application that hosts
 * React Native through its ReactNativeHost.
 */
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
