/*
 * Shows short toasts from a string resource or a text; a null context does nothing.
 */
package com.platform.usercenter.tools.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

/** Shows a short toast of a text; nothing for an empty one. */
public final class CustomToast {

    private CustomToast() {
    }

    public static void showToast(Context context, @StringRes int textId) {
        if (context != null) {
            // The resource is resolved first so that the String overload's empty-text check covers
            // it too.
            showToast(context, context.getString(textId));
        }
    }

    public static void showToast(Context context, String text) {
        if (context != null && !TextUtils.isEmpty(text)) {
            // The application context keeps the toast from holding on to the caller, such as an
            // activity.
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
