/*
 * Declares the account checks run before a login or registration, each returning a LiveData of a
 * Resource. The registration checks yield three result types. checkRegister returns
 * CheckRegisterRequestBean's status, the two checkRegisterStatus overloads return
 * CheckRegisterBean's status, and the two traffic checks return a
 * CheckRegisterTrafficResponseBean.
 */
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
    /**
     * Takes both an email and a mobile number along with the captcha ticket, birthday and country.
     */
    LiveData<Resource<CheckRegisterRequestBean.RegisterStatus>> checkRegister(String email, String mobile, String countryCallingCode, String captchaTicket, String birthday, String country);

    LiveData<Resource<CheckRegisterBean.RegisterStatus>> checkRegisterStatus(String account, String countryCallingCode, String captchaCode);

    /**
     * Matches the three-argument overload and adds a dataCollectionBusinessType.
     */
    LiveData<Resource<CheckRegisterBean.RegisterStatus>> checkRegisterStatus(String account, String countryCallingCode, String captchaCode, String dataCollectionBusinessType);

    LiveData<Resource<CheckSmsUpMobileBean.CheckSmsUpMobileResult>> checkSmsUpMobile(String processToken, String businessType);

    LiveData<Resource<CheckBirthdayBean.CheckBirthdayResult>> checkUserBirthday(String country, String birthday);

    /**
     * Takes no arguments.
     */
    LiveData<Resource<VerifySDKBean.Response>> getVerifyInfo();

    /**
     * The traffic checks take a countryCallingName where the other checks take a
     * countryCallingCode.
     */
    LiveData<Resource<CheckRegisterTrafficResponseBean>> trafficCheckRegister(String account, String countryCallingName, String captchaCode);

    /**
     * Adds a thirdProcessToken to the arguments of trafficCheckRegister.
     */
    LiveData<Resource<CheckRegisterTrafficResponseBean>> trafficThirdCheckRegister(String account, String countryCallingName, String captchaCode, String thirdProcessToken);
}
