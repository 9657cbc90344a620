/*
 * Rewrites statistic-report requests whose URL string contains an "@" marker. getNewHost picks a
 * host from the per-business, per-country map returned by StatisticConfigHelper.seerUrl().
 * createHttpUrlBuilder chooses http or https and strips the "@business" prefix from the path. The
 * business key comes from the business_type header when present, otherwise from the text between
 * the last "@" and the next "/", and the country key comes from getUserCountry with an "OTHER"
 * fallback. URLs containing the system-configurations path bypass host selection, and the host map
 * is refreshed at most once per day through shouldUpdateDomainConfig.
 */
package com.platform.usercenter.statistic.monitor;

import android.text.TextUtils;

import com.heytap.usercenter.accountsdk.AccountAgent;
import com.torlevex.usercenter.api.provider.ICommonExtProvider;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.configcenter.UcConfigManager;
import com.platform.usercenter.network.NetworkModule;
import com.platform.usercenter.network.interceptor.AbsDomainInterceptor;
import com.platform.usercenter.network.provider.INetConfigProvider;
import com.platform.usercenter.tools.device.UCDeviceInfoUtil;
import com.platform.usercenter.tools.env.EnvConstantManager;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import com.alibaba.android.arouter.launcher.ARouter;

public class SeerHostInterceptImpl extends AbsDomainInterceptor {
    private static final String KEY_LAST_TIMESTAMP = "timestamp";
    /**
     * Milliseconds in 24 hours (24 × 60 × 60 × 1000); shouldUpdateDomainConfig compares the
     * elapsed time against it.
     */
    private static final long TIME_PER_DAY = 86400000;  // 一天一更新域名

    private static final String KEY_SCHEME_HTTPS = "https";
    private static final String KEY_SCHEME_HTTP = "http";

    private static final String SYSTEM_CONFIG_URL_PATH = "/api/config/system-configurations";

    private static final String TAG = "SeerHostInterceptImpl";

    /**
     * Decoded once when the class loads; getHostByAccountCountry returns it instead of any map
     * entry whenever ENV() is not 0.
     */
    private static final String REPORT_DEBUG_HOST = StatisticsConstants.getStatisticReportDebugHostRepair();
    private String HEADER_BUSINESS_SCENE = "business_type";
    /**
     * Fallback key looked up in a business map when the user's country has no entry or an empty
     * one.
     */
    private String KEY_OTHER_HOST = "OTHER";

    private String getBusinessType(String url) {
        return subUrlAfterBusinessTypeSymbol(url, true);
    }

    private String getBusinessTypeByHeader(Request request) {
        // Only the first value for the business_type key is used; an empty list yields null, so
        // the caller falls back to parsing the URL.
        List<String> businessTypes = request.e(HEADER_BUSINESS_SCENE);
        if (!businessTypes.isEmpty()) {
            return businessTypes.get(0);
        }
        return null;
    }

    // 根据账户区域获取域名
    private String getHostByAccountCountry(Map<String, String> countyMap) {

        // Example: country "DE" with map {"OTHER": hostA} gives hostA, and with ENV() not 0 the
        // result is REPORT_DEBUG_HOST whatever the map holds. A null map returns null even outside
        // the default environment.
        String country = getUserCountry();
        if (countyMap != null) {
            String host = countyMap.get(country);
            if (TextUtils.isEmpty(host)) {
                host = countyMap.get(KEY_OTHER_HOST);
            }

            if (EnvConstantManager.getInstance().ENV() != 0) {
                // 非默认环境统一使用调试上报域名
                host = REPORT_DEBUG_HOST;
            }
            return host;
        }
        return null;
    }

    private Map<String, String> getMapByBusinessTypeOrHeader(Map<String, Map<String, String>> multiScenarioMap, Request request) {
        // The header value wins over the URL. If the chosen key is not in multiScenarioMap the
        // result is null, and getHostByAccountCountry then returns null, so getNewHost applies no
        // override.
        if (multiScenarioMap != null) {
            // 先从请求的业务场景头中获取，为空时从url中获取
            return !TextUtils.isEmpty(getBusinessTypeByHeader(request))
                    ? multiScenarioMap.get(getBusinessTypeByHeader(request))
                    : multiScenarioMap.get(getBusinessType(request.l().d()));
        }
        return null;
    }

    private String getUserCountry() {
        ICommonExtProvider commonExtProvider = (ICommonExtProvider)
                ARouter.getInstance()
                        .build("/CommonBusiness/CommonExtProvider")
                        .navigation();
        // When the provider cannot be resolved, the whitelist is treated as off.
        boolean isWhiteListOpen = false;
        if (commonExtProvider != null) {
            isWhiteListOpen = commonExtProvider.isWhiteListEnabled();
        }

        // With the whitelist on, the fixed key "EU" replaces any account or device region.
        if (isWhiteListOpen) {
            return "EU";
        }

        // The account's country is preferred; the device region is used only when it is null or
        // empty.
        String country = AccountAgent.reqAccountCountry(BaseApp.mContext);
        if (TextUtils.isEmpty(country)) {
            country = UCDeviceInfoUtil.getCurRegion();
        }

        return country;
    }


    /**
     * 获取“业务类型”或“路径信息”
     *
     * @param isBusinessType true时获取“业务类型”，否则获取“路径信息”
     */
    private String subUrlAfterBusinessTypeSymbol(String url, boolean isBusinessType) {
        if (!TextUtils.isEmpty(url) && url.contains("@")) {
            int startIndex = url.lastIndexOf("@")
                    + 1;
            // Guards against "@" being the last character, which would leave nothing to split.
            if (startIndex < url.length()) {
                // 分割eg：@IotBusiness-8601-token-connect，或，@SeerBusiness/api/report/app-active
                String businessTypeAndPath = url.substring(startIndex);
                if (!TextUtils.isEmpty(businessTypeAndPath)
                        && businessTypeAndPath.contains("/")) {
                    if (isBusinessType) {
                        int tailIndex = businessTypeAndPath.indexOf("/");
                        // 注意：要substring前先判断做一下校验，否则会有数组越界
                        return businessTypeAndPath.substring(0,
                                tailIndex);
                    } else {
                        return businessTypeAndPath
                                .substring(businessTypeAndPath.indexOf(
                                        "/"));
                    }
                }
            }
            // ”@分割“业务号无，无法根据业务号获取域名
            url = "";
        }
        return url;
    }

    // 获取业务类型之后的路径，取不到时使用原路径
    private String subUrlPath(String url) {
        String path = subUrlAfterBusinessTypeSymbol(url, false);
        // An empty result means no split was possible, so the original string is kept as the path.
        if (!TextUtils.isEmpty(path)) {
            return path;
        }
        return url;
    }

    @Override
    public HttpUrl.Builder createHttpUrlBuilder(HttpUrl httpUrl) {
        // 网络配置为http协议
        boolean isHttp = false;

        // A missing or already collected provider leaves isHttp false, so https stays the default.
        WeakReference<INetConfigProvider> netConfigProvider = NetworkModule.Builder.configProvider;

        if (netConfigProvider != null && netConfigProvider.get() != null) {
            if (!netConfigProvider.get().isHttps()) {
                isHttp = true;
            }
        }

        boolean isReportRain = false;

        // 环境为3 || 网络配置为http协议，则统一使用http协议
        if (EnvConstantManager.getInstance().ENV() == 3 || isHttp) {
            isReportRain = true;
        }

        String scheme = KEY_SCHEME_HTTPS;
        if (isReportRain) {
            scheme = KEY_SCHEME_HTTP;
        }

        // 环境为4时，系统参配表接口保留原路径
        boolean isReportRainENV = false;
        // In this case the whole original string is kept as the path, including any "@" segment,
        // instead of going through subUrlPath.
        if (isWhiteDomain(httpUrl) && EnvConstantManager.getInstance().ENV() == 4) {
            isReportRainENV = true;
        }

        HttpUrl.Builder httpUrlBuilder = httpUrl.k().r(scheme);
        String url = httpUrl.d();
        // The scheme and path decisions are independent: every URL gets the scheme choice, and
        // only isReportRainENV skips subUrlPath.
        return httpUrlBuilder.e(isReportRainENV ? url : subUrlPath(url));
    }

    @Override
    public String getNewHost(Request request) {
        HttpUrl httpUrl = request.l();
        // A URL string without "@" keeps its original host, because null is returned.
        if (null != httpUrl &&
                null != httpUrl.d() &&
                httpUrl.d().contains("@")) {
            if (isWhiteDomain(httpUrl)) {
                return null;
            }
            // 更新配置文件
            if (shouldUpdateDomainConfig()) {
                UcConfigManager.getInstance().updateMapConfig();
            }

            Map<String, Map<String, String>> multiScenarioMap = StatisticConfigHelper.seerUrl();
            // No configured business maps means no host override.
            if (multiScenarioMap == null || multiScenarioMap.isEmpty()) {
                return null;
            }

            // 根据请求的业务类型取多域名缓存数据
            Map<String, String> businessTypeHostMap = getMapByBusinessTypeOrHeader(multiScenarioMap, request);

            // 根据账户区域取同一业务类型下具体请求域名
            String toHost = getHostByAccountCountry(businessTypeHostMap);
            return toHost;
        }

        return null;
    }


    @Override
    public boolean isWhiteDomain(HttpUrl httpUrl) {
        String url = httpUrl.d();
        // Matches the path text anywhere in the string; lastIndexOf only serves as a contains
        // check here.
        if (null != url && url.lastIndexOf("api/config/system-configurations") != -1) {
            // 获取系统参配表的接口
            return true;
        }
        return false;
    }

    @Override
    public boolean shouldUpdateDomainConfig() {
        // The first call only stores the current time and returns false. Later calls return true
        // and store the new time once a day has passed since the stored value. Example: stored
        // 1000 and now 1000 + 86400000 gives true, while one millisecond earlier gives false. The
        // time is kept through SPreferenceCommonHelper under the key "timestamp".
        long curTimeStamp = System.currentTimeMillis();
        long lastTimeStamp = SPreferenceCommonHelper.getLong(BaseApp.mContext, KEY_LAST_TIMESTAMP, -1);
        if (lastTimeStamp == -1) {
            SPreferenceCommonHelper.setLong(BaseApp.mContext, KEY_LAST_TIMESTAMP, curTimeStamp);
            return false;
        }

        if ((curTimeStamp - lastTimeStamp) >= TIME_PER_DAY) {
            SPreferenceCommonHelper.setLong(BaseApp.mContext, KEY_LAST_TIMESTAMP, curTimeStamp);
            return true;
        } else {
            return false;
        }
    }
}
