/*
 * Turns a raw statistics body into account report beans and sends them as one batch. handle()
 * parses mOriginBody as AccountStatisticReportBean through an anonymous BaseCoreDataConvert. Its
 * overrides flag incomplete beans and wrap each bean's field map from BeanMapUtil in a
 * StatisticReportBean. An empty result ends with ChainResult(false, null); otherwise the batch is
 * serialized to JSON, sent synchronously, and ChainResult(true, response) is returned.
 */
package com.platform.usercenter.statistic.monitor.chain;

import android.text.TextUtils;

import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.statistic.monitor.BaseCoreDataConvert;
import com.platform.usercenter.statistic.monitor.bean.AccountStatisticReportBean;
import com.platform.usercenter.statistic.monitor.bean.StatUploadMonitorParam;
import com.platform.usercenter.statistic.monitor.bean.StatisticReportBean;
import com.platform.usercenter.tools.datastructure.Lists;
import com.platform.usercenter.tools.json.JsonUtil;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@Keep
public class AccountHandler implements IHandler {
    private final static String TAG = "AccountHandler";
    /**
     * This is a relative path with no leading "/", so mBaseUrl must end with "/" for the
     * concatenation in handle to form a valid URL.
     */
    private final static String REQUEST_PATH = "api/client/account/report";

    private final String mOriginBody;
    private final OkHttpClient mOkHttpClient;
    private final String mBaseUrl;
    private final MediaType mMediaType;
    private final BaseCoreDataConvert mCoreDataConvert;

    public AccountHandler(String originBody, OkHttpClient okHttpClient, String baseUrl) {
        this.mOriginBody = originBody;
        this.mOkHttpClient = okHttpClient;
        this.mBaseUrl = baseUrl;
        mMediaType = MediaType.g("application/encrypted-json;charset=utf-8");
        mCoreDataConvert = new BaseCoreDataConvert<AccountStatisticReportBean, StatisticReportBean>() {
            @Override
            public boolean checkSkipCondition(AccountStatisticReportBean oldBean) {
                // True for a null bean or one with an empty log_tag or event_id.
                return null == oldBean || TextUtils.isEmpty(oldBean.log_tag) || TextUtils.isEmpty(oldBean.event_id);
            }

            @Override
            public StatisticReportBean genStaticDataNode(AccountStatisticReportBean oldBean) {
                Map<String, Object> oldBeanMap = BeanMapUtil.hashJavaBeanToMap(oldBean);
                // A bean whose map comes back null or empty yields null instead of a report node.
                if (null != oldBeanMap && oldBeanMap.size() > 0) {
                    StatisticReportBean statisticReportBean = new StatisticReportBean();
                    statisticReportBean.logContext = oldBeanMap;
                    return statisticReportBean;
                }
                return null;
            }
        };
    }

    @Override
    public ChainResult handle() {
        List<StatisticReportBean> statisticReportBeanList =
                mCoreDataConvert.convert(mOriginBody, AccountStatisticReportBean.class);
        // The false flag in the returned ChainResult marks that nothing was sent.
        if (Lists.isNullOrEmpty(statisticReportBeanList)) {
            UCLogUtil.i(TAG, "bodyData is empty so return");
            return new ChainResult(false, null);
        }
        Response response = null;
        // All converted beans go into a single StatUploadMonitorParam, so one request carries the
        // whole batch.
        StatUploadMonitorParam statUploadMonitorParam = new StatUploadMonitorParam(statisticReportBeanList);
        Request.Builder builder = new Request.Builder();
        RequestBody requestBody = RequestBody.create(mMediaType, JsonUtil.toJson(statUploadMonitorParam));
        builder.h(requestBody);
        builder.l(mBaseUrl + REQUEST_PATH);
        try {
            // The call blocks the current thread. A failure is only logged and still returns
            // handle true with a null response, so callers must check getResponse() for null.
            response = mOkHttpClient.newCall(builder.b()).execute();
        } catch (Exception e) {
            UCLogUtil.e(TAG, e);
        }
        return new ChainResult(true, response);
    }
}
