/*
 * Stand-in for React Native's DeviceEventManagerModule (com.facebook.react.modules.core): only its
 * RCTDeviceEventEmitter, the JavaScript module that native code sends events through. Its
 * implementation is ReactContext.getJSModule, which keeps the events sent (no JavaScript runs).
 */
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public final class DeviceEventManagerModule {
    private DeviceEventManagerModule() {
    }

    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
