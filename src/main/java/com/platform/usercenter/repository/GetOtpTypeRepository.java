/*
 * Fetches the OTP type as a LiveData resource. The single method wraps a no-token handle whose
 * createCall passes processToken, countryCode and countryCallingCode to RemoteConfigDataSource. It
 * does not use the secondary token from local user data.
 */
package com.platform.usercenter.repository;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.ac.di.Remote;
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle;
import com.platform.usercenter.data.request.GetOtpTypeBean;
import com.platform.usercenter.repository.remote.RemoteConfigDataSource;

public class GetOtpTypeRepository implements IGetOtpTypeRepository {

	private final RemoteConfigDataSource mRemote;
	public GetOtpTypeRepository(@Remote RemoteConfigDataSource remoteConfigDataSource) {
		mRemote = remoteConfigDataSource;
	}

	@Override
	public LiveData<Resource<GetOtpTypeBean.Result>> getOtpType(final String processToken, final String countryCode, final String countryCallingCode) {
		// A new bound instance on each call, so each call yields its own LiveData.
		return new BaseNetworkBound<GetOtpTypeBean.Result>(new BaseProtocolNoTokenHandle<GetOtpTypeBean.Result>() {
			
			@Override
			public LiveData<CoreResponse<GetOtpTypeBean.Result>> createCall() {
				// The argument order must match the remote source's signature: processToken,
				// countryCode, then countryCallingCode.
				return mRemote.getOtpType(processToken, countryCode, countryCallingCode);
			}
		}).asLiveData();
	}
}
