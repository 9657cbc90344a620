/*
 * Exposes RCTRefreshHeader to JavaScript under the name "RNRefreshHeader". React Native creates a
 * fresh header for each instance through createViewInstance.
 */
package com.reactlibrary;

import androidx.annotation.NonNull;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class RCTRefreshHeaderManager extends ViewGroupManager<RCTRefreshHeader> {

    public final String CLASS_NAME = "RNRefreshHeader";

    @NonNull
    @Override
    public String getName () {
        return CLASS_NAME;
    }

    @NonNull
    @Override
    public RCTRefreshHeader createViewInstance (@NonNull ThemedReactContext reactContext) {
        return new RCTRefreshHeader(reactContext);
    }
}
