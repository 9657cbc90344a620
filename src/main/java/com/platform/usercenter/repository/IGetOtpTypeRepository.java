package com.platform.usercenter.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.request.GetOtpTypeBean;

public interface IGetOtpTypeRepository {

    /**
     * Looks up the OTP types for the given process and country; the answer arrives through the returned
     * LiveData rather than as a return value.
     */
    @NonNull
    LiveData<Resource<GetOtpTypeBean.Result>> getOtpType(@NonNull String processToken, @NonNull String countryCode, @NonNull String countryCallingCode);

}
