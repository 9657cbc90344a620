/*
 * Handles the stat/3012 uploads that BaseNetworkMonitorAdapter routes to createCall. It passes the
 * JSON body through a chain of web, net, credit and account monitor handlers, and each handler
 * gets the same body, client and base URL. The chain's response is returned, or null when there is
 * no result, which the base class reports as a failed request.
 */
package com.platform.usercenter.statistic.monitor;

import com.platform.usercenter.statistic.monitor.chain.AccountHandler;
import com.platform.usercenter.statistic.monitor.chain.ChainResult;
import com.platform.usercenter.statistic.monitor.chain.CreditHandler;
import com.platform.usercenter.statistic.monitor.chain.NetMonitorHandler;
import com.platform.usercenter.statistic.monitor.chain.StaticSeerHandlerChain;
import com.platform.usercenter.statistic.monitor.chain.WebMonitorHandler;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public class ProcessMonitorNetworkAdapter extends BaseNetworkMonitorAdapter {

    @Override
    public Response createCall(String json, OkHttpClient client, String baseUrl) {
        // A new chain and new handlers are built for every upload, so no handler state carries
        // over between calls.
        StaticSeerHandlerChain chain = new StaticSeerHandlerChain();
        chain.addHandler(new WebMonitorHandler(json, client, baseUrl));
        chain.addHandler(new NetMonitorHandler(json, client, baseUrl));
        chain.addHandler(new CreditHandler(json, client, baseUrl));
        chain.addHandler(new AccountHandler(json, client, baseUrl));
        ChainResult result = chain.handleRequest();
        Response response = null;
        if (result != null) {
            response = result.getResponse();
        }
        return response;
    }
}
