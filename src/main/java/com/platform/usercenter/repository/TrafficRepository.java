/*
 * Gets and caches a carrier pre-token for traffic login, keyed by the SIM's IMSI. The token is
 * held in three places: an in-memory map, a stored config row under the IMSI, and the result of
 * the provider's trafficLogin call. startTrafficPreToken checks them in that order. A fresh
 * provider result goes through mapAccountConfig, which stamps tokenStartTime and puts the bean in
 * memory. saveCallResult then stores it. Both the memory check and shouldFetch treat a token as
 * valid while expired seconds times 1000 is at least the milliseconds elapsed since
 * tokenStartTime. clearPreToken removes all copies, and the other methods read config-center flags
 * and operator URLs.
 */
package com.platform.usercenter.repository;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.ac.di.Local;
import com.platform.usercenter.ac.storage.AccountStorage;
import com.platform.usercenter.ac.storage.table.AccountConfig;
import com.platform.usercenter.ac.utils.JsonUtils;
import com.platform.usercenter.tools.datastructure.StringUtil;
import com.platform.usercenter.account.R;
import com.platform.usercenter.account.third.api.ITrafficProvider;
import com.platform.usercenter.basic.core.mvvm.AbsentLiveData;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.configcenter.UcConfigManager;
import com.platform.usercenter.core.protocol.TrafficBoundResource;
import com.platform.usercenter.data.CarrierEnableHolder;
import com.platform.usercenter.data.TrafficBean;
import com.platform.usercenter.provider.Empty;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.utils.PhoneNumberUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TrafficRepository implements ITrafficRepository {
    /**
     * Key names looked up in the operatorProtocols JSON from the config center, one per operator
     * type.
     */
    private static final String CHINA_UNICOM_KEY = "china_unicom";
    private static final String CHINA_MOBILE_KEY = "china_mobile";
    private static final String CHINA_TELECOM_KEY = "china_telecom";
    /**
     * Config-center key whose value is a JSON object of operator protocol URLs.
     */
    private static final String OPERATOR_PROTOCOLS_KEY = "operatorProtocols";
    /**
     * Config-center flag read by hasTrafficLogin; a missing value counts as true.
     */
    public static final String HAS_TRAFFIC_LOGIN_KEY = "hasTrafficLogin";

    /**
     * Maps an IMSI to its last mapped TrafficBean. mapAccountConfig fills it, startTrafficPreToken
     * reads it, and clearPreToken removes entries.
     */
    private final Map<String, TrafficBean> mCache = new HashMap<>();
    private final ITrafficProvider mTrafficProvider;
    private final AccountStorage mStorage;

    public TrafficRepository(ITrafficProvider provider, @Local AccountStorage storage) {
        mTrafficProvider = provider;
        mStorage = storage;
    }

    @Override
    public void insertConfig(String key, String configValue) {
        // Stores the value under the key, wrapped in an AccountConfig that also carries the key.
        mStorage.insertOrUpdate(key, new AccountConfig(key, configValue));
    }

    @Override
    public LiveData<AccountConfig> getLastPreTokenConfig(String key) {
        return mStorage.getConfigByKey(key);
    }

    @Override
    public void deleteConfig(String key) {
        mStorage.deleteConfigByKey(key);
    }

    @Override
    public void clearPreToken(String imsi) {
        // Clears the memory entry, then the rows under the IMSI and under the IMSI plus "_work",
        // then the account provider's token. Any exception ends the sequence silently, so later
        // steps are skipped.
        try {
            mCache.remove(imsi);
            this.deleteConfig(imsi);
            this.deleteConfig(imsi + "_work");
            HtClient.get().getComponentService().getProvider(IAccountProvider.class).clearPreToken();
        } catch (Exception ignored) {

        }
    }

    @Override
    public boolean hasTrafficLogin() {
        try {
            // If the provider turns traffic login off, config is not read.
            if (!mTrafficProvider.hasTrafficLogin()) {
                return false;
            }
            UcConfigManager configManager = UcConfigManager.getInstance();
            // Defaults to TRUE, so a missing flag lets the carrier check decide.
            boolean trafficLogin = configManager.getValue(HAS_TRAFFIC_LOGIN_KEY, Boolean.TRUE, Boolean.class);
            if (trafficLogin) {
                String opAccountCarrierEnable = configManager.getValue("opAccountCarrierEnable", null, String.class);
                if (StringUtil.isEmptyOrNull(opAccountCarrierEnable)) {
                    //如果默认值为空,我们认为默认是所有运营商打开了流量登录的。
                    return true;
                }
                // A non-empty carrier setting must parse as a JSON object; a parse error reaches
                // the catch and the method returns true.
                JSONObject carrierEnableHolder = new JSONObject(opAccountCarrierEnable);
                return new CarrierEnableHolder(carrierEnableHolder).isCarrierEnable(HtClient.get().getContext());
            }
            // Reached only when the flag is false.
            return trafficLogin;
        } catch (Exception e) {

        }
        // Any exception while reading config or checking the carrier counts as traffic login being
        // allowed.
        return true;
    }

    @Override
    public LiveData<Resource<TrafficBean>> startTrafficPreToken(int subId, String imsi) {
        // With an empty or null IMSI there is no key to look up, so an empty LiveData is returned
        // at once.
        if (StringUtil.isEmptyOrNull(imsi)) {
            return AbsentLiveData.create(Empty.emptyData());
        }
        // A memory hit is returned as-is only while it passes the same expiry test that
        // shouldFetch applies to stored data.
        if (mCache.size() > 0) {
            TrafficBean trafficBean = mCache.get(imsi);
            // For example, expired = 3600 and a token started 1,000,000 ms ago gives 3,600,000 >=
            // 1,000,000, so the cached bean is returned.
            if (trafficBean != null
                    && (trafficBean.expired * 1000L) >= (System.currentTimeMillis() - trafficBean.tokenStartTime)) {
                return AbsentLiveData.create(Resource.success(trafficBean));
            }
        }
        return new TrafficBoundResource<TrafficBean, Resource<AccountConfig>>() {

            @NonNull
            @Override
            public LiveData<TrafficBean> loadFromDb() {
                // Reads the stored row for this IMSI and parses its JSON. A missing row, an empty
                // value or a parse failure all yield null, which makes shouldFetch request a new
                // token.
                return Transformations.map(mStorage.getConfigByKey(imsi), it -> {
                    try {
                        if (it != null && !StringUtil.isEmptyOrNull(it.getConfigValue())) {
                            return JsonUtils.stringToClass(it.getConfigValue(), TrafficBean.class);
                        }
                    } catch (Exception ignored) {

                    }
                    return null;
                });
            }

            @Override
            public boolean shouldFetch(@Nullable TrafficBean data) {
                if (data == null) {
                    return true;
                }
                // expired is in seconds and is scaled to milliseconds. For example, expired = 600
                // with 700,000 ms elapsed gives 600,000 < 700,000, so a fetch runs.
                long expired = (data.expired * 1000L);
                return expired < (System.currentTimeMillis() - data.tokenStartTime);
            }

            @NonNull
            @Override
            public LiveData<Resource<AccountConfig>> createCall() {
                // The subId and IMSI are captured so that mapAccountConfig can fill in device and
                // operator details. That mapping also puts the bean in mCache before
                // saveCallResult runs.
                return Transformations.map(mTrafficProvider.trafficLogin(), it -> mapAccountConfig(it, subId, imsi));
            }

            @Override
            public boolean fetchResponse(@NonNull Resource<AccountConfig> response) {
                // A response counts as usable only with a success status and non-null data.
                // saveCallResult checks the same condition again.
                return Resource.isSuccessed(response.status) && response.data != null;
            }

            @Override
            public Resource<TrafficBean> fail(Resource<AccountConfig> data) {
                // Keeps the provider's error code and message but drops any data.
                return Resource.error(data.code, data.message, null);
            }

            @Override
            public void saveCallResult(@NonNull Resource<AccountConfig> item) {
                if (Resource.isSuccessed(item.status) && item.data != null) {
                    // Removes the "_work" row for this IMSI before writing the new token under the
                    // bare IMSI, so one write replaces the other.
                    deleteConfig(imsi + "_work");
                    mStorage.insertOrUpdate(imsi, item.data);
                }
            }

        }.asLiveData();
    }

    /**
     * Turns the provider's JSON into a stored config. It adds the IMEI for the subscription's SIM
     * index, the IMSI, the operator name and policy URL, and a start timestamp. A non-success
     * status, null data or any exception returns an error with the original code and message.
     */
    public Resource<AccountConfig> mapAccountConfig(Resource<String> resource, int subId, String imsi) {
        if (Resource.isSuccessed(resource.status) && resource.data != null) {
            try {
                Context context = HtClient.get().getContext();
                TrafficBean trafficBean = JsonUtils.stringToClass(resource.data, TrafficBean.class);
                // The subscription id is first mapped to a SIM index, and the IMEI is read for
                // that index.
                int simIndex = PhoneNumberUtil.getSimIndex(context, subId);
                trafficBean.imei = PhoneNumberUtil.getImei(context, simIndex);
                trafficBean.subscriberId = imsi;
                trafficBean.operatorName = operatorName(context, trafficBean.operatorType);
                trafficBean.operatorPolicyUrl = operatorUrl(trafficBean.operatorType, trafficBean.operatorPolicyUrl);
                // This timestamp is the starting point for both expiry tests in
                // startTrafficPreToken.
                trafficBean.tokenStartTime = System.currentTimeMillis();
                String value = JsonUtils.toJson(trafficBean);
                AccountConfig config = new AccountConfig(imsi, value);
                // The bean goes into memory only after it has been serialized, so a failure in
                // toJson leaves mCache unchanged.
                mCache.put(imsi, trafficBean);
                return Resource.success(config);
            } catch (Exception ignored) {

            }
        }
        return Resource.error(resource.code, resource.message, null);
    }

    private String operatorUrl(String operatorType, String operatorPolicyUrl) {
        // Delegates to getTrafficOperatorUrl, with the server-sent URL as the fallback.
        return getTrafficOperatorUrl(operatorType, operatorPolicyUrl);
    }

    private String operatorName(Context context, String operatorType) {
        // "CT" and "CM" map to one label; every other value, including "CU" and null, maps to the
        // other.
        if ("CT".equals(operatorType) || "CM".equals(operatorType)) {
            return context.getString(R.string.account_traffic_ty);
        }
        return context.getString(R.string.account_traffic_cu);
    }

    /**
     * 从UcConfigManager中获取运营商协议地址
     *
     * @param trafficType    运营商类型
     * @param operatorPolicy 默认请求协议地址
     */
    public String getTrafficOperatorUrl(String trafficType, String operatorPolicy) {
        try {
            // The default is an empty string, which JSONObject cannot parse. With no config, the
            // exception is logged and the caller's URL is returned.
            String operatorJsonString = UcConfigManager.getInstance().getValue(OPERATOR_PROTOCOLS_KEY, "", String.class);
            JSONObject operatorJsonObject = new JSONObject(operatorJsonString);
            if ("CT".equals(trafficType)) {
                // optString returns operatorPolicy when this operator's key is absent from the
                // config object.
                return operatorJsonObject.optString(CHINA_TELECOM_KEY, operatorPolicy);
            } else if ("CM".equals(trafficType)) {
                return operatorJsonObject.optString(CHINA_MOBILE_KEY, operatorPolicy);
            } else if ("CU".equals(trafficType)) {
                return operatorJsonObject.optString(CHINA_UNICOM_KEY, operatorPolicy);
            }
        } catch (Exception e) {
            UCLogUtil.e(e.getMessage());
        }
        // Also reached for any operator type other than "CT", "CM" or "CU".
        return operatorPolicy;
    }
}
