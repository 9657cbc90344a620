/*
 * Declares the three config operations that ConfigRepository implements. Each returns LiveData of
 * a Resource, and none takes the user's secondary token.
 */
package com.platform.usercenter.repository;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.PhoneOrSmsUpBean;
import com.platform.usercenter.data.request.GetSupportCountrieInfosBean;

/**
 * Callers observe the returned LiveData; the implementation creates a new one for each call.
 */
public interface IConfigRepository {
    /**
     * 获取支持的国家列表
     */
    LiveData<Resource<GetSupportCountrieInfosBean.SupportCountrieInfosResult>> getSupportCountriesInfos();

    /**
     * 获取用户手机号码
     */
    LiveData<Resource<String>> fetchUserPhoneNumber(String accessToken, String accessCode, String authCode, String operatorType, String imsi, String imei);

    /**
     * 手机上报sms短信
     */
    LiveData<Resource<PhoneOrSmsUpBean.Response>> phoneOrSmsUp(final String mccs, final String mobile, final String imsis, final String business, final String opType);

}
