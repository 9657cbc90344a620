/*
 * Trims a cached log chain by cutting the first half of its step list, leaving the rest in order.
 * The cut is made on a chain rebuilt from logChain's JSON, not on logChain's own list. The trimmed
 * chain replaces the cache entry as JSON. Null arguments do nothing.
 */
package com.platform.account.webview.logreport.strategy.reject;

import androidx.annotation.Keep;

import com.platform.account.webview.logreport.bean.Chain;

import java.util.List;
import java.util.Map;

import logcache.LogCache;

import split.window.Logger;

/**
 * 丢弃策略： 当缓存中存在logchain，丢弃列表中一半的stepLog
 * 策略流程： 清空第一半log集合
 */
@Keep
public class DiscardFirstHalfPolicy implements IRejectHandler {

    private static final String TAG = "DiscardFirstHalfPolicy";

    @Override
    public void reject(Chain logChain, LogCache logCache) {

        if (logChain == null || logCache == null) {
            return;
        }

        Chain copyChain = Chain.fromJson(Chain.toJson(logChain));

        List<Map<String, String>> nodeList = copyChain.getList();

        // Integer halving means 5 entries lose the first 2 and keep 3. A single entry gives 0, so
        // nothing is cut, but the cache entry is still rewritten.
        int half = nodeList.size() / 2;
        if (half > 0) {
            nodeList.subList(0, half).clear();
        }

        logCache.remove(logChain.getTraceId());
        logCache.put(copyChain.getTraceId(), Chain.toJson(copyChain));

        Logger.log(TAG, "log chain discard first half from cache");
    }
}
