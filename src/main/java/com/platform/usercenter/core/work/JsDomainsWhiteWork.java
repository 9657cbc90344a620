/*
 * Refreshes the JavaScript domain whitelist by delegating to the shared JSSecurityChecker
 * singleton; the constructor keeps no state.
 */
package com.platform.usercenter.core.work;

import android.content.Context;

import com.platform.usercenter.api.ConfigApi;
import com.platform.usercenter.support.webview.JSSecurityChecker;

public class JsDomainsWhiteWork {

    public JsDomainsWhiteWork(Context context, ConfigApi api) {
    }

    public void requestDomainsWhite() {
        JSSecurityChecker.getInstance().refreshWhiteList();
    }
}
