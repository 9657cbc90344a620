/*
 * Single entry point for chain-based event logging, obtained through getInstance(). init() hands a
 * non-null config to SdkContext and sets mIsInit. Each chain method then checks that flag; if it
 * is unset, the method logs NOT_INIT_LOG and returns, and getChain() returns null. Starting,
 * closing and reading chains is delegated to ChainManager, and any exception from that work is
 * caught and logged rather than rethrown.
 */
package com.platform.account.webview.logreport;

import androidx.annotation.Keep;

import com.platform.account.webview.logreport.bean.Chain;
import com.platform.account.webview.logreport.bean.Node;
import com.platform.account.webview.logreport.config.LogReportConfig;

import config.SdkContext;
import split.window.Logger;

/**
 * Description: 埋点的管理类
 */
@Keep
@SuppressWarnings("unused")
public class LogReportManager {

    private static final String TAG = "LogReportManager";
    private static final String NOT_INIT_LOG = "must call init() first";

    /**
     * Taken from ChainManager once in the constructor, so every call on this singleton works on
     * the same chain state.
     */
    private final ChainManager mChainManager;
    /**
     * Only init() with a non-null config sets this to true, and nothing resets it.
     */
    private boolean mIsInit;

    /**
     * The instance is created when this holder class is first initialized, which happens on the
     * first getInstance() call.
     */
    public static class InstanceHolder {
        public static LogReportManager instance = new LogReportManager();
    }

    public static LogReportManager getInstance() {
        return InstanceHolder.instance;
    }

    private LogReportManager() {
        mChainManager = ChainManager.getInstance();
        mIsInit = false;
    }

    /**
     * 初始化
     *
     * @param config 配置
     */
    public void init(LogReportConfig config) {
        // A null config leaves mIsInit as it was, so an earlier successful init stays in effect.
        if (null == config) {
            Logger.error(TAG, "config is null");
            return;
        }
        // The config is stored before the flag is set, because startChain() reads the business id
        // back through SdkContext.getConfig().
        SdkContext.init(config);
        mIsInit = true;
    }

    /**
     * 开启一个不携带节点的链路
     */
    public void startChain() {
        if (!mIsInit) {
            Logger.error(TAG, NOT_INIT_LOG);
            return;
        }
        try {
            // Starting with DEFAULT_PARENT_ID (0) makes node span ids plain counters such as "1",
            // "2".
            mChainManager.startChain(SdkContext.getConfig().getBusinessId(),
                    Chain.DEFAULT_PARENT_ID);
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
    }

    /**
     * 开启一个链，携带节点
     */
    public void startChain(Node node) {
        if (!mIsInit) {
            Logger.error(TAG, NOT_INIT_LOG);
            return;
        }
        try {
            mChainManager.startChain(SdkContext.getConfig().getBusinessId(),
                    Chain.DEFAULT_PARENT_ID, node);
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
    }

    /**
     * 关闭当前的链路
     */
    public void closeChain() {
        if (!mIsInit) {
            Logger.error(TAG, NOT_INIT_LOG);
            return;
        }
        try {
            mChainManager.closeChain();
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
    }

    /**
     * 关闭当前的链路
     *
     * @param isForceUpload 是否是强制上传
     */
    public void closeChain(boolean isForceUpload) {
        if (!mIsInit) {
            Logger.error(TAG, NOT_INIT_LOG);
            return;
        }
        try {
            mChainManager.closeChain(isForceUpload);
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
    }

    /**
     * 获取当前正在使用的链, 未开启链路的话 返回null
     *
     * @return 链路
     */
    public Chain getChain() {
        if (!mIsInit) {
            Logger.error(TAG, NOT_INIT_LOG);
            return null;
        }
        // Stays null when no chain is open or when the lookup throws.
        Chain chain = null;
        try {
            chain = mChainManager.getCurrentChain();
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
        return chain;
    }

    /**
     * 往当前链路中添加节点
     *
     * @param node 节点
     */
    public void addNode(Node node) {
        if (!mIsInit) {
            Logger.error(TAG, NOT_INIT_LOG);
            return;
        }
        // A missing current chain drops the node with an error log; the chain is fetched again for
        // the actual add.
        if (null == getChain()) {
            Logger.error(TAG, "current chain is null");
            return;
        }
        try {
            getChain().addNode(node);
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
    }

}
