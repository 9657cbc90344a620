/*
 * Keeps one open chain of log nodes for the whole process and decides where it goes when it
 * closes. closeChain detaches the chain under the instance lock, then reports it outside that
 * lock. It tries the strategy first, then the cache, then the uploader. Upload replies come back
 * through a callback that puts failed chains back in the cache.
 */
package com.platform.account.webview.logreport;

import com.platform.account.webview.logreport.bean.Chain;
import com.platform.account.webview.logreport.bean.Node;
import com.platform.account.webview.logreport.config.LogReportConfig;
import com.platform.account.webview.logreport.strategy.reject.IRejectHandler;
import com.platform.account.webview.logreport.upload.ILogUploadResponseCallback;

import java.util.ArrayList;
import java.util.List;

import config.SdkContext;
import logcache.LogCache;
import split.window.Logger;

/**
 * The chain being recorded. closeChain hands it on: to the config's strategy when there is one,
 * else to its uploader. A chain closed without force waits in the config's log cache (when there
 * is one) and goes out with the next forced close. Chains the server does not take go back to the
 * cache; those refused for being over its limit then go through the config's reject handler.
 */
public final class ChainManager {
    private static final String TAG = "ChainManager";
    /**
     * Eager singleton: the one instance exists from class load, so getInstance needs no lock.
     */
    private static final ChainManager INSTANCE = new ChainManager();

    /**
     * Null when no chain is open; it is read and written only under this instance's lock.
     */
    private Chain mCurrentChain;

    private ChainManager() {
    }

    public static ChainManager getInstance() {
        return INSTANCE;
    }

    public void startChain(String businessId, int parentId) {
        startChain(businessId, parentId, null);
    }

    /** Starts a new chain, which replaces one still open. */
    public synchronized void startChain(String businessId, int parentId, Node node) {
        mCurrentChain = new Chain(businessId, parentId);
        if (node != null) {
            mCurrentChain.addNode(node);
        }
    }

    public synchronized Chain getCurrentChain() {
        return mCurrentChain;
    }

    public void closeChain() {
        closeChain(false);
    }

    public void closeChain(boolean isForceUpload) {
        Chain chain;
        // Taking the chain and clearing the field in one locked step means two concurrent closes
        // cannot both report the same chain; the second finds null and returns.
        synchronized (this) {
            chain = mCurrentChain;
            mCurrentChain = null;
        }
        if (chain == null) {
            Logger.error(TAG, "no chain is open");
            return;
        }
        LogReportConfig config = SdkContext.getConfig();
        // A strategy takes over entirely: the cache and the uploader are not touched, and the
        // strategy receives the force flag.
        if (config.getLogReportStrategy() != null) {
            config.getLogReportStrategy().report(chain, isForceUpload);
            return;
        }
        LogCache cache = config.getLogCache();
        // Without a cache, even a close that is not forced uploads at once.
        if (cache != null && !isForceUpload) {
            cache.put(chain.getTraceId(), Chain.toJson(chain));
            return;
        }
        List<Chain> chains = new ArrayList<>();
        chains.add(chain);
        if (cache != null) {
            // Iterates over a copy because entries are removed inside the loop; an entry that
            // Chain.fromJson cannot parse stays in the cache. For example, a forced close with two
            // cached chains uploads three, the new one first.
            for (String json : new ArrayList<>(cache.getAll().values())) {
                Chain cached = Chain.fromJson(json);
                if (cached != null) {
                    cache.remove(cached.getTraceId());
                    chains.add(cached);
                }
            }
        }
        upload(config, chains);
    }

    private void upload(LogReportConfig config, final List<Chain> chains) {
        final LogCache cache = config.getLogCache();
        final IRejectHandler rejectHandler = config.getRejectHandler();
        List<String> logs = new ArrayList<>();
        for (Chain chain : chains) {
            logs.add(Chain.toJson(chain));
        }
        config.getLogReportUploader().upload(logs, new ILogUploadResponseCallback() {
            @Override
            public void onSuccess(String msg) {
                Logger.info(TAG, "uploaded " + chains.size() + " chain(s)");
            }

            @Override
            public void onExceedError(int code, String msg) {
                Logger.error(TAG, "upload over the limit, code = " + code + ", message = " + msg);
                // Every chain of the batch, including the one just closed, is put back before the
                // handler sees the cache; without a cache the handler is never called.
                for (Chain chain : chains) {
                    keep(cache, chain);
                    if (rejectHandler != null && cache != null) {
                        rejectHandler.reject(chain, cache);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                Logger.error(TAG, "upload failed, code = " + code + ", message = " + msg);
                for (Chain chain : chains) {
                    keep(cache, chain);
                }
            }
        });
    }

    private static void keep(LogCache cache, Chain chain) {
        if (cache != null) {
            cache.put(chain.getTraceId(), Chain.toJson(chain));
        }
    }
}
