/*
 * Uploads only chains stamped on an earlier calendar day than today and leaves today's chains in
 * the cache. The new chain is always cached first, so it is held until a later day's report picks
 * it up.
 */
package report.strategy;

import com.platform.account.webview.logreport.bean.Chain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import config.SdkContext;

public class PreviousDaysReportStrategy extends AbstractReportStrategy {

    /**
     * Both dates use the same pattern and the formatter's default time zone, so isToday compares
     * calendar days rather than 24-hour spans: a chain from 23:59 yesterday counts as earlier, and
     * one from 00:01 today does not.
     */
    public final String getTodayDate() {
        long timeMillis = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(timeMillis);
    }

    public final String formatDate(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(millis);
    }

    public final boolean isToday(Chain chain) {
        String today = getTodayDate();
        String date = formatDate(chain.getTimestamp());
        return today.equals(date);
    }

    @Override
    public void report(Chain chain, boolean exceedError) {
        if (chain != null) {
            // Storing before the scan means a chain from a previous day is sent in this same call,
            // while a chain from today waits in the cache.
            getLogCache2().put(chain.getTraceId(), Chain.toJson(chain));
        }
        List<Chain> allNeedUploadLogs = new ArrayList<>();
        List<Chain> logs = new ArrayList<>();
        for (Map.Entry<String, String> item : getLogCache2().getAll().entrySet()) {
            Chain c = Chain.fromJson(item.getValue());
            // Entries that fail to parse, along with today's chains, stay in the cache. When
            // nothing qualifies, uploadChains only logs and returns.
            if (c != null && !isToday(c)) {
                logs.add(c);
            }
        }
        List<Chain> pollLogs = pollChains(logs, SdkContext.getReportLimit());
        allNeedUploadLogs.addAll(pollLogs);

        uploadChains(allNeedUploadLogs);
    }
}
