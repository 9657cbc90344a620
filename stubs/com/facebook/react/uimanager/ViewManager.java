/*
 * Stand-in for React Native's ViewManager (com.facebook.react.uimanager): makes the native views
 * that JavaScript names by getName(). No JavaScript runs here, so nothing asks for views; a
 * caller may make one with createView.
 */
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View, C extends ReactShadowNode> {

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public T createView(ThemedReactContext reactContext) {
        return createViewInstance(reactContext);
    }
}
