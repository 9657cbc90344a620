/*
 * Lets the page switch navigation bar immersion on or off for its host activity. On, the default,
 * installs a decor view insets listener that colors the bar and pads the root view; off removes
 * that listener and undoes its effects. The page gets success in every case, even when nothing was
 * applied.
 */
package com.platform.usercenter.bizuws.executor.other;

import app.jsbridge.BridgeContext;
import app.jsbridge.JsApiCallback;
import app.jsbridge.JsApiParams;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Insets;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.fragment.app.FragmentActivity;

import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.score.JsApiScore;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.os.Version;
import com.platform.usercenter.uws.util.UwsNavigationUtils;

import app.jsapi.JsApiMapping;

@JsApiMapping(product = "vip", method = "setNavigationBar")
@JsApiScore(score = 0)
@Keep
public class NavigationBarExecutor extends BaseJsApiExecutor {

    private static final String TAG = "NavigationBarExecutor";

    /**
     * 取消沉浸式设置
     */
    private void cancelImmerseNavigation(Activity activity) {
        // Clearing the listener first stops a later insets pass from reapplying the padding that
        // the next line resets to zero.
        activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(null);
        activity.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        View decorView = activity.getWindow().getDecorView();
        // Only the two navigation flags are cleared, by ANDing with their complements; any other
        // system UI flags already set are kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                & ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * 沉浸式设置
     */
    private void setImmerseNavigation(Activity activity, JsApiParams jsApiParams) {
        // Gated because getInsetsIgnoringVisibility and WindowInsets.Type need API 30; on older
        // versions nothing is applied.
        if (Version.hasR()) {
            String navigationBarColor = jsApiParams.optString("navigationBgColor", "ffffff");
            // Color.parseColor needs a leading #, so ffffff becomes #ffffff; a string that still
            // fails to parse throws before any listener is installed and is only logged.
            if (!navigationBarColor.startsWith("#")) {
                navigationBarColor = "#" + navigationBarColor;
            }
            try {
                int barColor = Color.parseColor(navigationBarColor);
                activity.getWindow().getDecorView().setOnApplyWindowInsetsListener((v, windowInsets) -> {
                    Insets navigationInsets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars());
                    // For an inset taller than 48, the bar and decor take the page color and the
                    // root is padded by the inset, e.g. 126 gives 126 bottom padding; otherwise
                    // padding is reset to zero.
                    if (navigationInsets.bottom > 48) {
                        Window window = activity.getWindow();
                        View decorView = window.getDecorView();
                        window.setNavigationBarColor(barColor);
                        decorView.setBackgroundColor(barColor);
                        decorView.getRootView().setPadding(0, 0, 0, navigationInsets.bottom);
                    } else {
                        activity.getWindow().getDecorView().getRootView().setPadding(0, 0, 0, 0);
                    }
                    UwsNavigationUtils.scrollPageNoNeedPadding(activity, v);
                    // Returning CONSUMED stops these insets from being dispatched on to child
                    // views.
                    return WindowInsets.CONSUMED;
                });
            } catch (Exception e) {
                UCLogUtil.e(TAG, e);
            }
        }
    }

    @Override
    public void handleJsApi(BridgeContext bridgeContext, JsApiParams jsApiParams, JsApiCallback jsApiCallback) throws Throwable {
        boolean immerseNavigation = jsApiParams.optBoolean("isImmerseNavigation", true);
        FragmentActivity activity = bridgeContext.getActivity();
        if (immerseNavigation) {
            setImmerseNavigation(activity, jsApiParams);
        } else {
            cancelImmerseNavigation(activity);
        }
        invokeSuccess(jsApiCallback);
    }
}
