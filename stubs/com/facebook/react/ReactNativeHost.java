/*
 * Stand-in for React Native's ReactNativeHost (com.facebook.react): makes, on first use, the one
 * ReactInstanceManager of this host from the packages the subclass gives.
 */
package com.facebook.react;

import android.app.Application;

import java.util.List;

public abstract class ReactNativeHost {
    private final Application mApplication;
    private ReactInstanceManager mReactInstanceManager;

    protected ReactNativeHost(Application application) {
        mApplication = application;
    }

    public synchronized ReactInstanceManager getReactInstanceManager() {
        if (mReactInstanceManager == null) {
            mReactInstanceManager = createReactInstanceManager();
        }
        return mReactInstanceManager;
    }

    public synchronized boolean hasInstance() {
        return mReactInstanceManager != null;
    }

    public synchronized void clear() {
        if (mReactInstanceManager != null) {
            mReactInstanceManager.destroy();
            mReactInstanceManager = null;
        }
    }

    /**
     * React Native builds the manager through ReactInstanceManager.builder, also setting a bundle
     * file or asset; this stub passes only packages, module name and developer-support flag.
     */
    protected ReactInstanceManager createReactInstanceManager() {
        return new ReactInstanceManager(
            mApplication, getPackages(), getJSMainModuleName(), getUseDeveloperSupport());
    }

    protected final Application getApplication() {
        return mApplication;
    }

    protected String getJSMainModuleName() {
        return "index.android";
    }

    public abstract boolean getUseDeveloperSupport();

    protected abstract List<ReactPackage> getPackages();
}
