package com.platform.usercenter.repository;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.CheckRegisterTrafficResponseBean;
import com.platform.usercenter.data.request.CheckBirthdayBean;
import com.platform.usercenter.data.request.CheckRegisterBean;
import com.platform.usercenter.data.request.CheckRegisterRequestBean;
import com.platform.usercenter.data.request.CheckSmsUpMobileBean;
import com.platform.usercenter.data.request.VerifySDKBean;

/** Account checks before a login or a registration. */
public interface IVerifyInfoRepository {
    LiveData<Resource<CheckRegisterRequestBean.RegisterStatus>> checkRegister(String email, String mobile, String nationCode, String captchaTicket, String birthday, String imeiCode);

    LiveData<Resource<CheckRegisterBean.RegisterStatus>> checkRegisterStatus(String account, String nationCode, String captchaCode);

    LiveData<Resource<CheckRegisterBean.RegisterStatus>> checkRegisterStatus(String account, String nationCode, String captchaCode, String requestPath);

    LiveData<Resource<CheckSmsUpMobileBean.CheckSmsUpMobileResult>> checkSmsUpMobile(String processToken, String type);

    LiveData<Resource<CheckBirthdayBean.CheckBirthdayResult>> checkUserBirthday(String imeiCode, String birthday);

    LiveData<Resource<VerifySDKBean.Response>> getVerifyInfo();

    LiveData<Resource<CheckRegisterTrafficResponseBean>> trafficCheckRegister(String acountInfo, String areaCode, String captchaTicket);

    LiveData<Resource<CheckRegisterTrafficResponseBean>> trafficThirdCheckRegister(String ticket, String areaCode, String processToken, String type);
}
