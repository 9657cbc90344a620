/*
 * Rewrites any response that is unsuccessful or has no body, taking its code and message from the
 * NoNetworkUtil mappings and logging the details. A successful response that has a body passes
 * through unchanged. The main-thread guard runs before every request.
 */
package com.platform.usercenter.newcommon.okhttp;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.ac.utils.NoNetworkUtil;
import com.platform.usercenter.tools.Preconditions;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.net.NetInfoHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @Description 网络状态码监控拦截器
 */
public class NetStatusCheckInterceptor implements Interceptor {


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        //UI主线程请求网络防呆
        Preconditions.checkNotOnMainThread();
        Request networkRequest = chain.request();

        Response networkResponse = chain.proceed(networkRequest);
        ResponseBody responseBody = networkResponse.body();
        // Both conditions are required, so a 2xx response with a null body is still rewritten.
        if (networkResponse.isSuccessful() && responseBody != null) {
            return networkResponse;
        }

        int statusCode = networkResponse.code();

        // The HTTP status is mapped to errorCode, and errorCode then chooses the message. A 404,
        // for example, is replaced by whatever code getNetStatusCode returns for it.
        int errorCode = NoNetworkUtil.getNetStatusCode(BaseApp.mContext, statusCode);
        String msg = NoNetworkUtil.getNetStatusMessage(BaseApp.mContext, errorCode);

        // The host address lookup runs for every rewritten response, as part of building this log
        // line.
        UCLogUtil.d("customNetWorkError url = " + networkRequest.url() + ", " +
                "http statusCode = " + statusCode + " , error = " + networkResponse.message() +
                " , errorCode = " + errorCode + " , msg = " + msg + " , ip = "
                + NetInfoHelper.getHostAddress(networkRequest.url().toString()));

        // The body is kept and only the code and message are replaced, so later handlers see the
        // mapped code instead of the original HTTP status.
        return networkResponse.newBuilder().body(responseBody).code(errorCode).message(msg).build();

    }
}
