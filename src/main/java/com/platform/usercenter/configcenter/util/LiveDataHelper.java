/*
 * Merges several map-response LiveData sources into one MediatorLiveData, where the latest
 * emission from any source becomes the current value. Optional callbacks are attached to the
 * merged result, on the main thread, through a permanent observer that hands each callback one
 * response.
 */
package com.platform.usercenter.configcenter.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.platform.usercenter.configcenter.core.ConfigCallback;
import com.platform.usercenter.configcenter.core.ConfigCommonResponse;
import com.platform.usercenter.tools.thread.BackgroundExecutor;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 帮助类
 */
public class LiveDataHelper {
    /**
     * 合并map数据
     *
     * @param callbacks 回调列表 soft，防止泄露
     * @param sources   sources
     */
    public static LiveData<ConfigCommonResponse<Map<String, String>>> mergeMapResponse(
            Set<SoftReference<ConfigCallback<Map<String, String>>>> callbacks,
            LiveData<ConfigCommonResponse<Map<String, String>>>... sources) {
        MediatorLiveData<ConfigCommonResponse<Map<String, String>>> result = new MediatorLiveData<>();

        for (LiveData<ConfigCommonResponse<Map<String, String>>> liveData : sources) {

            // Each emission replaces the merged value, so a later source overwrites an earlier
            // one.
            result.addSource(liveData, result::setValue);
        }
        if (callbacks != null && !callbacks.isEmpty()) {
            // observeForever must be called on the main thread, so registration is posted there
            // when needed.
            if (BackgroundExecutor.isMainThread()) {
                mergeMapResponseInner(result, callbacks);
            } else {
                BackgroundExecutor.runOnUiThread(() -> mergeMapResponseInner(result, callbacks));
            }
        }
        return result;
    }

    private static void mergeMapResponseInner(MediatorLiveData<ConfigCommonResponse<Map<String, String>>> result, Set<SoftReference<ConfigCallback<Map<String, String>>>> callbacks) {
        // The observer is never removed. Each live callback gets the first non-null response and
        // is then dropped from the set, so it fires at most once. Entries whose referent was
        // cleared stay in the set. The set must support iterator removal.
        result.observeForever(response -> {
            Iterator<SoftReference<ConfigCallback<Map<String, String>>>> iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                SoftReference<ConfigCallback<Map<String, String>>> callbackSoftReference = iterator.next();
                if (callbackSoftReference != null && callbackSoftReference.get() != null) {
                    ConfigCallback<Map<String, String>> callback = callbackSoftReference.get();
                    if (callback != null && response != null) {
                        callback.onResponse(response);
                        iterator.remove();
                    }
                }
            }
        });
    }
}
