package com.platform.usercenter.uws.service.interfaces;

import java.util.Map;

/** The statistics service of the usercenter's web pages. */
public interface IUwsStatisticService {

    void printLog(String msg);

    void onStatistic(String eventId, String eventName, Map<String, String> map, boolean share);
}
