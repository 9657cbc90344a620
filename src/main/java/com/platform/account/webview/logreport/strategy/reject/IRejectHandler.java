package com.platform.account.webview.logreport.strategy.reject;

import androidx.annotation.Keep;

import com.platform.account.webview.logreport.bean.Chain;

import logcache.LogCache;

/**
 * 拒绝策略接口
 */
@Keep
public interface IRejectHandler {
    /**
     * 具体执行拒绝行为
     */
    void reject(Chain logChain, LogCache cache);
}
