/*
 * Supplies ComponentConfigViewModel instances from three providers: a component config repository,
 * a ProtocolHelper and a boxed Boolean flag. Each get reads all three and hands them to the
 * constructor through newInstance.
 */
package com.platform.usercenter.viewmodel;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.repository.IComponentConfigRepository;

import javax.inject.Provider;

public final class ComponentConfigViewModel_Factory implements Provider<ComponentConfigViewModel> {

    private final Provider<IComponentConfigRepository> repositoryProvider;

    private final Provider<ProtocolHelper> helperProvider;

    private final Provider<Boolean> isExpProvider;

    public ComponentConfigViewModel_Factory(Provider<IComponentConfigRepository> repositoryProvider, Provider<ProtocolHelper> helperProvider, Provider<Boolean> isExpProvider) {
        this.repositoryProvider = repositoryProvider;
        this.helperProvider = helperProvider;
        this.isExpProvider = isExpProvider;
    }

    public static ComponentConfigViewModel_Factory create(Provider<IComponentConfigRepository> repositoryProvider, Provider<ProtocolHelper> helperProvider, Provider<Boolean> isExpProvider) {
        return new ComponentConfigViewModel_Factory(repositoryProvider, helperProvider, isExpProvider);
    }

    /**
     * isExp is a primitive boolean here, so the Boolean from isExpProvider is unboxed when get
     * passes it. A null from that provider would throw a NullPointerException at this call rather
     * than inside the view model.
     */
    public static ComponentConfigViewModel newInstance(IComponentConfigRepository repository, ProtocolHelper helper, boolean isExp) {
        return new ComponentConfigViewModel(repository, helper, isExp);
    }

    @Override
    public ComponentConfigViewModel get() {
        return newInstance(repositoryProvider.get(), helperProvider.get(), isExpProvider.get());
    }
}
