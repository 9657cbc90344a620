package com.torlevex.usercenter.api.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

import statisticconfig.DcsStatisticConfig;
import statisticconfig.NearMeStatisticConfig;
import statisticconfig.NearTrackStatisticConfig;
import statisticconfig.TrackStatisticConfig;

public interface IPublicStatisticProvider extends IProvider {

    /**
     * The source interfaces below differ by type, and by the calls that take their events.
     */
    interface UserIdProvider extends UserIdHolder {
    }

    interface AccountStatisticSource extends UserIdProvider {
    }

    interface VipStatisticSource extends UserIdProvider {
        void commit(String logTag, String eventId, Map<String, String> map);
    }

    interface OpenStatisticSource extends UserIdProvider {
    }

    interface CtaStatisticSource extends UserIdProvider {
        void onCommon(boolean isOnlyFireBase, String logTag, String eventId, Map<String, String> map);
    }

    /** Each init starts its tracker once; true when it was started before. */
    boolean initUcTrack(TrackStatisticConfig config);

    boolean initNearMeStatistics(NearMeStatisticConfig config);

    boolean initNearTrackStatistics(NearTrackStatisticConfig config);

    boolean initUcDcsStatistics(DcsStatisticConfig config);

    /** The tracker kept for that source, or null before its init. */
    OpenStatisticSource ucTraceApi(long statisticSource);

    CtaStatisticSource ucNearMeApi(int statisticSource);

    VipStatisticSource ucNearTrackApi(int statisticSource);

    AccountStatisticSource ucDcsTrackApi(int statisticSource);
}
