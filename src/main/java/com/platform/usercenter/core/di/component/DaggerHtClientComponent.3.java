package com.platform.usercenter.core.di.component;

import android.content.Context;
import com.platform.usercenter.ac.storage.AccountStorage;
import com.platform.usercenter.ac.storage.repository.IStorageRepository;
import com.platform.usercenter.account.third.api.ITrafficProvider;
import com.platform.usercenter.boot.di.BootLoginModule_BootAccountLoginActivityInject;
import com.platform.usercenter.boot.di.BootLoginModule_BootForgetPasswordFragmentInject;
import com.platform.usercenter.boot.di.BootLoginModule_BootLoginSuccessFragmentInject;
import com.platform.usercenter.boot.di.BootLoginModule_BootMainFragmentInject;
import com.platform.usercenter.boot.di.BootLoginModule_BootOneKeyFragmentInject;
import com.platform.usercenter.boot.di.BootLoginModule_BootOverseaMainFragmentInject;
import com.platform.usercenter.boot.di.BootLoginModule_BootPasswordLoginFragmentInject;
import com.platform.usercenter.boot.di.BootLoginModule_BootSelectSimDialogFragmentInject;
import com.platform.usercenter.boot.di.BootLoginModule_BootSetPasswordFragmentInject;
import com.platform.usercenter.boot.di.BootLoginModule_BootVerifyCodeLoginFragmentInject;
import com.platform.usercenter.boot.di.BootLoginModule_BootVerifyMainLoginFragmentInject;
import com.platform.usercenter.boot.di.ThirdModule_HalfThirdChangeBindFragmentInject;
import com.platform.usercenter.boot.di.ThirdModule_ThirdAccountBindFragmentInject;
import com.platform.usercenter.boot.di.ThirdModule_ThirdAccountListFragmentInject;
import com.platform.usercenter.boot.di.ThirdModule_ThirdActivityInject;
import com.platform.usercenter.boot.di.ThirdModule_ThirdChangeBindFragmentInject;
import com.platform.usercenter.boot.di.ThirdModule_ThirdCheckPwdFragmentInject;
import com.platform.usercenter.boot.di.ThirdModule_ThirdConfirmIdentityFragment;
import com.platform.usercenter.boot.di.ThirdModule_ThirdCountryRegionPassFragmentInject;
import com.platform.usercenter.boot.di.ThirdModule_ThirdInputCodeFragmentInject;
import com.platform.usercenter.boot.di.ThirdModule_ThirdSetPassFragmentInject;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.components.provider.IUpwardProvider;
import com.platform.usercenter.core.di.module.HelpModule;
import com.platform.usercenter.core.di.module.HelpModule_ProvideProtocolHelperFactory;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountContainerFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountCustomerServiceFragment;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginActivityInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginGuildFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginMainFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginMoreDialogFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginOtherFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginPasswordFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginSecondaryFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginSetPwdFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginThirdPartyFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginWhatsFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountRegisterSmsFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountSetBirthdayAreaPassFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountSetPasswordFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountThirdPartyFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountVerifyCodeLoginFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_FrozenFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_OneKeyAuthFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_OpenNoticeFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_RefreshLoginStatusFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_ResetVerifyCodePanelDialogFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_AccountPrivacyHelpFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_BiometricLoginFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_BiometricMainFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_BiometricSelectAcFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_ChooseLoginFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_HalfAccountSetPasswordFragment;
import com.platform.usercenter.di.module.BaseOneKeyModule_HalfLoginFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_HalfLoginInputCodeFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_HalfLoginSetPwdFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_HalfLoginSimsFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_MulChooseLoginMainFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_NewAccountSetPdBirthdayFragment;
import com.platform.usercenter.di.module.BaseOneKeyModule_NewHalfSetPdBirthdayFragment;
import com.platform.usercenter.di.module.BaseOneKeyModule_OneKeyLoginFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_OnekeyRegisterMainFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_OnekeyRegisterTipFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_SelectDateFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_SelectSimInfoDialogFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_ShowGotoLoginFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_ShowGotoRegisterFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_UserCenterMulChooseLoginActivityInject;
import com.platform.usercenter.di.module.RepositoryModule;
import com.platform.usercenter.di.module.RepositoryModule_ProvideAppExecutorsFactory;
import com.platform.usercenter.di.module.RepositoryModule_ProvideConfigApiFactory;
import com.platform.usercenter.di.module.RepositoryModule_ProvideRemoteCheckScreenDataSourceFactory;
import com.platform.usercenter.di.module.RepositoryModule_ProvideRemoteConfigDataSourceFactory;
import com.platform.usercenter.di.module.RepositoryModule_ProvideRemoteGetBusinessApiFactory;
import com.platform.usercenter.di.module.RepositoryModule_ProvideRemoteLoginDataSourceFactory;
import com.platform.usercenter.di.module.RepositoryModule_ProvideRemoteRegisterDataSourceFactory;
import com.platform.usercenter.di.module.RepositoryModule_ProvideRemoteThirdAccountDataSourceFactory;
import com.platform.usercenter.di.module.RepositoryModule_ProvideRemoteVerifyInfoDataSourceFactory;
import com.platform.usercenter.di.module.RepositoryModule_ProvideUserDataSourceFactory;
import com.platform.usercenter.repository.BiometricBindRepository;
import com.platform.usercenter.repository.BiometricBindRepository_Factory;
import com.platform.usercenter.repository.CheckBindScreenPassRepository_Factory;
import com.platform.usercenter.repository.ConfigRepository;
import com.platform.usercenter.repository.ConfigRepository_Factory;
import com.platform.usercenter.repository.GetOtpTypeRepository_Factory;
import com.platform.usercenter.repository.GetUrlRepository_Factory;
import com.platform.usercenter.repository.LocalBiometricBindDataSource_Factory;
import com.platform.usercenter.repository.LocalLoginRecordDataSource_Factory;
import com.platform.usercenter.repository.LoginRecordRepository_Factory;
import com.platform.usercenter.repository.LoginRepository_Factory;
import com.platform.usercenter.repository.RegisterRepository_Factory;
import com.platform.usercenter.repository.RemoteBiometricBindDataSource_Factory;
import com.platform.usercenter.repository.ThirdAccountRepository_Factory;
import com.platform.usercenter.repository.TrafficRepository_Factory;
import com.platform.usercenter.repository.UserRepository_Factory;
import com.platform.usercenter.repository.VerifyInfoRepository_Factory;
import com.platform.usercenter.viewmodel.ConfigViewModel_Factory;
import com.platform.usercenter.viewmodel.GetOtpTypeViewModel_Factory;
import com.platform.usercenter.viewmodel.GetUrlViewModel_Factory;
import com.platform.usercenter.viewmodel.LoginViewModel_Factory;
import com.platform.usercenter.viewmodel.NeedScreenPassViewModel_Factory;
import com.platform.usercenter.viewmodel.OneKeyViewModel_Factory;
import com.platform.usercenter.viewmodel.RegisterViewModel_Factory;
import com.platform.usercenter.viewmodel.SessionViewModel_Factory;
import com.platform.usercenter.viewmodel.ThirdAccountViewModel_Factory;
import com.platform.usercenter.viewmodel.VerifyViewModel_Factory;

import javax.inject.Provider;

import retrofit2.s_2;

/**
 * Root component. It owns the providers shared by every AccountCoreComponentImpl created from it;
 * the inner class reads them through DaggerHtClientComponent.this, so each one must be assigned
 * before a subcomponent's initialize runs.
 */
public final class DaggerHtClientComponent implements HtClientComponent {
    /**
     * Context provider, handed on to the user data source in initialize.
     */
    private Provider<Context> provideContextProvider;
    /**
     * Used by every remote data source and by the config API in initialize. Changing what it
     * supplies affects the login, register, verify, third-account, check-screen, config and
     * biometric remote paths together.
     */
    private Provider<s_2> getRetrofitProvider;
    /**
     * Account storage is read by both local data sources in initialize, for login records and
     * biometric binding, and by the traffic repository.
     */
    private Provider<AccountStorage> provideAccountStorageProvider;
    private Provider<ITrafficProvider> provideTrafficProvider;
    /**
     * The upward provider goes straight into the register and one-key view models, with no
     * repository in between.
     */
    private Provider<IUpwardProvider> provideUpwardProvider;
    /**
     * Consumed only by the user data source factory in initialize.
     */
    private Provider<IStorageRepository> storageRepositoryProvider;
    /**
     * Among the wiring shown, only the biometric bind repository uses the account provider.
     */
    private Provider<IAccountProvider> provideAccountProvider;

    /**
     * Kept as a non-static inner class so that initialize can reach the root providers through
     * DaggerHtClientComponent.this. Each instance builds its own provider graph, so two instances
     * never share these fields.
     */
    public final class AccountCoreComponentImpl implements AccountCoreComponent {
        private Provider<BaseLoginRegisterModule_AccountContainerFragmentInject.AccountContainerFragmentSubcomponent.Factory> accountContainerFragmentSubcomponentFactoryProvider;
        private Provider<BaseLoginRegisterModule_AccountCustomerServiceFragment.AccountCustomerServiceFragmentSubcomponent.Factory> accountCustomerServiceFragmentSubcomponentFactoryProvider;
        private Provider<BaseLoginRegisterModule_AccountLoginActivityInject.AccountLoginActivitySubcomponent.Factory> accountLoginActivitySubcomponentFactoryProvider;
        private Provider<BaseLoginRegisterModule_AccountLoginGuildFragmentInject.AccountLoginGuildFragmentSubcomponent.Factory> accountLoginGuildFragmentSubcomponentFactoryProvider;
        private Provider<BaseLoginRegisterModule_AccountLoginMainFragmentInject.AccountLoginMainFragmentSubcomponent.Factory> accountLoginMainFragmentSubcomponentFactoryProvider;
        private Provider<BaseLoginRegisterModule_AccountLoginMoreDialogFragmentInject.AccountLoginMoreDialogFragmentSubcomponent.Factory> accountLoginMoreDialogFragmentSubcomponentFactoryProvider;
        private Provider<BaseLoginRegisterModule_AccountLoginOtherFragmentInject.AccountLoginOtherFragmentSubcomponent.Factory> accountLoginOtherFragmentSubcomponentFactoryProvider;
        private Provider<BaseLoginRegisterModule_AccountLoginPasswordFragmentInject.AccountLoginPasswordFragmentSubcomponent.Factory> accountLoginPasswordFragmentSubcomponentFactoryProvider;
        private Provider<BaseLoginRegisterModule_AccountLoginSecondaryFragmentInject.AccountLoginSecondaryFragmentSubcomponent.Factory> accountLoginSecondaryFragmentSubcomponentFactoryProvider;
        private Provider<BaseLoginRegisterModule_AccountLoginSetPwdFragmentInject.AccountLoginSetPwdFragmentSubcomponent.Factory> accountLoginSetPwdFragmentSubcomponentFactoryProvider;
        private Provider<BaseLoginRegisterModule_AccountLoginThirdPartyFragmentInject.AccountLoginThirdPartyFragmentSubcomponent.Factory> accountLoginThirdPartyFragmentSubcomponentFactoryProvider;
        private Provider<BaseLoginRegisterModule_AccountLoginWhatsFragmentInject.AccountLoginWhatsFragmentSubcomponent.Factory> accountLoginWhatsFragmentSubcomponentFactoryProvider;
        private Provider<BaseOneKeyModule_AccountPrivacyHelpFragmentInject.AccountPrivacyHelpFragmentSubcomponent.Factory> accountPrivacyHelpFragmentSubcomponentFactoryProvider;
        private Provider<BaseLoginRegisterModule_AccountRegisterSmsFragmentInject.AccountRegisterSmsFragmentSubcomponent.Factory> accountRegisterSmsFragmentSubcomponentFactoryProvider;
        private Provider<BaseLoginRegisterModule_AccountSetBirthdayAreaPassFragmentInject.AccountSetBirthdayAreaPassFragmentSubcomponent.Factory> accountSetBirthdayAreaPassFragmentSubcomponentFactoryProvider;
        private Provider<BaseLoginRegisterModule_AccountSetPasswordFragmentInject.AccountSetPasswordFragmentSubcomponent.Factory> accountSetPasswordFragmentSubcomponentFactoryProvider;
        private Provider<BaseOneKeyModule_NewAccountSetPdBirthdayFragment.AccountSetPdBirthdayFragmentSubcomponent.Factory> accountSetPdBirthdayFragmentSubcomponentFactoryProvider;
        private Provider<BaseLoginRegisterModule_AccountThirdPartyFragmentInject.AccountThirdPartyFragmentSubcomponent.Factory> accountThirdPartyFragmentSubcomponentFactoryProvider;
        private Provider<BaseLoginRegisterModule_AccountVerifyCodeLoginFragmentInject.AccountVerifyCodeLoginFragmentSubcomponent.Factory> accountVerifyCodeLoginFragmentSubcomponentFactoryProvider;
        /**
         * Stays null until initialize reaches the biometric wiring at the end. Nothing that runs
         * earlier in initialize may read it.
         */
        private Provider<BiometricBindRepository> biometricBindRepositoryProvider;
        private Provider<BaseOneKeyModule_BiometricLoginFragmentInject.BiometricLoginFragmentSubcomponent.Factory> biometricLoginFragmentSubcomponentFactoryProvider;
        /**
         * Assigned inside the ConfigViewModel_Factory call in initialize, not ahead of it. It is
         * null for every step before that one.
         */
        private Provider<ConfigRepository> configRepositoryProvider;

        // Wires the subcomponent factories, then the data sources, repositories and view models.
        private void initialize(RepositoryModule repositoryModule, HelpModule helpModule) {
            // Every Provider below is an anonymous class. Each get() builds a new factory object
            // and never caches it, so two calls return two distinct factories and callers must not
            // compare them by identity. The anonymous class also holds a reference to this
            // component instance, so keeping the provider keeps the component alive.
            bootAccountLoginActivitySubcomponentFactoryProvider = new Provider<BootLoginModule_BootAccountLoginActivityInject.BootAccountLoginActivitySubcomponent.Factory>() {
                @Override
                public BootLoginModule_BootAccountLoginActivityInject.BootAccountLoginActivitySubcomponent.Factory get() {
                    return new BootAccountLoginActivitySubcomponentFactory();
                }
            };
            // Same pattern as above. The factory is only constructed once get() is called, so
            // assigning these fields builds no fragments or activities.
            bootMainFragmentSubcomponentFactoryProvider = new Provider<BootLoginModule_BootMainFragmentInject.BootMainFragmentSubcomponent.Factory>() {
                @Override
                public BootLoginModule_BootMainFragmentInject.BootMainFragmentSubcomponent.Factory get() {
                    return new BootMainFragmentSubcomponentFactory();
                }
            };
            bootOneKeyFragmentSubcomponentFactoryProvider = new Provider<BootLoginModule_BootOneKeyFragmentInject.BootOneKeyFragmentSubcomponent.Factory>() {
                @Override
                public BootLoginModule_BootOneKeyFragmentInject.BootOneKeyFragmentSubcomponent.Factory get() {
                    return new BootOneKeyFragmentSubcomponentFactory();
                }
            };
            bootPasswordLoginFragmentSubcomponentFactoryProvider = new Provider<BootLoginModule_BootPasswordLoginFragmentInject.BootPasswordLoginFragmentSubcomponent.Factory>() {
                @Override
                public BootLoginModule_BootPasswordLoginFragmentInject.BootPasswordLoginFragmentSubcomponent.Factory get() {
                    return new BootPasswordLoginFragmentSubcomponentFactory();
                }
            };
            bootVerifyMainLoginFragmentSubcomponentFactoryProvider = new Provider<BootLoginModule_BootVerifyMainLoginFragmentInject.BootVerifyMainLoginFragmentSubcomponent.Factory>() {
                @Override
                public BootLoginModule_BootVerifyMainLoginFragmentInject.BootVerifyMainLoginFragmentSubcomponent.Factory get() {
                    return new BootVerifyMainLoginFragmentSubcomponentFactory();
                }
            };
            bootVerifyCodeLoginFragmentSubcomponentFactoryProvider = new Provider<BootLoginModule_BootVerifyCodeLoginFragmentInject.BootVerifyCodeLoginFragmentSubcomponent.Factory>() {
                @Override
                public BootLoginModule_BootVerifyCodeLoginFragmentInject.BootVerifyCodeLoginFragmentSubcomponent.Factory get() {
                    return new BootVerifyCodeLoginFragmentSubcomponentFactory();
                }
            };
            bootLoginSuccessFragmentSubcomponentFactoryProvider = new Provider<BootLoginModule_BootLoginSuccessFragmentInject.BootLoginSuccessFragmentSubcomponent.Factory>() {
                @Override
                public BootLoginModule_BootLoginSuccessFragmentInject.BootLoginSuccessFragmentSubcomponent.Factory get() {
                    return new BootLoginSuccessFragmentSubcomponentFactory();
                }
            };
            bootSetPasswordFragmentSubcomponentFactoryProvider = new Provider<BootLoginModule_BootSetPasswordFragmentInject.BootSetPasswordFragmentSubcomponent.Factory>() {
                @Override
                public BootLoginModule_BootSetPasswordFragmentInject.BootSetPasswordFragmentSubcomponent.Factory get() {
                    return new BootSetPasswordFragmentSubcomponentFactory();
                }
            };
            bootOverseaMainFragmentSubcomponentFactoryProvider = new Provider<BootLoginModule_BootOverseaMainFragmentInject.BootOverseaMainFragmentSubcomponent.Factory>() {
                @Override
                public BootLoginModule_BootOverseaMainFragmentInject.BootOverseaMainFragmentSubcomponent.Factory get() {
                    return new BootOverseaMainFragmentSubcomponentFactory();
                }
            };
            bootSelectSimDialogFragmentSubcomponentFactoryProvider = new Provider<BootLoginModule_BootSelectSimDialogFragmentInject.BootSelectSimDialogFragmentSubcomponent.Factory>() {
                @Override
                public BootLoginModule_BootSelectSimDialogFragmentInject.BootSelectSimDialogFragmentSubcomponent.Factory get() {
                    return new BootSelectSimDialogFragmentSubcomponentFactory();
                }
            };
            bootForgetPasswordFragmentSubcomponentFactoryProvider = new Provider<BootLoginModule_BootForgetPasswordFragmentInject.BootForgetPasswordFragmentSubcomponent.Factory>() {
                @Override
                public BootLoginModule_BootForgetPasswordFragmentInject.BootForgetPasswordFragmentSubcomponent.Factory get() {
                    return new BootForgetPasswordFragmentSubcomponentFactory();
                }
            };
            // The Third* factories start here. Like the Boot* group above, they depend on nothing
            // else in initialize, so their order among themselves and against the Boot* group can
            // change freely.
            thirdActivitySubcomponentFactoryProvider = new Provider<ThirdModule_ThirdActivityInject.ThirdActivitySubcomponent.Factory>() {
                @Override
                public ThirdModule_ThirdActivityInject.ThirdActivitySubcomponent.Factory get() {
                    return new ThirdActivitySubcomponentFactory();
                }
            };
            thirdSetPassFragmentSubcomponentFactoryProvider = new Provider<ThirdModule_ThirdSetPassFragmentInject.ThirdSetPassFragmentSubcomponent.Factory>() {
                @Override
                public ThirdModule_ThirdSetPassFragmentInject.ThirdSetPassFragmentSubcomponent.Factory get() {
                    return new ThirdSetPassFragmentSubcomponentFactory();
                }
            };
            thirdInputCodeFragmentSubcomponentFactoryProvider = new Provider<ThirdModule_ThirdInputCodeFragmentInject.ThirdInputCodeFragmentSubcomponent.Factory>() {
                @Override
                public ThirdModule_ThirdInputCodeFragmentInject.ThirdInputCodeFragmentSubcomponent.Factory get() {
                    return new ThirdInputCodeFragmentSubcomponentFactory();
                }
            };
            thirdCountryRegionPassFragmentSubcomponentFactoryProvider = new Provider<ThirdModule_ThirdCountryRegionPassFragmentInject.ThirdCountryRegionPassFragmentSubcomponent.Factory>() {
                @Override
                public ThirdModule_ThirdCountryRegionPassFragmentInject.ThirdCountryRegionPassFragmentSubcomponent.Factory get() {
                    return new ThirdCountryRegionPassFragmentSubcomponentFactory();
                }
            };
            thirdConfirmIdentityFragmentSubcomponentFactoryProvider = new Provider<ThirdModule_ThirdConfirmIdentityFragment.ThirdConfirmIdentityFragmentSubcomponent.Factory>() {
                @Override
                public ThirdModule_ThirdConfirmIdentityFragment.ThirdConfirmIdentityFragmentSubcomponent.Factory get() {
                    return new ThirdConfirmIdentityFragmentSubcomponentFactory();
                }
            };
            thirdCheckPwdFragmentSubcomponentFactoryProvider = new Provider<ThirdModule_ThirdCheckPwdFragmentInject.ThirdCheckPwdFragmentSubcomponent.Factory>() {
                @Override
                public ThirdModule_ThirdCheckPwdFragmentInject.ThirdCheckPwdFragmentSubcomponent.Factory get() {
                    return new ThirdCheckPwdFragmentSubcomponentFactory();
                }
            };
            thirdChangeBindFragmentSubcomponentFactoryProvider = new Provider<ThirdModule_ThirdChangeBindFragmentInject.ThirdChangeBindFragmentSubcomponent.Factory>() {
                @Override
                public ThirdModule_ThirdChangeBindFragmentInject.ThirdChangeBindFragmentSubcomponent.Factory get() {
                    return new ThirdChangeBindFragmentSubcomponentFactory();
                }
            };
            thirdAccountBindFragmentSubcomponentFactoryProvider = new Provider<ThirdModule_ThirdAccountBindFragmentInject.ThirdAccountBindFragmentSubcomponent.Factory>() {
                @Override
                public ThirdModule_ThirdAccountBindFragmentInject.ThirdAccountBindFragmentSubcomponent.Factory get() {
                    return new ThirdAccountBindFragmentSubcomponentFactory();
                }
            };
            thirdAccountListFragmentSubcomponentFactoryProvider = new Provider<ThirdModule_ThirdAccountListFragmentInject.ThirdAccountListFragmentSubcomponent.Factory>() {
                @Override
                public ThirdModule_ThirdAccountListFragmentInject.ThirdAccountListFragmentSubcomponent.Factory get() {
                    return new ThirdAccountListFragmentSubcomponentFactory();
                }
            };
            // Although its name starts with Half, this factory belongs with the ThirdModule
            // bindings, not the BaseOneKeyModule ones further down.
            halfThirdChangeBindFragmentSubcomponentFactoryProvider = new Provider<ThirdModule_HalfThirdChangeBindFragmentInject.HalfThirdChangeBindFragmentSubcomponent.Factory>() {
                @Override
                public ThirdModule_HalfThirdChangeBindFragmentInject.HalfThirdChangeBindFragmentSubcomponent.Factory get() {
                    return new HalfThirdChangeBindFragmentSubcomponentFactory();
                }
            };
            // The BaseLoginRegisterModule factories start here. They rely on no repository or view
            // model fields, so moving them below the data-source wiring would still work.
            accountLoginActivitySubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountLoginActivityInject.AccountLoginActivitySubcomponent.Factory>() {
                @Override
                public BaseLoginRegisterModule_AccountLoginActivityInject.AccountLoginActivitySubcomponent.Factory get() {
                    return new AccountLoginActivitySubcomponentFactory();
                }
            };
            accountContainerFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountContainerFragmentInject.AccountContainerFragmentSubcomponent.Factory>() {
                @Override
                public BaseLoginRegisterModule_AccountContainerFragmentInject.AccountContainerFragmentSubcomponent.Factory get() {
                    return new AccountContainerFragmentSubcomponentFactory();
                }
            };
            accountLoginGuildFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountLoginGuildFragmentInject.AccountLoginGuildFragmentSubcomponent.Factory>() {
                @Override
                public BaseLoginRegisterModule_AccountLoginGuildFragmentInject.AccountLoginGuildFragmentSubcomponent.Factory get() {
                    return new AccountLoginGuildFragmentSubcomponentFactory();
                }
            };
            accountLoginThirdPartyFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountLoginThirdPartyFragmentInject.AccountLoginThirdPartyFragmentSubcomponent.Factory>() {
                @Override
                public BaseLoginRegisterModule_AccountLoginThirdPartyFragmentInject.AccountLoginThirdPartyFragmentSubcomponent.Factory get() {
                    return new AccountLoginThirdPartyFragmentSubcomponentFactory();
                }
            };
            accountThirdPartyFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountThirdPartyFragmentInject.AccountThirdPartyFragmentSubcomponent.Factory>() {
                @Override
                public BaseLoginRegisterModule_AccountThirdPartyFragmentInject.AccountThirdPartyFragmentSubcomponent.Factory get() {
                    return new AccountThirdPartyFragmentSubcomponentFactory();
                }
            };
            oneKeyAuthFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_OneKeyAuthFragmentInject.OneKeyAuthFragmentSubcomponent.Factory>() {
                @Override
                public BaseLoginRegisterModule_OneKeyAuthFragmentInject.OneKeyAuthFragmentSubcomponent.Factory get() {
                    return new OneKeyAuthFragmentSubcomponentFactory();
                }
            };
            accountLoginWhatsFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountLoginWhatsFragmentInject.AccountLoginWhatsFragmentSubcomponent.Factory>() {
                @Override
                public BaseLoginRegisterModule_AccountLoginWhatsFragmentInject.AccountLoginWhatsFragmentSubcomponent.Factory get() {
                    return new AccountLoginWhatsFragmentSubcomponentFactory();
                }
            };
            resetVerifyCodePanelDialogFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_ResetVerifyCodePanelDialogFragmentInject.ResetVerifyCodePanelDialogFragmentSubcomponent.Factory>() {
                @Override
                public BaseLoginRegisterModule_ResetVerifyCodePanelDialogFragmentInject.ResetVerifyCodePanelDialogFragmentSubcomponent.Factory get() {
                    return new ResetVerifyCodePanelDialogFragmentSubcomponentFactory();
                }
            };
            accountLoginMainFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountLoginMainFragmentInject.AccountLoginMainFragmentSubcomponent.Factory>() {
                @Override
                public BaseLoginRegisterModule_AccountLoginMainFragmentInject.AccountLoginMainFragmentSubcomponent.Factory get() {
                    return new AccountLoginMainFragmentSubcomponentFactory();
                }
            };
            frozenFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_FrozenFragmentInject.FrozenFragmentSubcomponent.Factory>() {
                @Override
                public BaseLoginRegisterModule_FrozenFragmentInject.FrozenFragmentSubcomponent.Factory get() {
                    return new FrozenFragmentSubcomponentFactory();
                }
            };
            accountLoginPasswordFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountLoginPasswordFragmentInject.AccountLoginPasswordFragmentSubcomponent.Factory>() {
                @Override
                public BaseLoginRegisterModule_AccountLoginPasswordFragmentInject.AccountLoginPasswordFragmentSubcomponent.Factory get() {
                    return new AccountLoginPasswordFragmentSubcomponentFactory();
                }
            };
            accountLoginOtherFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountLoginOtherFragmentInject.AccountLoginOtherFragmentSubcomponent.Factory>() {
                @Override
                public BaseLoginRegisterModule_AccountLoginOtherFragmentInject.AccountLoginOtherFragmentSubcomponent.Factory get() {
                    return new AccountLoginOtherFragmentSubcomponentFactory();
                }
            };
            accountLoginSecondaryFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountLoginSecondaryFragmentInject.AccountLoginSecondaryFragmentSubcomponent.Factory>() {
                @Override
                public BaseLoginRegisterModule_AccountLoginSecondaryFragmentInject.AccountLoginSecondaryFragmentSubcomponent.Factory get() {
                    return new AccountLoginSecondaryFragmentSubcomponentFactory();
                }
            };
            accountLoginMoreDialogFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountLoginMoreDialogFragmentInject.AccountLoginMoreDialogFragmentSubcomponent.Factory>() {
                @Override
                public BaseLoginRegisterModule_AccountLoginMoreDialogFragmentInject.AccountLoginMoreDialogFragmentSubcomponent.Factory get() {
                    return new AccountLoginMoreDialogFragmentSubcomponentFactory();
                }
            };
            accountRegisterSmsFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountRegisterSmsFragmentInject.AccountRegisterSmsFragmentSubcomponent.Factory>() {
                @Override
                public BaseLoginRegisterModule_AccountRegisterSmsFragmentInject.AccountRegisterSmsFragmentSubcomponent.Factory get() {
                    return new AccountRegisterSmsFragmentSubcomponentFactory();
                }
            };
            accountLoginSetPwdFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountLoginSetPwdFragmentInject.AccountLoginSetPwdFragmentSubcomponent.Factory>() {
                @Override
                public BaseLoginRegisterModule_AccountLoginSetPwdFragmentInject.AccountLoginSetPwdFragmentSubcomponent.Factory get() {
                    return new AccountLoginSetPwdFragmentSubcomponentFactory();
                }
            };
            accountVerifyCodeLoginFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountVerifyCodeLoginFragmentInject.AccountVerifyCodeLoginFragmentSubcomponent.Factory>() {
                @Override
                public BaseLoginRegisterModule_AccountVerifyCodeLoginFragmentInject.AccountVerifyCodeLoginFragmentSubcomponent.Factory get() {
                    return new AccountVerifyCodeLoginFragmentSubcomponentFactory();
                }
            };
            accountSetBirthdayAreaPassFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountSetBirthdayAreaPassFragmentInject.AccountSetBirthdayAreaPassFragmentSubcomponent.Factory>() {
                @Override
                public BaseLoginRegisterModule_AccountSetBirthdayAreaPassFragmentInject.AccountSetBirthdayAreaPassFragmentSubcomponent.Factory get() {
                    return new AccountSetBirthdayAreaPassFragmentSubcomponentFactory();
                }
            };
            accountSetPasswordFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountSetPasswordFragmentInject.AccountSetPasswordFragmentSubcomponent.Factory>() {
                @Override
                public BaseLoginRegisterModule_AccountSetPasswordFragmentInject.AccountSetPasswordFragmentSubcomponent.Factory get() {
                    return new AccountSetPasswordFragmentSubcomponentFactory();
                }
            };
            openNoticeFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_OpenNoticeFragmentInject.OpenNoticeFragmentSubcomponent.Factory>() {
                @Override
                public BaseLoginRegisterModule_OpenNoticeFragmentInject.OpenNoticeFragmentSubcomponent.Factory get() {
                    return new OpenNoticeFragmentSubcomponentFactory();
                }
            };
            refreshLoginStatusFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_RefreshLoginStatusFragmentInject.RefreshLoginStatusFragmentSubcomponent.Factory>() {
                @Override
                public BaseLoginRegisterModule_RefreshLoginStatusFragmentInject.RefreshLoginStatusFragmentSubcomponent.Factory get() {
                    return new RefreshLoginStatusFragmentSubcomponentFactory();
                }
            };
            accountCustomerServiceFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountCustomerServiceFragment.AccountCustomerServiceFragmentSubcomponent.Factory>() {
                @Override
                public BaseLoginRegisterModule_AccountCustomerServiceFragment.AccountCustomerServiceFragmentSubcomponent.Factory get() {
                    return new AccountCustomerServiceFragmentSubcomponentFactory();
                }
            };
            // The BaseOneKeyModule factories start here. They follow the same rule as the groups
            // above: no dependency on fields assigned later in this method.
            userCenterMulChooseLoginActivitySubcomponentFactoryProvider = new Provider<BaseOneKeyModule_UserCenterMulChooseLoginActivityInject.UserCenterMulChooseLoginActivitySubcomponent.Factory>() {
                @Override
                public BaseOneKeyModule_UserCenterMulChooseLoginActivityInject.UserCenterMulChooseLoginActivitySubcomponent.Factory get() {
                    return new UserCenterMulChooseLoginActivitySubcomponentFactory();
                }
            };
            mulChooseLoginMainFragmentSubcomponentFactoryProvider = new Provider<BaseOneKeyModule_MulChooseLoginMainFragmentInject.MulChooseLoginMainFragmentSubcomponent.Factory>() {
                @Override
                public BaseOneKeyModule_MulChooseLoginMainFragmentInject.MulChooseLoginMainFragmentSubcomponent.Factory get() {
                    return new MulChooseLoginMainFragmentSubcomponentFactory();
                }
            };
            chooseLoginFragmentSubcomponentFactoryProvider = new Provider<BaseOneKeyModule_ChooseLoginFragmentInject.ChooseLoginFragmentSubcomponent.Factory>() {
                @Override
                public BaseOneKeyModule_ChooseLoginFragmentInject.ChooseLoginFragmentSubcomponent.Factory get() {
                    return new ChooseLoginFragmentSubcomponentFactory();
                }
            };
            halfLoginFragmentSubcomponentFactoryProvider = new Provider<BaseOneKeyModule_HalfLoginFragmentInject.HalfLoginFragmentSubcomponent.Factory>() {
                @Override
                public BaseOneKeyModule_HalfLoginFragmentInject.HalfLoginFragmentSubcomponent.Factory get() {
                    return new HalfLoginFragmentSubcomponentFactory();
                }
            };
            halfAccountSetPasswordFragmentSubcomponentFactoryProvider = new Provider<BaseOneKeyModule_HalfAccountSetPasswordFragment.HalfAccountSetPasswordFragmentSubcomponent.Factory>() {
                @Override
                public BaseOneKeyModule_HalfAccountSetPasswordFragment.HalfAccountSetPasswordFragmentSubcomponent.Factory get() {
                    return new HalfAccountSetPasswordFragmentSubcomponentFactory();
                }
            };
            // The field and factory names use InputCod while the module name uses InputCode. Keep
            // the spelling exactly as declared when referring to them.
            halfLoginInputCodFragmentSubcomponentFactoryProvider = new Provider<BaseOneKeyModule_HalfLoginInputCodeFragmentInject.HalfLoginInputCodFragmentSubcomponent.Factory>() {
                @Override
                public BaseOneKeyModule_HalfLoginInputCodeFragmentInject.HalfLoginInputCodFragmentSubcomponent.Factory get() {
                    return new HalfLoginInputCodFragmentSubcomponentFactory();
                }
            };
            halfLoginSetPwdFragmentSubcomponentFactoryProvider = new Provider<BaseOneKeyModule_HalfLoginSetPwdFragmentInject.HalfLoginSetPwdFragmentSubcomponent.Factory>() {
                @Override
                public BaseOneKeyModule_HalfLoginSetPwdFragmentInject.HalfLoginSetPwdFragmentSubcomponent.Factory get() {
                    return new HalfLoginSetPwdFragmentSubcomponentFactory();
                }
            };
            halfSetPdBirthdayFragmentSubcomponentFactoryProvider = new Provider<BaseOneKeyModule_NewHalfSetPdBirthdayFragment.HalfSetPdBirthdayFragmentSubcomponent.Factory>() {
                @Override
                public BaseOneKeyModule_NewHalfSetPdBirthdayFragment.HalfSetPdBirthdayFragmentSubcomponent.Factory get() {
                    return new HalfSetPdBirthdayFragmentSubcomponentFactory();
                }
            };
            halfLoginSimsFragmentSubcomponentFactoryProvider = new Provider<BaseOneKeyModule_HalfLoginSimsFragmentInject.HalfLoginSimsFragmentSubcomponent.Factory>() {
                @Override
                public BaseOneKeyModule_HalfLoginSimsFragmentInject.HalfLoginSimsFragmentSubcomponent.Factory get() {
                    return new HalfLoginSimsFragmentSubcomponentFactory();
                }
            };
            oneKeyLoginFragmentSubcomponentFactoryProvider = new Provider<BaseOneKeyModule_OneKeyLoginFragmentInject.OneKeyLoginFragmentSubcomponent.Factory>() {
                @Override
                public BaseOneKeyModule_OneKeyLoginFragmentInject.OneKeyLoginFragmentSubcomponent.Factory get() {
                    return new OneKeyLoginFragmentSubcomponentFactory();
                }
            };
            selectSimInfoDialogFragmentSubcomponentFactoryProvider = new Provider<BaseOneKeyModule_SelectSimInfoDialogFragmentInject.SelectSimInfoDialogFragmentSubcomponent.Factory>() {
                @Override
                public BaseOneKeyModule_SelectSimInfoDialogFragmentInject.SelectSimInfoDialogFragmentSubcomponent.Factory get() {
                    return new SelectSimInfoDialogFragmentSubcomponentFactory();
                }
            };
            selectDateFragmentSubcomponentFactoryProvider = new Provider<BaseOneKeyModule_SelectDateFragmentInject.SelectDateFragmentSubcomponent.Factory>() {
                @Override
                public BaseOneKeyModule_SelectDateFragmentInject.SelectDateFragmentSubcomponent.Factory get() {
                    return new SelectDateFragmentSubcomponentFactory();
                }
            };
            onekeyRegisterMainFragmentSubcomponentFactoryProvider = new Provider<BaseOneKeyModule_OnekeyRegisterMainFragmentInject.OnekeyRegisterMainFragmentSubcomponent.Factory>() {
                @Override
                public BaseOneKeyModule_OnekeyRegisterMainFragmentInject.OnekeyRegisterMainFragmentSubcomponent.Factory get() {
                    return new OnekeyRegisterMainFragmentSubcomponentFactory();
                }
            };
            onekeyRegisterTipFragmentSubcomponentFactoryProvider = new Provider<BaseOneKeyModule_OnekeyRegisterTipFragmentInject.OnekeyRegisterTipFragmentSubcomponent.Factory>() {
                @Override
                public BaseOneKeyModule_OnekeyRegisterTipFragmentInject.OnekeyRegisterTipFragmentSubcomponent.Factory get() {
                    return new OnekeyRegisterTipFragmentSubcomponentFactory();
                }
            };
            showGotoRegisterFragmentSubcomponentFactoryProvider = new Provider<BaseOneKeyModule_ShowGotoRegisterFragmentInject.ShowGotoRegisterFragmentSubcomponent.Factory>() {
                @Override
                public BaseOneKeyModule_ShowGotoRegisterFragmentInject.ShowGotoRegisterFragmentSubcomponent.Factory get() {
                    return new ShowGotoRegisterFragmentSubcomponentFactory();
                }
            };
            showGotoLoginFragmentSubcomponentFactoryProvider = new Provider<BaseOneKeyModule_ShowGotoLoginFragmentInject.ShowGotoLoginFragmentSubcomponent.Factory>() {
                @Override
                public BaseOneKeyModule_ShowGotoLoginFragmentInject.ShowGotoLoginFragmentSubcomponent.Factory get() {
                    return new ShowGotoLoginFragmentSubcomponentFactory();
                }
            };
            accountPrivacyHelpFragmentSubcomponentFactoryProvider = new Provider<BaseOneKeyModule_AccountPrivacyHelpFragmentInject.AccountPrivacyHelpFragmentSubcomponent.Factory>() {
                @Override
                public BaseOneKeyModule_AccountPrivacyHelpFragmentInject.AccountPrivacyHelpFragmentSubcomponent.Factory get() {
                    return new AccountPrivacyHelpFragmentSubcomponentFactory();
                }
            };
            // The biometric panel, login and select factories are wired here. The biometric
            // repository they may inject is only assigned at the end of initialize.
            biometricMainPanelFragmentSubcomponentFactoryProvider = new Provider<BaseOneKeyModule_BiometricMainFragmentInject.BiometricMainPanelFragmentSubcomponent.Factory>() {
                @Override
                public BaseOneKeyModule_BiometricMainFragmentInject.BiometricMainPanelFragmentSubcomponent.Factory get() {
                    return new BiometricMainPanelFragmentSubcomponentFactory();
                }
            };
            biometricLoginFragmentSubcomponentFactoryProvider = new Provider<BaseOneKeyModule_BiometricLoginFragmentInject.BiometricLoginFragmentSubcomponent.Factory>() {
                @Override
                public BaseOneKeyModule_BiometricLoginFragmentInject.BiometricLoginFragmentSubcomponent.Factory get() {
                    return new BiometricLoginFragmentSubcomponentFactory();
                }
            };
            biometricSelectAcFragmentSubcomponentFactoryProvider = new Provider<BaseOneKeyModule_BiometricSelectAcFragmentInject.BiometricSelectAcFragmentSubcomponent.Factory>() {
                @Override
                public BaseOneKeyModule_BiometricSelectAcFragmentInject.BiometricSelectAcFragmentSubcomponent.Factory get() {
                    return new BiometricSelectAcFragmentSubcomponentFactory();
                }
            };
            // This factory is built from the NewAccountSetPdBirthdayFragment module class, just as
            // the half-screen variant above uses NewHalfSetPdBirthdayFragment.
            accountSetPdBirthdayFragmentSubcomponentFactoryProvider = new Provider<BaseOneKeyModule_NewAccountSetPdBirthdayFragment.AccountSetPdBirthdayFragmentSubcomponent.Factory>() {
                @Override
                public BaseOneKeyModule_NewAccountSetPdBirthdayFragment.AccountSetPdBirthdayFragmentSubcomponent.Factory get() {
                    return new AccountSetPdBirthdayFragmentSubcomponentFactory();
                }
            };
            // Must come first in the data-source wiring. The local login-record source on the next
            // line and the local biometric source later both take this provider. If it were
            // assigned after either call, that call would capture null.
            provideAppExecutorsProvider = RepositoryModule_ProvideAppExecutorsFactory.create(repositoryModule);
            // Also assigns localLoginRecordDataSourceProvider as a side effect inside the argument
            // list. The field and the repository's dependency are therefore always the same
            // provider object.
            loginRecordRepositoryProvider = LoginRecordRepository_Factory.create(localLoginRecordDataSourceProvider = LocalLoginRecordDataSource_Factory.create(DaggerHtClientComponent.this.provideAccountStorageProvider,
                    provideAppExecutorsProvider));
            // The user data source is the hub of this graph: the check-screen, get-url, user,
            // login, register, third-account and biometric repositories all take this provider. It
            // therefore has to be assigned before any of them. It also needs
            // loginRecordRepositoryProvider from the line above, so those two lines keep this
            // order.
            provideUserDataSourceProvider = RepositoryModule_ProvideUserDataSourceFactory.create(repositoryModule,
                    DaggerHtClientComponent.this.provideContextProvider,
                    DaggerHtClientComponent.this.storageRepositoryProvider, (Provider) loginRecordRepositoryProvider);
            // The assignment expression has the field's declared type. The cast narrows it back to
            // the concrete factory class so the local can be passed on below. The cast only holds
            // while the field is assigned from this same create call. Assigning a different
            // Provider implementation would throw ClassCastException here.
            RepositoryModule_ProvideRemoteCheckScreenDataSourceFactory checkScreenDataSourceFactory = (RepositoryModule_ProvideRemoteCheckScreenDataSourceFactory) (provideRemoteCheckScreenDataSourceProvider = RepositoryModule_ProvideRemoteCheckScreenDataSourceFactory.create(repositoryModule,
                    DaggerHtClientComponent.this.getRetrofitProvider));
            // The check-bind-screen-pass repository gets the same factory object that was just
            // stored in provideRemoteCheckScreenDataSourceProvider, so the field and this
            // dependency cannot drift apart.
            needScreenPassViewModelProvider = NeedScreenPassViewModel_Factory.create(checkBindScreenPassRepositoryProvider = CheckBindScreenPassRepository_Factory.create(provideUserDataSourceProvider,
                    checkScreenDataSourceFactory));
            // The config API provider is assigned in the inner call and handed straight into the
            // business API factory. Both provideConfigApiProvider and
            // provideRemoteGetBusinessApiProvider are set by this one statement, inner first.
            RepositoryModule_ProvideRemoteGetBusinessApiFactory getBusinessApiFactory = (RepositoryModule_ProvideRemoteGetBusinessApiFactory) (provideRemoteGetBusinessApiProvider = RepositoryModule_ProvideRemoteGetBusinessApiFactory.create(repositoryModule,
                    provideConfigApiProvider = RepositoryModule_ProvideConfigApiFactory.create(repositoryModule,
                    DaggerHtClientComponent.this.getRetrofitProvider)));
            // The get-url repository pairs the user data source with the business API factory from
            // the statement above.
            getUrlViewModelProvider = GetUrlViewModel_Factory.create(getUrlRepositoryProvider = GetUrlRepository_Factory.create(provideUserDataSourceProvider,
                    getBusinessApiFactory));
            // provideRemoteConfigDataSourceProvider is assigned here and used again for
            // ConfigRepository further down. Moving the config wiring above this line would hand
            // ConfigRepository a null provider.
            getOtpTypeRepositoryProvider = GetOtpTypeRepository_Factory.create(provideRemoteConfigDataSourceProvider = RepositoryModule_ProvideRemoteConfigDataSourceFactory.create(repositoryModule,
                    DaggerHtClientComponent.this.getRetrofitProvider));
            // provideProtocolHelperProvider is the only HelpModule binding in this method. The
            // login, register, verify, one-key, config and third-account view models all read the
            // field, so this line must stay above every one of them.
            HelpModule_ProvideProtocolHelperFactory protocolHelperFactory = (HelpModule_ProvideProtocolHelperFactory) (provideProtocolHelperProvider = HelpModule_ProvideProtocolHelperFactory.create(helpModule));
            // Another raw cast. The get-otp-type repository provider is passed untyped, so a type
            // mismatch here will not show up at compile time.
            getOtpTypeViewModelProvider = GetOtpTypeViewModel_Factory.create((Provider) getOtpTypeRepositoryProvider,
                    protocolHelperFactory);
            // Both userRepositoryProvider and sessionViewModelProvider are assigned in this one
            // statement. The session view model depends only on the user repository, which in turn
            // depends only on the user data source.
            sessionViewModelProvider = SessionViewModel_Factory.create(userRepositoryProvider = UserRepository_Factory.create(provideUserDataSourceProvider));
            // The same cast-and-store pattern as the check-screen factory. The local and the field
            // always refer to one object.
            RepositoryModule_ProvideRemoteLoginDataSourceFactory loginDataSourceFactory = (RepositoryModule_ProvideRemoteLoginDataSourceFactory) (provideRemoteLoginDataSourceProvider = RepositoryModule_ProvideRemoteLoginDataSourceFactory.create(repositoryModule,
                    DaggerHtClientComponent.this.getRetrofitProvider));
            // The login view model takes the protocol helper through the field rather than the
            // local cast factory. Both name the same object.
            loginViewModelProvider = LoginViewModel_Factory.create(loginRepositoryProvider = LoginRepository_Factory.create(provideUserDataSourceProvider,
                    loginDataSourceFactory), provideProtocolHelperProvider);
            RepositoryModule_ProvideRemoteRegisterDataSourceFactory registerDataSourceFactory = (RepositoryModule_ProvideRemoteRegisterDataSourceFactory) (provideRemoteRegisterDataSourceProvider = RepositoryModule_ProvideRemoteRegisterDataSourceFactory.create(repositoryModule,
                    DaggerHtClientComponent.this.getRetrofitProvider));
            // The register view model is the only view model here besides the one-key one that
            // takes the upward provider directly.
            registerViewModelProvider = RegisterViewModel_Factory.create(registerRepositoryProvider = RegisterRepository_Factory.create(provideUserDataSourceProvider,
                    registerDataSourceFactory), DaggerHtClientComponent.this.provideUpwardProvider, provideProtocolHelperProvider);
            // The verify-info repository is built on its own remote data source and does not take
            // the user data source. The view model additionally gets the login record repository,
            // through a raw cast, and the protocol helper.
            verifyViewModelProvider = VerifyViewModel_Factory.create(verifyInfoRepositoryProvider = VerifyInfoRepository_Factory.create(provideRemoteVerifyInfoDataSourceProvider = RepositoryModule_ProvideRemoteVerifyInfoDataSourceFactory.create(repositoryModule,
                    DaggerHtClientComponent.this.getRetrofitProvider)), (Provider) loginRecordRepositoryProvider,
                    provideProtocolHelperProvider);
            // The traffic repository needs only the root traffic and account-storage providers. It
            // must be assigned before the one-key and config view models, which both read it.
            trafficRepositoryProvider = TrafficRepository_Factory.create(DaggerHtClientComponent.this.provideTrafficProvider,
                    DaggerHtClientComponent.this.provideAccountStorageProvider);
            // Three of these four arguments are shared with other view models: the upward
            // provider, the login record repository and the protocol helper. Replacing any of
            // those bindings changes this view model's behaviour as well.
            oneKeyViewModelProvider = OneKeyViewModel_Factory.create(DaggerHtClientComponent.this.provideUpwardProvider,
                    (Provider) trafficRepositoryProvider, (Provider) loginRecordRepositoryProvider,
                    provideProtocolHelperProvider);
            // configRepositoryProvider is assigned inside this call, so it is null before this
            // line. It reuses provideRemoteConfigDataSourceProvider, which means get-otp-type and
            // config read from the same data-source provider object.
            configViewModelProvider = ConfigViewModel_Factory.create(configRepositoryProvider = ConfigRepository_Factory.create(provideRemoteConfigDataSourceProvider),
                    (Provider) trafficRepositoryProvider, provideProtocolHelperProvider);
            // The same cast-and-store pattern. The third-account repository below is the only user
            // of this local.
            RepositoryModule_ProvideRemoteThirdAccountDataSourceFactory thirdAccountDataSourceFactory = (RepositoryModule_ProvideRemoteThirdAccountDataSourceFactory) (provideRemoteThirdAccountDataSourceProvider = RepositoryModule_ProvideRemoteThirdAccountDataSourceFactory.create(repositoryModule,
                    DaggerHtClientComponent.this.getRetrofitProvider));
            thirdAccountViewModelProvider = ThirdAccountViewModel_Factory.create(thirdAccountRepositoryProvider = ThirdAccountRepository_Factory.create(provideUserDataSourceProvider,
                    thirdAccountDataSourceFactory), provideProtocolHelperProvider);
            // The local biometric source shares the account storage and executors providers with
            // the local login-record source. Both therefore follow any change to those two
            // bindings.
            localBiometricBindDataSourceProvider = LocalBiometricBindDataSource_Factory.create(DaggerHtClientComponent.this.provideAccountStorageProvider,
                    provideAppExecutorsProvider);
            // Same cast-and-store pattern for the remote biometric source. It takes the root
            // Retrofit provider directly instead of a RepositoryModule binding, so this
            // repositoryModule instance plays no part in building it.
            RemoteBiometricBindDataSource_Factory remoteBiometricBindDataSourceFactory = (RemoteBiometricBindDataSource_Factory) (remoteBiometricBindDataSourceProvider = RemoteBiometricBindDataSource_Factory.create(DaggerHtClientComponent.this.getRetrofitProvider));
            // Must run last. It needs the local and remote biometric sources, the root account
            // provider and the user data source, so every one of them has to be assigned above
            // this line. Moving it higher would capture null for whichever was still unset.
            biometricBindRepositoryProvider = BiometricBindRepository_Factory.create(localBiometricBindDataSourceProvider,
                    remoteBiometricBindDataSourceFactory, DaggerHtClientComponent.this.provideAccountProvider, provideUserDataSourceProvider);
        }
    }
}
