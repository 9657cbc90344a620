/*
 * Stand-in for React Native's DefaultHardwareBackBtnHandler (com.facebook.react.modules.core):
 * the Activity's own Back handling, called when JavaScript does not take Back.
 */
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
