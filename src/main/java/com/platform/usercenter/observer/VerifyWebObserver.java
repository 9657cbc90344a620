/*
 * launch registers this observer on the default EventBus and opens the web page. Each
 * UserLoginVerityEvent then arrives on the main thread and goes to the callback, and the observer
 * unregisters when its owner is destroyed.
 */
package com.platform.usercenter.observer;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.platform.usercenter.callback.Callback;
import com.platform.usercenter.support.eventbus.UserLoginVerityEvent;
import com.platform.usercenter.support.webview.UcLoadingWebActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The web verification that a login may ask for: opens its page, and hands the page's result
 * (UserLoginVerityEvent, posted on the EventBus) to the callback.
 */
public class VerifyWebObserver implements DefaultLifecycleObserver {
    private final Callback<UserLoginVerityEvent> mCallback;

    public VerifyWebObserver(Callback<UserLoginVerityEvent> callback) {
        mCallback = callback;
    }

    public void launch(Activity activity, String url) {
        // EventBus rejects registering the same subscriber twice, so repeated launches check
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The page address travels as the "extra_url" extra.
        activity.startActivity(new Intent(activity, UcLoadingWebActivity.class).putExtra("extra_url", url));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerifyResult(UserLoginVerityEvent event) {
        // Every event posted while registered reaches the callback, not only the one caused by
        // this launch.
        mCallback.callback(event);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
