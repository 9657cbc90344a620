/*
 * Stand-in for Fresco (com.facebook.drawee.backends.pipeline.Fresco), the image pipeline React
 * Native images use. Its native decoders can't run on the JVM; initialize only records the context.
 */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {
    private static Context sContext;

    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean hasBeenInitialized() {
        return sContext != null;
    }
}
