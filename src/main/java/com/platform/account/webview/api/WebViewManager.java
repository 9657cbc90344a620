/*
 * Holds one shared instance that turns a WebViewConfig and an IWebViewCallback into a launch of
 * the account web view, as an Intent, a Fragment, or a started activity. Each launcher first
 * checks that init has run, then checks its arguments; on a failed check it logs the failure and
 * returns null or nothing. Each launcher wraps the callback and handler in a WebViewResultReceiver
 * and passes it with the config values. Shared state is the init flag, the delegate that also owns
 * the domain allow-list, and the global AppConfigHolder that setBrand and setRegionCode update.
 */
package com.platform.account.webview.api;

import app.jsbridge.BridgeContext;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import com.platform.account.webview.activity.AccountWebViewActivity;
import com.platform.account.webview.api.config.AppConfig;
import com.platform.account.webview.api.config.WebViewConfig;
import com.platform.account.webview.fragment.AccountWebViewFragment;

import java.util.List;

import config.AppConfigHolder;
import webcore.WebViewDelegate;
import webcore.WebViewDelegateImpl;

import split.window.ActivityHelper;
import split.window.Logger;
import split.window.WebViewInitializer;

@Keep
public class WebViewManager {
    private static final String TAG = "WebViewManager";
    /**
     * Created in the constructor, so it is never null; init hands it the app config, and the
     * allow-list calls go to it.
     */
    private WebViewDelegate mWebViewDiff;
    /**
     * Set only at the end of a successful init. The three launch methods check it; setBrand,
     * setRegionCode and the allow-list methods do not.
     */
    private boolean mIsInit;

    /**
     * Its static field is created when this holder class is first loaded, so every getInstance
     * call returns that same object.
     */
    public static class InstanceHolder {
        public static WebViewManager instance = new WebViewManager();

        public static WebViewManager getInstance() {
            return instance;
        }
    }

    public static WebViewManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * A null bridge context becomes a null Activity, which is passed on unchanged to the Activity
     * overload.
     */
    public String getTraceId(BridgeContext jsApiContext) {
        Activity activity = jsApiContext == null ? null : jsApiContext.getActivity();
        return getTraceId(activity);
    }

    /**
     * 获取当前webview容器的intent对象
     */
    public Intent getWebContainerIntent(Context context, WebViewConfig config, Handler callbackThreadHandler,
            IWebViewCallback callback) {
        // The checks run in a fixed order, so a call made before init logs only the init error,
        // even if its other arguments are also null.
        if (!mIsInit) {
            Logger.error(TAG, "getWebContainerIntent, must call init() first");
            return null;
        }
        if (context == null) {
            Logger.error(TAG, "getWebContainerIntent, context is null");
            return null;
        }
        if (config == null) {
            Logger.error(TAG, "getWebContainerIntent, webview config is null");
            return null;
        }
        if (callback == null) {
            Logger.error(TAG, "getWebContainerIntent, webview callback is null");
            return null;
        }
        // These extras repeat the ones in openWebView; keep the keys and values the same so both
        // launch paths carry identical configuration.
        Intent intent = new Intent(context, AccountWebViewActivity.class);
        // callbackThreadHandler is not checked and may be null; it goes into the receiver as
        // given.
        intent.putExtra("key_result_receiver",
                new WebViewResultReceiver(callback, callbackThreadHandler));
        intent.putExtra("url", config.getUrl());
        intent.putExtra("is_panel", config.isPanel());
        intent.putExtra("key_is_verify_or_teenage", config.isVerifyOrTeenage());
        intent.putExtra("key_trace_id", config.getTraceId());
        return intent;
    }

    /**
     * 获取当前webview容器的Fragment
     */
    public Fragment getWebViewFragment(WebViewConfig config, Handler callbackThreadHandler, IWebViewCallback callback) {
        // No Context is needed here, so unlike the other launchers there is no context check.
        if (!mIsInit) {
            Logger.error(TAG, "getWebViewFragment, must call init() first");
            return null;
        }
        if (config == null) {
            Logger.error(TAG, "getWebViewFragment, webview config is null");
            return null;
        }
        if (callback == null) {
            Logger.error(TAG, "getWebViewFragment, webview callback is null");
            return null;
        }
        WebViewResultReceiver resultReceiver = new WebViewResultReceiver(callback, callbackThreadHandler);
        Fragment fragment = AccountWebViewFragment.Companion.newFragment(config.getUrl(), config.isPanel(),
                config.isVerifyOrTeenage(), config.getTraceId(), resultReceiver);
        return fragment;
    }

    /**
     * 明确初始化WebContainer
     */
    public void init(AppConfig appConfig) {
        if (appConfig == null) {
            Logger.error(TAG, "init, appConfig is null");
            return;
        }
        // The config is stored globally before the delegate and initializer run, and the flag is
        // set last. If any of these steps throws, the flag stays false and the launchers keep
        // refusing.
        AppConfigHolder.set(appConfig);
        mWebViewDiff.init(appConfig);
        WebViewInitializer.initialize(appConfig.getContext());
        mIsInit = true;
    }

    public void openWebView(Context context, WebViewConfig config, Handler callbackThreadHandler,
            IWebViewCallback callback) {
        if (!mIsInit) {
            Logger.error(TAG, "openWebView, must call init() first");
            return;
        }
        if (context == null) {
            Logger.error(TAG, "openWebView, context is null");
            return;
        }
        if (config == null) {
            Logger.error(TAG, "openWebView, webview config is null");
            return;
        }
        if (callback == null) {
            Logger.error(TAG, "openWebView, webview callback is null");
            return;
        }
        Intent intent = new Intent(context, AccountWebViewActivity.class);
        intent.putExtra("key_result_receiver",
                new WebViewResultReceiver(callback, callbackThreadHandler));
        intent.putExtra("url", config.getUrl());
        intent.putExtra("is_panel", config.isPanel());
        intent.putExtra("key_is_verify_or_teenage", config.isVerifyOrTeenage());
        intent.putExtra("key_trace_id", config.getTraceId());
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void setBrand(String brand) {
        // A null or empty brand is ignored, and the earlier value stays.
        if (!TextUtils.isEmpty(brand)) {
            AppConfigHolder.get().setBrand(brand);
        }
    }

    public void setDomainWhiteList(List<String> domainWhiteList) {
        mWebViewDiff.setDomainWhiteList(domainWhiteList);
    }

    /** Whether the page at url may call the JS APIs (see setDomainWhiteList). */
    public boolean isDomainAllowed(String url) {
        return mWebViewDiff.isDomainAllowed(url);
    }

    public void setRegionCode(String regionCode) {
        // A null or empty region code is ignored, in the same way as setBrand.
        if (!TextUtils.isEmpty(regionCode)) {
            AppConfigHolder.get().setRegionCode(regionCode);
        }
    }

    /**
     * Private, so the holder's instance is the only one; the flag starts false until init runs.
     */
    private WebViewManager() {
        mIsInit = false;
        mWebViewDiff = new WebViewDelegateImpl();
    }

    public String getTraceId(Activity activity) {
        String traceId = ActivityHelper.getTraceId(activity);
        return traceId;
    }
}
