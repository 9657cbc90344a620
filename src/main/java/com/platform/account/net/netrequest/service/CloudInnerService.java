/*
 * Declares the single call that fetches the dynamic host configuration from
 * /api/config/domain-config, which is passed to o_2, with a signed DynamicHostRequest passed
 * through a_2. It is marked NoDynamicHost and names CloudHostConfigInterceptor and
 * CloudReplaceHostInterceptor in NoIntercept. Those are the two host interceptors NetClient adds
 * to every client.
 */
package com.platform.account.net.netrequest.service;

import androidx.annotation.Keep;

import com.platform.account.net.netrequest.annotation.NoDynamicHost;
import com.platform.account.net.netrequest.annotation.NoIntercept;
import com.platform.account.net.netrequest.bean.DynamicHostRequest;
import com.platform.account.net.netrequest.bean.DynamicHostResponse;
import com.platform.account.net.netrequest.uc.CoreResponse;

import interceptor.CloudHostConfigInterceptor;
import interceptor.CloudReplaceHostInterceptor;

import sj.a_2;
import sj.o_2;

@Keep
public interface CloudInnerService {

    /**
     * 获取动态host配置信息
     */
    @NoDynamicHost
    @NoIntercept({CloudHostConfigInterceptor.class, CloudReplaceHostInterceptor.class})
    @o_2("/api/config/domain-config")
    qj.b_2<CoreResponse<DynamicHostResponse>> getDynamicHostConfig(@a_2 DynamicHostRequest request);

}
