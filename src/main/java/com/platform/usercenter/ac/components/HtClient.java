/*
 * Process-wide holder for an HtEngine, reached through HtClient.get(). init must run on the main
 * thread with a config whose context is an Application; it registers this object for component
 * callbacks and builds and starts the engine once, and later calls only log. Every accessor calls
 * assertEngine first, so use before init throws NullPointerException with a hint. tearDown shuts
 * the engine down, unregisters callbacks and drops the singleton, so a later get and init start
 * over.
 */
package com.platform.usercenter.ac.components;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.platform.usercenter.ac.components.provider.IComponentService;
import com.platform.usercenter.ac.di.NetworkComponent;
import com.platform.usercenter.ac.utils.Util;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.statistics.ISession;
import com.platform.usercenter.tools.word.WordManager;

import java.util.Objects;

public class HtClient implements ComponentCallbacks2 {

    private static final String TAG = HtClient.class.getSimpleName();
    @SuppressLint("StaticFieldLeak")
    private static volatile HtClient sHtClient;
    /**
     * Static, so it is reset in tearDown together with the instance.
     */
    private static volatile boolean sIsInit = false;
    private HtEngine mHtEngine;
    private Context mContext;

    public static HtClient get() {
        // The first test avoids locking once the instance exists, and the second, inside the lock,
        // stops two threads that both saw null from creating two instances. get never calls init,
        // so the client it returns may have no engine yet.
        if (sHtClient == null) {
            synchronized (HtClient.class) {
                if (sHtClient == null) {
                    sHtClient = new HtClient();
                }
            }
        }
        return sHtClient;
    }

    /**
     * Locks HtClient.class, the same lock as the creation block in get. init, however, locks the
     * instance, so the two can overlap.
     */
    public static synchronized void tearDown() {
        if (sHtClient != null) {
            if (sHtClient.mHtEngine != null) {
                sHtClient.mHtEngine.shutdown();
            }

            if (sHtClient.mContext != null) {
                // Unregisters through the application context, the same one init registered on.
                sHtClient.mContext.getApplicationContext().unregisterComponentCallbacks(sHtClient);
            }
            sHtClient.mHtEngine = null;
        }
        // The instance and the flag must be cleared together. If sIsInit stayed true, the next
        // client's init would skip building an engine, and every accessor would then throw.
        sHtClient = null;
        sIsInit = false;
    }

    public void assertEngine() {
        Objects.requireNonNull(this.mHtEngine, "please init HtClient.get().init(HtClientConfig)");
    }

    public void executeSingle(Runnable runnable) {
        this.assertEngine();
        mHtEngine.executeSingle(runnable);
    }

    public IComponentService getComponentService() {
        assertEngine();
        return mHtEngine.getComponentService();
    }

    public HtClientConfig getConfig() {
        assertEngine();
        return mHtEngine.getClientConfig();
    }

    public Context getContext() {
        assertEngine();
        return mHtEngine.getContext();
    }

    public NetworkComponent getCoreComponent() {
        this.assertEngine();
        return this.mHtEngine.getCoreComponent();
    }

    public ISession getSession() {
        this.assertEngine();
        return this.mHtEngine.getSession();
    }

    public WordManager getWordManager() {
        assertEngine();
        return this.mHtEngine.getWordManager();
    }

    public void init(HtClientConfig htClientConfig) {
        this.init(htClientConfig, "");
    }

    public synchronized void init(HtClientConfig htClientConfig, String str) {
        // Checks run in order: thread, null config, null context, then non-Application context.
        // mContext is assigned before its own two checks, so it keeps the rejected value when they
        // throw.
        if (!Util.isOnMainThread()) {
            throw new IllegalStateException("please init in mainThread");
        } else if (htClientConfig == null) {
            throw new IllegalArgumentException("please init accountSdk");
        } else {
            this.mContext = htClientConfig.mContext;
            if (this.mContext == null) {
                throw new IllegalArgumentException("please set mContext");
            } else if (!(this.mContext instanceof Application)) {
                throw new IllegalArgumentException("please set mContext is Application");
            } else if (!sIsInit) {
                this.mContext.getApplicationContext().registerComponentCallbacks(this);
                mHtEngine = new HtEngine(htClientConfig);
                mHtEngine.init();
                sIsInit = true;
            } else {
                UCLogUtil.i(TAG, "sIsInit = true");
            }
        }
    }

    /**
     * Registered in init, but all three callbacks do nothing.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {

    }


    @Override
    public void onLowMemory() {
        //暂时未使用
    }

    @Override
    public void onTrimMemory(int level) {
        //暂时未使用
    }


}
