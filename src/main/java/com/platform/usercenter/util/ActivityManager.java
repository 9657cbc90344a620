/*
 * Tracks two activities through lifecycle callbacks: the newest one, set on creation and cleared
 * on destruction, and the foreground one, set on resume and cleared on pause. Both references are
 * static and are changed only by INSTANCE's callbacks. Each getter returns null after its activity
 * is cleared or garbage-collected.
 */
package com.platform.usercenter.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Follows the app's activities (registered at the usercenter's start): the one last created and
 * the one resumed now.
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {
    public static final ActivityManager INSTANCE = new ActivityManager();

    /**
     * Weak references, so a destroyed activity is never kept in memory through these fields.
     */
    private static WeakReference<Activity> sLastCreated = new WeakReference<>(null);
    private static WeakReference<Activity> sResumed = new WeakReference<>(null);

    private ActivityManager() {
    }

    public static Activity getLastCreateActivity() {
        return sLastCreated.get();
    }

    /** The activity in the foreground, or null. */
    public static Activity getResumeActivity() {
        return sResumed.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        sLastCreated = new WeakReference<>(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        sResumed = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // This clears only when the paused activity is still the one recorded, so a newer activity
        // recorded meanwhile is kept.
        if (sResumed.get() == activity) {
            sResumed = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (sLastCreated.get() == activity) {
            sLastCreated = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
