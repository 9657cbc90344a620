/*
 * Decides whether a refresh may fire now by feeding a config and two stored times into the
 * HourShareDisperse algorithm. The config comes from the remote "disperse" entry and is cached in
 * disperseConfig. When that entry is missing or unreadable, it falls back to six batches, rate 48
 * and type 1. getDisperseType and isDispersePass both load the config on first use. The next
 * trigger time that the algorithm returns is saved for the following call.
 */
package com.platform.usercenter;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.configcenter.UcConfigManager;
import com.platform.usercenter.tools.algorithm.disperse.DisperseDigest;
import com.platform.usercenter.tools.algorithm.disperse.DisperseResponse;
import com.platform.usercenter.tools.algorithm.disperse.IDisperseSpi;
import com.platform.usercenter.tools.datastructure.StringUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;

import org.json.JSONObject;

/**
 * 定时打散
 *
 */

public class RefreshTokenDisperser {
    private static final String TAG = "RefreshTokenDisperser";
    public static final String KEY_LAST_TRIGGER_TIME = "refresh_token_last_time";
    private static final String KEY_NEXT_TIME = "refresh_token_next_time";
    private static final int DEFAULT_TRIGGER_RATE = 48;
    private static final int DEFAULT_HOUR_COUNT = 6;
    private static final int TIMEOUT_ESCAPE_HOUR = 48;
    private static final int DEFAULT_TYPE = 1;
    public static final int DISPERSE_TYPE_V1 = 1;
    public static final int DISPERSE_TYPE_V2 = 2;

    public DisperseConfig disperseConfig;

    private DisperseConfig getDisperseConfig() {
        String jsonStr = UcConfigManager.getInstance().getValue("disperse", "",
                String.class);
        if (!StringUtil.isEmpty(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                // optString yields an empty string when "refresh-token" is missing, and Gson turns
                // that into null, so the defaults below apply. Fields missing from the JSON keep
                // Java defaults, so a config without "type" reads as type 0.
                String refreshCs = jsonObject.optString("refresh-token");
                disperseConfig = new Gson().fromJson(refreshCs, DisperseConfig.class);
            } catch (Exception e) {
                UCLogUtil.e(TAG,e.getMessage());
            }
        }

        if (disperseConfig == null) {
            disperseConfig = new DisperseConfig();
            disperseConfig.batchCount = DEFAULT_HOUR_COUNT;
            disperseConfig.triggerRate = DEFAULT_TRIGGER_RATE;
            disperseConfig.type = DEFAULT_TYPE;
        }
        return disperseConfig;
    }

    private long getLastTriggerTime() {
        long currTime = System.currentTimeMillis();
        long lastTime = SPreferenceCommonHelper.getLong(BaseApp.mContext, KEY_LAST_TRIGGER_TIME, 0);
        // On the first call, now is stored and returned. A stored time in the future, as after a
        // clock change, is reset to now. In every other case the stored time is returned: stored
        // 1000 with now 5000 gives 1000.
        if (lastTime == 0) {
            SPreferenceCommonHelper.setLong(BaseApp.mContext, KEY_LAST_TRIGGER_TIME, currTime);
        } else if (currTime < lastTime){
            UCLogUtil.e(TAG,"getLastTriggerTime currTime < lastTriggerTime");
            SPreferenceCommonHelper.setLong(BaseApp.mContext, KEY_LAST_TRIGGER_TIME, currTime);
        } else {
            currTime = lastTime;
        }
        return currTime;
    }

    public int getDisperseType() {
        if (disperseConfig == null) {
            disperseConfig = getDisperseConfig();
        }
        return disperseConfig.type;
    }

    /**
     * 离散算法
     */
    public boolean isDispersePass(String tag) {
        if (disperseConfig == null) {
            disperseConfig = getDisperseConfig();
        }
        DisperseDigest.DisperseProxy disperse = DisperseDigest.getInstance("HourShareDisperse");
        IDisperseSpi.DisperseParam param = new IDisperseSpi.DisperseParam(tag);
        param.batchCount = disperseConfig.batchCount;
        param.triggerRate = disperseConfig.triggerRate;
        param.lastTriggerTime = getLastTriggerTime();
        param.escapeHour = TIMEOUT_ESCAPE_HOUR;
        // Reads 0 when no next time has been saved yet.
        param.nextTriggerTime = SPreferenceCommonHelper.getLong(BaseApp.mContext, KEY_NEXT_TIME, 0);
        DisperseResponse response = disperse.disperse(param);
        // A null response counts as not passing and saves nothing.
        if (response == null) {
            return false;
        }

        // The value is written back only when it changed, which avoids a preference write on every
        // call.
        if (response.nextTriggerTime != param.nextTriggerTime) {
            // 保存下次触发时间
            SPreferenceCommonHelper.setLong(BaseApp.mContext, KEY_NEXT_TIME, response.nextTriggerTime);
        }

        if (response.isTrigger) {
            UCLogUtil.d(TAG,"isDispersePass true");
            return true;
        }
        return false;
    }

    /**
     * Gson maps the short JSON keys "c" and "r" onto batchCount and triggerRate, while type is
     * read from "type".
     */
    @Keep
    public static class DisperseConfig {
        /**
         * 期望被批次
         */
        @SerializedName("c")
        public int batchCount;

        /**
         * 触发率
         */
        @SerializedName("r")
        public int triggerRate;

        /**
         * 选择打散算法
         */
        public int type;
    }
}
