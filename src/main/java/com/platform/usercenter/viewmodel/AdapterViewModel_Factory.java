/*
 * Supplies AdapterViewModel instances by taking an IAccountProvider from its provider on each get
 * and passing it to the constructor. create and newInstance are static shortcuts for building the
 * factory or the view model directly.
 */
package com.platform.usercenter.viewmodel;

import com.platform.usercenter.components.provider.IAccountProvider;

import javax.inject.Provider;

public final class AdapterViewModel_Factory implements Provider<AdapterViewModel> {

    private final Provider<IAccountProvider> providerProvider;

    public AdapterViewModel_Factory(Provider<IAccountProvider> providerProvider) {
        this.providerProvider = providerProvider;
    }

    public static AdapterViewModel_Factory create(Provider<IAccountProvider> provider) {
        return new AdapterViewModel_Factory(provider);
    }

    public static AdapterViewModel newInstance(IAccountProvider provider) {
        return new AdapterViewModel(provider);
    }

    @Override
    public AdapterViewModel get() {
        return newInstance(providerProvider.get());
    }
}
