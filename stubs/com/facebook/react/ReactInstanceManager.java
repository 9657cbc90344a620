/*
 * Stand-in for React Native's ReactInstanceManager (com.facebook.react). React Native's engine
 * can't run on the JVM and no JavaScript bundle is loaded. Making its context asks every package for
 * its native modules and view managers (so what the packages do on that call happens), it follows
 * the host Activity's lifecycle, and Back goes to JavaScript as the "hardwareBackPress" event and
 * then, as no JavaScript takes it, to the DefaultHardwareBackBtnHandler. That handler is the one
 * given to onHostResume, or else the resumed Activity when it is one.
 */
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    private final Context mApplicationContext;
    private final List<ReactPackage> mPackages;
    private final String mJSMainModuleName;
    private final boolean mUseDeveloperSupport;
    private final List<ReactRootView> mAttachedRootViews = new ArrayList<>();
    private final List<ViewManager> mViewManagers = new ArrayList<>();
    private ReactApplicationContext mCurrentReactContext;
    private Activity mCurrentActivity;
    private DefaultHardwareBackBtnHandler mDefaultBackButtonImpl;
    private LifecycleState mLifecycleState = LifecycleState.BEFORE_CREATE;

    ReactInstanceManager(Context applicationContext, List<ReactPackage> packages,
                         String jsMainModuleName, boolean useDeveloperSupport) {
        mApplicationContext = applicationContext;
        mPackages = packages == null ? new ArrayList<>() : new ArrayList<>(packages);
        mJSMainModuleName = jsMainModuleName;
        mUseDeveloperSupport = useDeveloperSupport;
    }

    /** Makes the React context now (no JavaScript to load, so nothing runs in the background). */
    public synchronized void createReactContextInBackground() {
        if (mCurrentReactContext != null) {
            return;
        }
        ReactApplicationContext context = new ReactApplicationContext(mApplicationContext);
        for (ReactPackage reactPackage : mPackages) {
            List<NativeModule> modules = reactPackage.createNativeModules(context);
            if (modules != null) {
                context.addNativeModules(modules);
            }
            List<ViewManager> managers = reactPackage.createViewManagers(context);
            if (managers != null) {
                mViewManagers.addAll(managers);
            }
        }
        mCurrentReactContext = context;
        if (mCurrentActivity != null && mLifecycleState == LifecycleState.RESUMED) {
            context.onHostResume(mCurrentActivity);
        }
    }

    public synchronized boolean hasStartedCreatingInitialContext() {
        return mCurrentReactContext != null;
    }

    public synchronized ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    public List<ReactPackage> getPackages() {
        return new ArrayList<>(mPackages);
    }

    public synchronized List<ViewManager> getViewManagers() {
        return new ArrayList<>(mViewManagers);
    }

    public String getJSMainModuleName() {
        return mJSMainModuleName;
    }

    public LifecycleState getLifecycleState() {
        return mLifecycleState;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    synchronized void attachRootView(ReactRootView rootView) {
        if (!mAttachedRootViews.contains(rootView)) {
            mAttachedRootViews.add(rootView);
        }
        createReactContextInBackground();
    }

    synchronized void detachRootView(ReactRootView rootView) {
        mAttachedRootViews.remove(rootView);
    }

    public synchronized List<ReactRootView> getAttachedRootViews() {
        return new ArrayList<>(mAttachedRootViews);
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        mDefaultBackButtonImpl = defaultBackButtonImpl;
        onHostResume(activity);
    }

    public void onHostResume(Activity activity) {
        mCurrentActivity = activity;
        if (mDefaultBackButtonImpl == null && activity instanceof DefaultHardwareBackBtnHandler) {
            mDefaultBackButtonImpl = (DefaultHardwareBackBtnHandler) activity;
        }
        mLifecycleState = LifecycleState.RESUMED;
        if (mCurrentReactContext != null) {
            mCurrentReactContext.onHostResume(activity);
        }
    }

    public void onHostPause() {
        if (mLifecycleState == LifecycleState.RESUMED) {
            mLifecycleState = LifecycleState.BEFORE_RESUME;
            if (mCurrentReactContext != null) {
                mCurrentReactContext.onHostPause();
            }
        }
    }

    public void onHostPause(Activity activity) {
        if (activity == mCurrentActivity) {
            onHostPause();
        }
    }

    public void onHostDestroy() {
        onHostPause();
        mLifecycleState = LifecycleState.BEFORE_CREATE;
        mCurrentActivity = null;
        mDefaultBackButtonImpl = null;
        if (mCurrentReactContext != null) {
            mCurrentReactContext.onHostDestroy();
        }
    }

    public void onHostDestroy(Activity activity) {
        if (activity == mCurrentActivity) {
            onHostDestroy();
        }
    }

    /** Drops the context and the attached root views. */
    public synchronized void destroy() {
        onHostDestroy();
        mAttachedRootViews.clear();
        mViewManagers.clear();
        mCurrentReactContext = null;
    }

    public void onBackPressed() {
        ReactContext context = mCurrentReactContext;
        if (context != null) {
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("hardwareBackPress", null);
        }
        if (mDefaultBackButtonImpl != null) {
            mDefaultBackButtonImpl.invokeDefaultOnBackPressed();
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // No JavaScript module listens for activity results here.
    }

    /** Developer options exist only with developer support, and there is no dev server here. */
    public void showDevOptionsDialog() {
        if (mUseDeveloperSupport) {
            throw new UnsupportedOperationException("No React Native dev server under this host");
        }
    }
}
