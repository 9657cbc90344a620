package com.platform.usercenter.tools.ui;

import android.view.View;

/** View look-ups. */
public final class Views {
    private Views() {
    }

    public static View findViewById(View parent, int id) {
        return parent.findViewById(id);
    }
}
