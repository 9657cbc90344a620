/*
 * Holds three encoded host and URL strings and returns each one decoded through
 * UCCommonXor8Provider.getNormalStrByDecryptXOR8, decoding again on every getter call.
 */
package com.platform.usercenter.statistic.monitor;

import com.platform.usercenter.basic.provider.UCCommonXor8Provider;

class StatisticsConstants {
     private final static String STATISTIC_REPORT_DEBUG_HOST_REPAIR = "zmxgz|%|m{|&\u007fifqgd&kge";

    public StatisticsConstants() {}

    /**
     * SeerHostInterceptImpl reads this only once, into its static REPORT_DEBUG_HOST.
     */
    public static String getStatisticReportDebugHostRepair() {
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8(STATISTIC_REPORT_DEBUG_HOST_REPAIR);
    }

     private final static String UC_RELEASE_SERVER_REPAIR = "`||x{2''zmxgz|&}k&`mq|ixegja&kge'H{mmz'";
    public static String getUcReleaseServerRepair() {
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8(UC_RELEASE_SERVER_REPAIR);
    }

    private final static String UC_REPORT_REPAIR_TEST = "`||x{2''zmxgz|%|m{|&\u007fifqgd&kge'H{mmz'";
    public static String getUcReportRepairTest() {
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8(UC_REPORT_REPAIR_TEST);
    }
}
