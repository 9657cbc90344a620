package com.platform.usercenter.uws.service;

import java.util.Map;

/** The web container's statistics hook: each host hands the events of its pages to its own trace. */
public abstract class UwsStatisticService {
    public abstract void onStatistic(String logTag, String eventId, Map<String, String> map, boolean debug);
}
