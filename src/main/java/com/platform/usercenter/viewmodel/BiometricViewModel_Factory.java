/*
 * Supplies BiometricViewModel instances from two providers, a biometric bind repository and a
 * ProtocolHelper, and reads both on every get. create builds the factory from those providers, and
 * newInstance builds the view model from ready values.
 */
package com.platform.usercenter.viewmodel;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.repository.IBiometricBindRepository;

import javax.inject.Provider;

public final class BiometricViewModel_Factory implements Provider<BiometricViewModel> {

    private final Provider<IBiometricBindRepository> repositoryProvider;

    private final Provider<ProtocolHelper> helperProvider;

    public BiometricViewModel_Factory(Provider<IBiometricBindRepository> repositoryProvider, Provider<ProtocolHelper> helperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.helperProvider = helperProvider;
    }

    public static BiometricViewModel_Factory create(Provider<IBiometricBindRepository> repositoryProvider, Provider<ProtocolHelper> helperProvider) {
        return new BiometricViewModel_Factory(repositoryProvider, helperProvider);
    }

    public static BiometricViewModel newInstance(IBiometricBindRepository repository, ProtocolHelper helper) {
        return new BiometricViewModel(repository, helper);
    }

    @Override
    public BiometricViewModel get() {
        // The repository and helper are fetched in that order and passed in the constructor's
        // argument order. Whether they are shared across calls depends on their providers.
        return newInstance(repositoryProvider.get(), helperProvider.get());
    }
}
