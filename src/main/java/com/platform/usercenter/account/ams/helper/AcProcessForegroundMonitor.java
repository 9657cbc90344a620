/*
 * Tracks whether the process has any started activity by counting start and stop events in one
 * process-wide singleton. register must run with the Application before isForeground means
 * anything; until then the count stays zero and isForeground returns false. The counter is an
 * AtomicInteger, so lifecycle callbacks and readers on other threads see consistent values.
 */
package com.platform.usercenter.account.ams.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.platform.usercenter.common.util.AcLogUtil;

import java.util.concurrent.atomic.AtomicInteger;

public class AcProcessForegroundMonitor {

  private static final String TAG = "AcProcessForegroundMonitor";

  private final AcActivityLifecycleCallback mCallback = new AcActivityLifecycleCallback();

  public static class SingleHolder {

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * makes that thread-safe.
     */
    private static final AcProcessForegroundMonitor INSTANCE = new AcProcessForegroundMonitor();

    private SingleHolder() {
    }
  }

  public static AcProcessForegroundMonitor getInstance() {
    return AcProcessForegroundMonitor.SingleHolder.INSTANCE;
  }

  private AcProcessForegroundMonitor() {
  }

  public boolean isForeground() {

    // A count above zero means at least one activity is between started and stopped; for example,
    // two starts and one stop give 1, so the result is true.
    return mCallback.mActivityCount.get() > 0;
  }

  public void register(Application application) {
    // Unregistering first means a repeated register with the same Application does not add the
    // callback twice, which would double every count change.
    application.unregisterActivityLifecycleCallbacks(mCallback);
    application.registerActivityLifecycleCallbacks(mCallback);
    AcLogUtil.i(TAG, "register");
  }

  // 当Activity被启动时，count+1，当Activity被停止时，count-1
  public static class AcActivityLifecycleCallback implements
      Application.ActivityLifecycleCallbacks {

    public AtomicInteger mActivityCount = new AtomicInteger(0);

    private AcActivityLifecycleCallback() {
    }

    @Override
    public void onActivityStarted(Activity activity) {
      AcLogUtil.i(TAG, "onActivityStarted count: " + mActivityCount.incrementAndGet());
    }

    @Override
    public void onActivityStopped(Activity activity) {
      AcLogUtil.i(TAG, "onActivityStopped count: " + mActivityCount.decrementAndGet());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
  }
}
