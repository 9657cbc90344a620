/*
 * Stand-in for COUI's theme overlay (com.coui.appcompat, served by no registry), written from its
 * callers: it lays the COUI theme attributes (couiColorPrimary) over an activity's theme.
 */
package com.coui.appcompat.theme;

import android.app.Activity;

import com.telmemex.cn.cpe.R;

public final class COUIThemeOverlay {

    private static final COUIThemeOverlay INSTANCE = new COUIThemeOverlay();

    private COUIThemeOverlay() {
    }

    public static COUIThemeOverlay getInstance() {
        return INSTANCE;
    }

    public void applyThemeOverlays(Activity activity) {
        activity.getTheme().applyStyle(R.style.COUIThemeOverlay, true);
    }
}
