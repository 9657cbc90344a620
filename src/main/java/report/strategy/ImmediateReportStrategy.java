/*
 * Sends the new chain right away, together with the oldest cached chains, so the batch never
 * exceeds the report limit. Chains that fail to upload reach the cache only through the upload
 * callback.
 */
package report.strategy;

import com.platform.account.webview.logreport.bean.Chain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import config.SdkContext;

public class ImmediateReportStrategy extends AbstractReportStrategy {
    @Override
    public void report(Chain chain, boolean exceedError) {
        List<Chain> allNeedUploadLogs = new ArrayList<>();
        if (chain != null) {
            allNeedUploadLogs.add(chain);
        }

        List<Chain> allTraceLogs = new ArrayList<>();
        for (Map.Entry<String, String> item : getLogCache2().getAll().entrySet()) {
            Chain c = Chain.fromJson(item.getValue());
            if (c != null) {
                allTraceLogs.add(c);
            }
        }
        // One slot is reserved for the new chain. With a limit of 10, up to 9 cached chains join
        // it, even when chain is null.
        List<Chain> pollLogs = pollChains(allTraceLogs, SdkContext.getReportLimit() - 1);
        allNeedUploadLogs.addAll(pollLogs);

        uploadChains(allNeedUploadLogs);
    }
}
