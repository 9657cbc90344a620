/*
 * Supplies the ViewModel factory and the view models it can create. Requests for
 * ViewModelProvider.Factory resolve to AccountViewModelFactory. Each ViewModel subclass is
 * contributed into a multibound map keyed by the class named in @ViewModelKey, so one factory can
 * find the binding for a requested class. Adding a view model means adding one such entry here,
 * and the concrete class must itself be injectable.
 */
package com.platform.usercenter.di.module;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.platform.usercenter.viewmodel.AccountViewModelFactory;
import com.platform.usercenter.viewmodel.BiometricViewModel;
import com.platform.usercenter.viewmodel.ComponentConfigViewModel;
import com.platform.usercenter.viewmodel.ConfigViewModel;
import com.platform.usercenter.viewmodel.GetOtpTypeViewModel;
import com.platform.usercenter.viewmodel.GetUrlViewModel;
import com.platform.usercenter.viewmodel.GugeSmartLockViewModel;
import com.platform.usercenter.viewmodel.LoginViewModel;
import com.platform.usercenter.viewmodel.NeedScreenPassViewModel;
import com.platform.usercenter.viewmodel.OneKeyViewModel;
import com.platform.usercenter.viewmodel.RegisterViewModel;
import com.platform.usercenter.viewmodel.SessionViewModel;
import com.platform.usercenter.viewmodel.ThirdAccountViewModel;
import com.platform.usercenter.viewmodel.UpgradeViewModel;
import com.platform.usercenter.viewmodel.VerifyViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class BaseViewModelModule {
    @Binds
    public abstract ViewModelProvider.Factory buildViewModelFactory(AccountViewModelFactory factory);

    @Binds
    @IntoMap
    @ViewModelKey(com.platform.usercenter.viewmodel.LoginViewModel.class)
    public abstract ViewModel provideLoginViewModel(com.platform.usercenter.viewmodel.LoginViewModel loginViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(com.platform.usercenter.viewmodel.RegisterViewModel.class)
    public abstract ViewModel provideRegisterViewModel(com.platform.usercenter.viewmodel.RegisterViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(com.platform.usercenter.viewmodel.VerifyViewModel.class)
    public abstract ViewModel provideVerifyViewModel(com.platform.usercenter.viewmodel.VerifyViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(com.platform.usercenter.viewmodel.SessionViewModel.class)
    public abstract ViewModel provideSessionViewModel(com.platform.usercenter.viewmodel.SessionViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(com.platform.usercenter.viewmodel.GetUrlViewModel.class)
    public abstract ViewModel provideGetUrlViewModel(com.platform.usercenter.viewmodel.GetUrlViewModel viewModel);

    /**
     * The key is written fully qualified while the parameter uses the import. Both name the same
     * class, so key and bound type agree.
     */
    @Binds
    @IntoMap
    @ViewModelKey(com.platform.usercenter.viewmodel.GugeSmartLockViewModel.class)
    public abstract ViewModel provideGugeSmartLockViewModel(GugeSmartLockViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(com.platform.usercenter.viewmodel.UpgradeViewModel.class)
    public abstract ViewModel provideUpgradeViewModel(com.platform.usercenter.viewmodel.UpgradeViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(com.platform.usercenter.viewmodel.GetOtpTypeViewModel.class)
    public abstract ViewModel provideGetOtpTypeViewModel(com.platform.usercenter.viewmodel.GetOtpTypeViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ComponentConfigViewModel.class)
    public abstract ViewModel provideComponentConfigViewModel(ComponentConfigViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ConfigViewModel.class)
    public abstract ViewModel provideConfigViewModel(ConfigViewModel viewModel);

    /**
     * Method names carry no meaning for the binding; this entry is keyed by
     * NeedScreenPassViewModel whatever the method is called.
     */
    @Binds
    @IntoMap
    @ViewModelKey(com.platform.usercenter.viewmodel.NeedScreenPassViewModel.class)
    public abstract ViewModel provideUserCheckBindScreenPassModel(NeedScreenPassViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(com.platform.usercenter.viewmodel.OneKeyViewModel.class)
    public abstract ViewModel provideOneKeyViewModel(OneKeyViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(com.platform.usercenter.viewmodel.BiometricViewModel.class)
    public abstract ViewModel provideBiometricViewModel(BiometricViewModel viewModel);

    /**
     * Each key may appear only once in the map, so binding ThirdAccountViewModel again under the
     * same key in this component would be rejected by Dagger.
     */
    @Binds
    @IntoMap
    @ViewModelKey(com.platform.usercenter.viewmodel.ThirdAccountViewModel.class)
    public abstract ViewModel provideThirdAccountViewModel(ThirdAccountViewModel viewModel);
}
