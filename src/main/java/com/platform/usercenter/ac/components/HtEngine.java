/*
 * Holds the services behind HtClient. The constructor picks the server URL and builds the network
 * component. init must run before executeSingle, getSession, getWordManager or
 * getComponentService, because their fields stay null until then. HtClient calls the constructor
 * then init, and calls shutdown from tearDown.
 */
package com.platform.usercenter.ac.components;

import android.content.Context;

import com.platform.usercenter.ac.components.provider.ComponentServiceImpl;
import com.platform.usercenter.ac.components.provider.IComponentService;
import com.platform.usercenter.ac.di.CoreNetworkModule;
import com.platform.usercenter.ac.di.DaggerNetworkComponent;
import com.platform.usercenter.ac.di.NetworkComponent;
import com.platform.usercenter.net.UCNetworkManager;
import com.platform.usercenter.tools.datastructure.StringUtil;
import com.platform.usercenter.tools.statistics.ISession;
import com.platform.usercenter.tools.statistics.ISessionFactory;
import com.platform.usercenter.tools.statistics.SessionFactory;
import com.platform.usercenter.tools.statistics.SessionId;
import com.platform.usercenter.tools.thread.executor.Executors;
import com.platform.usercenter.tools.thread.executor.HtExecutor;
import com.platform.usercenter.tools.word.WordManager;

import java.util.concurrent.ExecutorService;

public class HtEngine {

    /**
     * Fallback used when the config gives no server URL.
     */
    private static final String SERVER_URL = "https://client-uc.provider.example/";

    private final HtClientConfig mClientConfig;
    private final Context mContext;
    private final boolean mIsDebug;
    private final NetworkComponent mCoreComponent;
    private ComponentServiceImpl mComponentService;
    private ISession mPreviousSession;
    private ISessionFactory mSessionFactory;
    private ExecutorService mSingleExecutor;
    private WordManager mWordManager;

    public HtEngine(HtClientConfig htClientConfig) {
        this.mClientConfig = htClientConfig;
        this.mContext = this.mClientConfig.mContext;
        this.mIsDebug = this.mClientConfig.mIsDebug;
        String serverUrl = this.mClientConfig.getServerUrl();
        // When StringUtil judges the configured URL empty, the default is used. The chosen URL
        // goes both to the network builder and to the module.
        if (StringUtil.isEmpty(serverUrl)) {
            serverUrl = SERVER_URL;
        }
        // Built once here and held in a final field, so repeated init calls do not rebuild it.
        this.mCoreComponent = DaggerNetworkComponent.builder().coreNetworkModule(new CoreNetworkModule(
                UCNetworkManager.getNetworkBuilder(serverUrl), serverUrl, this.mIsDebug))
                .build();
    }

    public void executeSingle(Runnable runnable) {
        this.mSingleExecutor.execute(runnable);
    }

    public HtClientConfig getClientConfig() {
        return this.mClientConfig;
    }

    public IComponentService getComponentService() {
        return this.mComponentService;
    }

    public Context getContext() {
        return this.mContext;
    }

    public NetworkComponent getCoreComponent() {
        return this.mCoreComponent;
    }

    public ISession getSession() {
        // Each call derives a new session from the last one and stores it, so calls chain. The
        // first call builds on the session init made from a new SessionId, and the next builds on
        // that result.
        this.mPreviousSession = this.mSessionFactory.build(this.mPreviousSession);
        return this.mPreviousSession;
    }

    public WordManager getWordManager() {
        return mWordManager;
    }


    /**
     * An existing executor that is not shut down is kept across repeated calls; everything else is
     * recreated each time.
     */
    public void init() {
        if (this.mSingleExecutor == null || this.mSingleExecutor.isShutdown()) {
            this.mSingleExecutor = HtExecutor.newSingleExecutor();
        }
        this.mWordManager = WordManager.getInstance();
        this.mSessionFactory = new SessionFactory();
        this.mPreviousSession = this.mSessionFactory.build(new SessionId());
        // Created after the executor, word manager and sessions are set, then initOtherComponent
        // runs on it.
        this.mComponentService = new ComponentServiceImpl(this.mContext, this);
        this.mComponentService.initOtherComponent();
    }

    public void shutdown() {
        // Only the executor is shut down. A later init on this engine sees isShutdown true and
        // creates a new one.
        Executors.shutdownAndAwaitTermination(this.mSingleExecutor);
    }
}
