/*
 * Stand-in for React Native's ReactApplicationContext (com.facebook.react.bridge): the
 * application-wide ReactContext handed to the packages that make native modules.
 */
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
