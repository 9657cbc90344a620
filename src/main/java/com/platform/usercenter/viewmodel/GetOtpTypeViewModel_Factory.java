/*
 * Supplies GetOtpTypeViewModel instances from providers of the OTP type repository and a
 * ProtocolHelper, reading both on each get and passing them to the constructor in that order. Each
 * get builds a new view model, so its country cache starts empty and lasts only as long as that
 * one instance.
 */
package com.platform.usercenter.viewmodel;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.repository.IGetOtpTypeRepository;

import javax.inject.Provider;

public final class GetOtpTypeViewModel_Factory implements Provider<GetOtpTypeViewModel> {

    private final Provider<IGetOtpTypeRepository> getOtpTypeRepositoryProvider;

    private final Provider<ProtocolHelper> helperProvider;

    public GetOtpTypeViewModel_Factory(
            Provider<IGetOtpTypeRepository> getOtpTypeRepositoryProvider,
            Provider<ProtocolHelper> helperProvider) {
        this.getOtpTypeRepositoryProvider = getOtpTypeRepositoryProvider;
        this.helperProvider = helperProvider;
    }

    /**
     * create and newInstance let callers build the factory from providers, or the view model from
     * ready values, without going through get.
     */
    public static GetOtpTypeViewModel_Factory create(
            Provider<IGetOtpTypeRepository> getOtpTypeRepositoryProvider,
            Provider<ProtocolHelper> helperProvider) {
        return new GetOtpTypeViewModel_Factory(getOtpTypeRepositoryProvider, helperProvider);
    }

    public static GetOtpTypeViewModel newInstance(IGetOtpTypeRepository getOtpTypeRepository,
            ProtocolHelper helper) {
        return new GetOtpTypeViewModel(getOtpTypeRepository, helper);
    }

    @Override
    public GetOtpTypeViewModel get() {
        return newInstance(getOtpTypeRepositoryProvider.get(), helperProvider.get());
    }
}
