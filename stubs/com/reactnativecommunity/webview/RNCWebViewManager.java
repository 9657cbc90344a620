/*
 * Stand-in for the view manager of react-native-webview (com.reactnativecommunity.webview), a
 * React Native library that no JavaScript here asks for: a view it makes is a plain WebView.
 */
package com.reactnativecommunity.webview;

import android.webkit.WebView;

import com.facebook.react.uimanager.ReactShadowNode;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

public class RNCWebViewManager extends ViewManager<WebView, ReactShadowNode> {
    @Override
    public String getName() {
        return "RNCWebView";
    }

    @Override
    protected WebView createViewInstance(ThemedReactContext reactContext) {
        return new WebView(reactContext);
    }
}
