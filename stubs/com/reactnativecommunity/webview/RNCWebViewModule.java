/*
 * Stand-in for the native module of react-native-webview (com.reactnativecommunity.webview), a
 * React Native library: the module under its name, with none of its JavaScript methods, which
 * nothing here calls.
 */
package com.reactnativecommunity.webview;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNCWebViewModule extends ReactContextBaseJavaModule {
    public RNCWebViewModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNCWebView";
    }
}
