/*
 * Stand-in for the view manager of React Native's pager view (com.reactnativepagerview). No
 * JavaScript runs here to ask for pager views; a view it makes is a plain FrameLayout.
 */
package com.reactnativepagerview;

import android.widget.FrameLayout;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class PagerViewViewManager extends ViewGroupManager<FrameLayout> {
    @Override
    public String getName() {
        return "RNCViewPager";
    }

    @Override
    protected FrameLayout createViewInstance(ThemedReactContext reactContext) {
        return new FrameLayout(reactContext);
    }
}
