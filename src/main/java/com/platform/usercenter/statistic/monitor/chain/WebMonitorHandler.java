/*
 * Turns a raw statistics body into WebView-monitor beans and sends them as one batch. handle()
 * parses mOriginBody as WebViewMonitorBean through an anonymous BaseCoreDataConvert. Its overrides
 * flag beans outside the two web business values and wrap each bean's BeanMapUtil field map in a
 * StatisticReportBean. An empty result returns ChainResult(false, null) without logging; otherwise
 * the batch is serialized and posted synchronously, returning ChainResult(true, response).
 */
package com.platform.usercenter.statistic.monitor.chain;

import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.statistic.monitor.BaseCoreDataConvert;
import com.platform.usercenter.statistic.monitor.bean.StatUploadMonitorParam;
import com.platform.usercenter.statistic.monitor.bean.StatisticReportBean;
import com.platform.usercenter.statistic.monitor.bean.WebViewMonitorBean;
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
public class WebMonitorHandler implements IHandler {
    private final static String TAG = "WebMonitorHandler";
    /**
     * This is a relative path, so mBaseUrl must end with "/" for the URL built in handle.
     */
    private final static String REQUEST_PATH = "api/client/account/report";

    private final String mOriginBody;
    private final OkHttpClient mOkHttpClient;
    private final String mBaseUrl;
    private final MediaType mMediaType;
    private final BaseCoreDataConvert mCoreDataConvert;

    public WebMonitorHandler(String originBody, OkHttpClient okHttpClient, String baseUrl) {
        this.mOriginBody = originBody;
        this.mOkHttpClient = okHttpClient;
        this.mBaseUrl = baseUrl;
        mMediaType = MediaType.g("application/encrypted-json;charset=utf-8");
        mCoreDataConvert = new BaseCoreDataConvert<WebViewMonitorBean, StatisticReportBean>() {
            @Override
            public boolean checkSkipCondition(WebViewMonitorBean oldBean) {
                // Returns false only for a non-null bean whose business is "webview_monitor" or
                // "h5_time_consume", compared ignoring case; a null business returns true.
                return !(null != oldBean && null != oldBean.business
                        && ("webview_monitor".equalsIgnoreCase(oldBean.business)
                        || "h5_time_consume".equalsIgnoreCase(oldBean.business)));
            }

            @Override
            public StatisticReportBean genStaticDataNode(WebViewMonitorBean oldBean) {
                Map<String, Object> oldBeanMap = BeanMapUtil.hashJavaBeanToMap(oldBean);
                // A null or empty field map yields null instead of a report node.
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
                mCoreDataConvert.convert(mOriginBody, WebViewMonitorBean.class);
        // Unlike the other handlers, the empty case returns silently, and the debug log below runs
        // only when there is something to send.
        if (Lists.isNullOrEmpty(statisticReportBeanList)) {
            return new ChainResult(false, null);
        }
        UCLogUtil.d(TAG, "handle");
        Response response = null;
        // The whole list goes into one StatUploadMonitorParam, so a single request carries every
        // converted bean.
        StatUploadMonitorParam statUploadMonitorParam = new StatUploadMonitorParam(statisticReportBeanList);
        Request.Builder builder = new Request.Builder();
        RequestBody requestBody = RequestBody.create(mMediaType, JsonUtil.toJson(statUploadMonitorParam));
        builder.h(requestBody);
        builder.l(mBaseUrl + REQUEST_PATH);
        try {
            // The call blocks the current thread. An exception is only logged, and ChainResult
            // still reports handled, with a null response for callers to check.
            response = mOkHttpClient.newCall(builder.b()).execute();
        } catch (Exception e) {
            UCLogUtil.e(TAG, e);
        }
        return new ChainResult(true, response);
    }
}
