package com.platform.usercenter.support.statistics;

import android.text.TextUtils;

import com.platform.usercenter.trace.rumtime.AutoTrace;

import java.util.HashMap;
import java.util.Map;

/** Page statistics of the web screens: each page visit is traced as a "page_visit" event. */
public final class WBStatisticsHelper {
    private WBStatisticsHelper() {
    }

    /** The page id is the page's own one, or its class name when it has none. */
    public static void onStatisticsPageVisit(String pageId, String className, String title, Map<String, String> extra) {
        Map<String, String> params = new HashMap<>();
        if (extra != null) {
            params.putAll(extra);
        }
        params.put("event_id", "page_visit");
        params.put("pid", TextUtils.isEmpty(pageId) ? className : pageId);
        params.put("title", title);
        AutoTrace.get().upload(params);
    }
}
