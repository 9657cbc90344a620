package com.platform.usercenter.utils;

import android.os.Handler;
import android.os.Looper;

/** A main-thread handler for delayed work that its owner cancels (removeCallbacksAndMessages) when it goes. */
public class WeakHandler extends Handler {
    public WeakHandler() {
        super(Looper.getMainLooper());
    }
}
