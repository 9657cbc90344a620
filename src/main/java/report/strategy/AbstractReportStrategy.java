/*
 * Shared base for log report strategies, which move Chain records between a log cache and an
 * uploader. A subclass gathers chains in its report method. It passes cached ones through
 * pollChains, which takes the oldest up to a limit and deletes them from the cache. It then hands
 * the batch to uploadChains, which serializes each chain to JSON and sends the list. On failure,
 * the upload callback writes every chain back into the same cache, so the next report call retries
 * it. Success and exceed outcomes are also tallied in a per-instance counter.
 */
package report.strategy;

import com.platform.account.webview.logreport.bean.Chain;
import com.platform.account.webview.logreport.strategy.ILogReportStrategy;
import com.platform.account.webview.logreport.strategy.reject.DiscardPolicy;
import com.platform.account.webview.logreport.strategy.reject.IRejectHandler;
import com.platform.account.webview.logreport.upload.ILogReportUploader;
import com.platform.account.webview.logreport.upload.ILogUploadResponseCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import split.window.Logger;
import config.SdkContext;
import storage.DefaultLogCache;
import storage.LogCache;
import counter.Cache;
import counter.MemoryCache;

public abstract class AbstractReportStrategy implements ILogReportStrategy {
    public LogCache logCache;
    public IRejectHandler rejectHandler;

    /**
     * Each strategy instance gets its own counter. Only success and exceed outcomes are recorded
     * here; a plain upload error leaves it unchanged.
     */
    public Cache cache = new MemoryCache();

    /**
     * Falls back to a default cache and a discard policy when SdkContext supplies none, so both
     * fields are non-null once construction ends.
     */
    public AbstractReportStrategy() {
        logCache = SdkContext.getInstance().getLogCache();
        if (logCache == null) {
            logCache = new DefaultLogCache();
        }
        rejectHandler = SdkContext.getInstance().getRejectHandler();
        if (rejectHandler == null) {
            rejectHandler = new DiscardPolicy();
        }
    }

    public LogCache getLogCache2() {
        return logCache;
    }

    public static Cache cacheOf(AbstractReportStrategy abstractReportStrategy) {
        return abstractReportStrategy.cache;
    }

    public static IRejectHandler rejectHandlerOf(AbstractReportStrategy abstractReportStrategy) {
        return abstractReportStrategy.rejectHandler;
    }

    /**
     * Maps the timestamp difference to -1, 0 or 1. Collections.sort is stable, so chains with
     * equal timestamps keep their existing relative order.
     */
    public static int compareByTimestampAsc(Chain c1, Chain c2) {
        long diff = c1.getTimestamp() - c2.getTimestamp();
        if (diff > 0) {
            return 1;
        } else if (diff == 0) {
            return 0;
        }
        return -1;
    }

    public static int compareByTimestampDesc(Chain c1, Chain c2) {
        long diff = c1.getTimestamp() - c2.getTimestamp();
        if (diff > 0) {
            return 1;
        } else if (diff == 0) {
            return 0;
        }
        return -1;
    }

    public List<Chain> pollChains(List<Chain> chains, int count) {
        List<Chain> polled = new ArrayList<>();
        if (chains == null || chains.isEmpty()) {
            return polled;
        }
        // Sorts the caller's list in place, oldest first, so that when more than count chains are
        // waiting, the earliest are sent first. For example, timestamps 50, 10, 40, 20, 30 with
        // count 3 yield 10, 20, 30.
        Collections.sort(chains, (logItem, nextLogItem) -> compareByTimestampAsc(logItem, nextLogItem));
        int i = 0;
        for (Chain item : chains) {
            // If count is zero or negative, the loop stops at once: nothing is returned and
            // nothing is removed from the cache.
            if (i >= count) {
                break;
            }
            i++;
            polled.add(item);
            // 获取到一条缓存日志，就会从缓存中删除
            getLogCache2().remove(item.getTraceId());
        }
        return polled;
    }

    public void uploadChains(final List<Chain> chains) {
        if (chains == null || chains.isEmpty()) {
            Logger.e("AbstractReportStrategy", "no chain log need to be uploaded");
            return;
        }
        List<String> logs = new ArrayList<>();
        // Sorts the caller's list in place before serialization, so logs holds one JSON string per
        // chain in this order. The callback below sees the same list.
        Collections.sort(chains, (logItem, nextLogItem) -> compareByTimestampDesc(logItem, nextLogItem));
        for (Chain chain : chains) {
            logs.add(Chain.toJson(chain));
        }
        ILogReportUploader logReportUploader = SdkContext.getInstance().getLogReportUploader();
        // Without an uploader, the method returns before any callback can run, so neither the
        // cache nor the counter changes.
        if (logReportUploader == null) {
            Logger.e("AbstractReportStrategy", "logReportUploader is null");
            return;
        }
        // The outcome arrives through one of the three callbacks. They capture chains, which is
        // why the parameter is final.
        logReportUploader.upload(logs, new ILogUploadResponseCallback() {
            @Override
            public void onSuccess(String msg) {
                Logger.e("AbstractReportStrategy", "upload onSuccess");
                cache.recordSuccess();
            }

            @Override
            public void onExceedError(int code, String msg) {
                Logger.e("AbstractReportStrategy", "upload onExceedError, code = " + code + ", message = " + msg);
                // Entries are keyed by traceId, so putting back a chain that is already cached
                // replaces its entry rather than adding a second one.
                for (Chain chain : chains) {
                    getLogCache2().put(chain.getTraceId(), Chain.toJson(chain));
                }

                // Only a single-chain batch goes to the reject handler. It has already been put
                // back in the cache, so the handler receives it together with the cache that now
                // holds it.
                if (chains.size() == 1) {
                    // 拒绝后的处理由外部控制
                    rejectHandler.reject(chains.get(0), getLogCache2());
                }

                cache.recordExceed();
            }

            @Override
            public void onError(int code, String msg) {
                Logger.e("AbstractReportStrategy", "upload onError, code = " + code + ", message = " + msg);
                // A plain error re-caches the whole batch for the next report, but it neither
                // rejects a chain nor records anything in the counter.
                for (Chain chain : chains) {
                    getLogCache2().put(chain.getTraceId(), Chain.toJson(chain));
                }
            }
        });
    }
}
