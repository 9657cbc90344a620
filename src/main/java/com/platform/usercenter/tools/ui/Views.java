/*
 * Looks up views cast to the type the caller expects, and attaches click listeners by id while
 * ignoring ids the layout does not contain.
 */
package com.platform.usercenter.tools.ui;

import android.app.Activity;
import android.view.View;

/** Typed view lookups and click wiring. */
public final class Views {
    private Views() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(View parent, int id) {
        // The cast is unchecked, so a wrong type fails as ClassCastException where the caller uses
        // the result, and an id not found gives null.
        return (T) parent.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    public static void setViewClickListener(View parent, int id, View.OnClickListener listener) {
        View view = parent.findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
