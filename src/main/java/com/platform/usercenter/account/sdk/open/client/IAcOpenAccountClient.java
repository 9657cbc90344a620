/*
 * Declares the operations an account client offers for one app id. Query methods return an
 * AcApiResponse directly, while token, login and info operations report through an AcCallback.
 * Every method takes a traceId for tracing.
 */
package com.platform.usercenter.account.sdk.open.client;

import android.content.Context;

import com.platform.usercenter.account.ams.apis.AcCallback;
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.ipc.AcAccountInfo;

/**
 * Package-private, so only classes in this package can implement or call it directly.
 */
interface IAcOpenAccountClient {

    /**
     * 获取token
     */
    AcApiResponse<AcAccountToken> getAccountToken(String traceId);


    /**
     * 获取id
     */
    AcApiResponse<String> getId(String traceId);


    /**
     * 刷新token
     */
    void refreshToken(String traceId,AcCallback<AcApiResponse<AcAccountToken>> callback);


    /**
     * 异步获取accountToken
     */
    void getAccountTokenAsync(String traceId,AcCallback<AcApiResponse<AcAccountToken>> callback);


    /**
     * 匹配登录
     */
    void login(String traceId, Context context, boolean isSilent, AcCallback<AcApiResponse<AcAccountToken>> callback);

    /**
     * 获取用户信息
     */
    void getAccountInfo(String traceId,AcCallback<AcApiResponse<AcAccountInfo>> callback);

    /**
     * 判断token是否存在
     */
    boolean isTokenExist(String traceId);


    /**
     * 获取sdkToken
     */
    void getSdkToken(String traceId,AcCallback<AcApiResponse<AcAccountToken>> callback);

    /**
     * 获取h5Token
     */
    void getH5Token(String traceId, AcCallback<AcApiResponse<AcAccountToken>> callback);




}
