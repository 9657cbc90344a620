/*
 * Drops a log chain entirely by removing the cache entry under its trace id and logging the
 * removal. A null chain or cache does nothing.
 */
package com.platform.account.webview.logreport.strategy.reject;

import androidx.annotation.Keep;

import com.platform.account.webview.logreport.bean.Chain;

import logcache.LogCache;

import split.window.Logger;

/**
 * 丢弃策略： 当缓存中存在logchain，直接丢弃
 * 策略流程： 从缓存中移除该logchain
 */
@Keep
public class DiscardPolicy implements IRejectHandler {

    private static final String TAG = "DiscardPolicy";

    @Override
    public void reject(Chain logChain, LogCache logCache) {

        if (logChain == null || logCache == null) {
            return;
        }

        logCache.remove(logChain.getTraceId());
        Logger.log(TAG, "log chain discard from cache");
    }
}
