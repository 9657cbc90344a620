/*
 * Implements every DefaultLifecycleObserver callback as an empty method, so a subclass overrides
 * only the events it needs; UwsClientTitleObserver overrides onDestroy and still calls super.
 */
package com.platform.usercenter.uws.view.observer;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class UwsBaseObserver implements DefaultLifecycleObserver {
    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {

    }
}
