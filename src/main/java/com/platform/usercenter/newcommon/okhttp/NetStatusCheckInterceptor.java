package com.platform.usercenter.newcommon.okhttp;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.ac.utils.NoNetworkUtil;
import com.platform.usercenter.tools.Preconditions;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.net.NetInfoHelper;

import java.io.IOException;

import okhttp3.b0_2;
import okhttp3.c0_2;
import okhttp3.u_2;
import okhttp3.z_2;

/**
 * @Description 网络状态码监控拦截器
 */
public class NetStatusCheckInterceptor implements u_2 {


    @Override
    public b0_2 intercept(u_2.a_2 chain) throws IOException {

        //UI主线程请求网络防呆
        Preconditions.checkNotOnMainThread();
        z_2 networkRequest = chain.a();

        b0_2 networkResponse = chain.b(networkRequest);
        c0_2 responseBody = networkResponse.a();
        // The response is returned untouched only when both checks hold. Otherwise it is rebuilt
        // below with errorCode and msg from NoNetworkUtil.
        if (networkResponse.U() && responseBody != null) {
            return networkResponse;
        }

        int statusCode = networkResponse.r();

        int errorCode = NoNetworkUtil.getNetStatusCode(BaseApp.mContext, statusCode);
        String msg = NoNetworkUtil.getNetStatusMessage(BaseApp.mContext, errorCode);

        UCLogUtil.d("customNetWorkError url = " + networkRequest.l() + ", " +
                "http statusCode = " + statusCode + " , error = " + networkResponse.Q() +
                " , errorCode = " + errorCode + " , msg = " + msg + " , ip = "
                + NetInfoHelper.getHostAddress(networkRequest.l().toString()));

        // The rebuilt response keeps the same responseBody, which may be null at this point.
        return networkResponse.V().b(responseBody).g(errorCode).m(msg).c();

    }
}
