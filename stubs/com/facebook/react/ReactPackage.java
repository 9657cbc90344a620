/*
 * Stand-in for React Native's ReactPackage (com.facebook.react): a set of native modules and view
 * managers. ReactInstanceManager asks each package for them when it makes its context; a caller
 * playing the JavaScript side may ask a package directly.
 */
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

public interface ReactPackage {
    List<NativeModule> createNativeModules(ReactApplicationContext reactContext);

    List<ViewManager> createViewManagers(ReactApplicationContext reactContext);
}
