package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Reads colour resources against the context's theme. */
public final class ResourceColors {
    private ResourceColors() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
