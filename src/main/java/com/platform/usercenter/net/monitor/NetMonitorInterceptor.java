/*
 * Sends each request on down the chain, then collects and uploads monitoring data for the response
 * that comes back, and returns that same response unchanged.
 */
package com.platform.usercenter.net.monitor;

import com.platform.usercenter.tools.log.UCLogUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.b0_2;
import okhttp3.u_2;

/**
 * @Description 网络监控拦截器
 */
public class NetMonitorInterceptor implements u_2 {

    private void handleNetMonitor(b0_2 networkResponse) throws IOException {

        HashMap<String, String> monitorMap = new HashMap<>();
        NetMonitorCollector.collectData(monitorMap, networkResponse);
        NetMonitorUploader.uploadMonitorData(monitorMap);

    }

    @Override
    public b0_2 intercept(u_2.a_2 chain) throws IOException {

        b0_2 responseNetwork = chain.b(chain.a());

        // Any Exception from collecting or uploading is logged and swallowed, so monitoring cannot
        // fail the call or alter its response.
        try {
            handleNetMonitor(responseNetwork);
        } catch (Exception e) {
            UCLogUtil.e("NetMonitorInterceptor", e.getMessage());
        }

        return responseNetwork;
    }

}
