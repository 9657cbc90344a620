package com.platform.usercenter.observer;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;

import com.platform.usercenter.callback.Callback;
import com.platform.usercenter.data.Country;

/** Observes an activity that picks a country on a web page and hands the country chosen to its callback. */
public class SelectCountryH5Observer implements DefaultLifecycleObserver {
    private final FragmentActivity mActivity;
    private final Callback<Country> mCallback;

    public SelectCountryH5Observer(@NonNull FragmentActivity activity, @NonNull Callback<Country> callback) {
        mActivity = activity;
        mCallback = callback;
    }
}
