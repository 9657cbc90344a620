package com.platform.usercenter.tech_support.visit;

import com.platform.usercenter.tech_support.visit.annotation.VisitPage;
import com.platform.usercenter.trace.rumtime.AutoTrace;

import java.util.HashMap;
import java.util.Map;

/** Records the pages the user sees: each resumed page that is not ignored is traced with its page id. */
public final class UcVisitAgent {
    private static final UcVisitAgent INSTANCE = new UcVisitAgent();

    private UcVisitAgent() {
    }

    public static UcVisitAgent getInstance() {
        return INSTANCE;
    }

    public void onResumePage(Object page) {
        VisitPage visitPage = page.getClass().getAnnotation(VisitPage.class);
        if (visitPage != null && visitPage.ignore()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("event_id", "page_visit");
        params.put("pid", visitPage == null || visitPage.pid().isEmpty() ? page.getClass().getSimpleName() : visitPage.pid());
        AutoTrace.get().upload(params);
    }
}
