/*
 * Stand-in for React Native's ReactViewGroup (com.facebook.react.views.view): the native view
 * behind JavaScript's <View>. Here a FrameLayout; React Native's layout engine does not run.
 */
package com.facebook.react.views.view;

import android.content.Context;
import android.widget.FrameLayout;

public class ReactViewGroup extends FrameLayout {
    public ReactViewGroup(Context context) {
        super(context);
    }
}
