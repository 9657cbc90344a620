/*
 * Hands React Native one view manager and no modules when the bridge builds its registries.
 */
package com.reactlibrary;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registers the refresh-header view manager ("RNRefreshHeader"); it has no native modules.
 */
public class RCTRefreshHeaderPackage implements ReactPackage {

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // An immutable empty list: this package adds no modules that script can call.
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        // A new manager on each call, in an immutable list with exactly one entry.
        return Collections.<ViewManager>singletonList(new RCTRefreshHeaderManager());
    }
}
