package com.platform.usercenter.core.di.component;
import com.platform.usercenter.boot.ui.BootAccountLoginActivity;
import com.platform.usercenter.boot.ui.BootForgetPasswordFragment;
import com.platform.usercenter.boot.ui.BootLoginSuccessFragment;
import com.platform.usercenter.boot.ui.BootMainFragment;
import com.platform.usercenter.boot.ui.BootOneKeyFragment;
import com.platform.usercenter.boot.ui.BootOverseaMainFragment;
import com.platform.usercenter.boot.ui.BootPasswordLoginFragment;
import com.platform.usercenter.boot.ui.BootSelectSimDialogFragment;
import com.platform.usercenter.boot.ui.BootSetPasswordFragment;
import com.platform.usercenter.boot.ui.BootVerifyCodeLoginFragment;
import com.platform.usercenter.boot.ui.BootVerifyMainLoginFragment;
import com.platform.usercenter.core.di.module.HelpModule;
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
import com.platform.usercenter.di.module.BaseOneKeyModule_AccountPrivacyHelpFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_BiometricLoginFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_BiometricMainFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_BiometricSelectAcFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_NewAccountSetPdBirthdayFragment;
import com.platform.usercenter.di.module.RepositoryModule;
import com.platform.usercenter.third.ui.HalfThirdChangeBindFragment;
import com.platform.usercenter.third.ui.ThirdAccountBindFragment;
import com.platform.usercenter.third.ui.ThirdAccountListFragment;
import com.platform.usercenter.third.ui.ThirdActivity;
import com.platform.usercenter.third.ui.ThirdChangeBindFragment;
import com.platform.usercenter.third.ui.ThirdCheckPwdFragment;
import com.platform.usercenter.third.ui.ThirdConfirmIdentityFragment;
import com.platform.usercenter.third.ui.ThirdCountryRegionPassFragment;
import com.platform.usercenter.third.ui.ThirdInputCodeFragment;
import com.platform.usercenter.third.ui.ThirdSetPassFragment;
import com.platform.usercenter.ui.AccountCustomerServiceFragment;
import com.platform.usercenter.ui.AccountLoginActivity;
import com.platform.usercenter.ui.RefreshLoginStatusFragment;
import com.platform.usercenter.ui.biometric.BiometricLoginFragment;
import com.platform.usercenter.ui.biometric.BiometricMainPanelFragment;
import com.platform.usercenter.ui.biometric.BiometricSelectAcFragment;
import com.platform.usercenter.ui.empty.OpenNoticeFragment;
import com.platform.usercenter.ui.freeze.FrozenFragment;
import com.platform.usercenter.ui.login.AccountContainerFragment;
import com.platform.usercenter.ui.login.AccountLoginGuildFragment;
import com.platform.usercenter.ui.login.AccountLoginMoreDialogFragment;
import com.platform.usercenter.ui.login.AccountLoginOtherFragment;
import com.platform.usercenter.ui.login.AccountLoginSecondaryFragment;
import com.platform.usercenter.ui.login.AccountPrivacyHelpFragment;
import com.platform.usercenter.ui.login.AccountSetPdBirthdayFragment;
import com.platform.usercenter.ui.login.AccountVerifyCodeLoginFragment;
import com.platform.usercenter.ui.login.ResetVerifyCodePanelDialogFragment;
import com.platform.usercenter.ui.login.primary.AccountLoginMainFragment;
import com.platform.usercenter.ui.login.primary.AccountLoginPasswordFragment;
import com.platform.usercenter.ui.login.primary.AccountLoginThirdPartyFragment;
import com.platform.usercenter.ui.login.primary.AccountLoginWhatsFragment;
import com.platform.usercenter.ui.onkey.SelectDateFragment;
import com.platform.usercenter.ui.onkey.SelectSimInfoDialogFragment;
import com.platform.usercenter.ui.onkey.UserCenterMulChooseLoginActivity;
import com.platform.usercenter.ui.onkey.login.ChooseLoginFragment;
import com.platform.usercenter.ui.onkey.login.MulChooseLoginMainFragment;
import com.platform.usercenter.ui.onkey.login.OneKeyLoginFragment;
import com.platform.usercenter.ui.onkey.login.ShowGotoLoginFragment;
import com.platform.usercenter.ui.onkey.loginhalf.HalfLoginFragment;
import com.platform.usercenter.ui.onkey.loginhalf.HalfLoginInputCodFragment;
import com.platform.usercenter.ui.onkey.loginhalf.HalfLoginSetPwdFragment;
import com.platform.usercenter.ui.onkey.loginhalf.HalfLoginSimsFragment;
import com.platform.usercenter.ui.onkey.loginhalf.HalfSetPdBirthdayFragment;
import com.platform.usercenter.ui.onkey.register.HalfAccountSetPasswordFragment;
import com.platform.usercenter.ui.onkey.register.OnekeyRegisterMainFragment;
import com.platform.usercenter.ui.onkey.register.OnekeyRegisterTipFragment;
import com.platform.usercenter.ui.onkey.register.ShowGotoRegisterFragment;
import com.platform.usercenter.ui.register.AccountLoginSetPwdFragment;
import com.platform.usercenter.ui.register.AccountRegisterSmsFragment;
import com.platform.usercenter.ui.register.AccountSetBirthdayAreaPassFragment;
import com.platform.usercenter.ui.register.AccountSetPasswordFragment;
import com.platform.usercenter.ui.third.AccountThirdPartyFragment;
import com.platform.usercenter.ui.third.OneKeyAuthFragment;
import dagger.internal.d_2;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerHtClientComponent implements HtClientComponent {

  /**
   * Holds one subcomponent factory provider per login, register, third-party, one-key and
   * biometric screen, and builds the class-to-factory map from them.
   */
  public final class AccountCoreComponentImpl implements AccountCoreComponent {
    /**
     * Final, so it stays fixed to the module given to the constructor for the life of this object.
     */
    private final RepositoryModule repositoryModule;

    /**
     * Each provider field from here down supplies the factory for one screen's subcomponent. A
     * field declared here must also be put in the class map below under its screen class, or a
     * lookup for that screen finds no factory.
     */
    private Provider<BaseLoginRegisterModule_AccountLoginActivityInject.AccountLoginActivitySubcomponent.Factory> accountLoginActivitySubcomponentFactoryProvider;

    private Provider<BaseLoginRegisterModule_AccountContainerFragmentInject.AccountContainerFragmentSubcomponent.Factory> accountContainerFragmentSubcomponentFactoryProvider;

    private Provider<BaseLoginRegisterModule_AccountLoginGuildFragmentInject.AccountLoginGuildFragmentSubcomponent.Factory> accountLoginGuildFragmentSubcomponentFactoryProvider;

    private Provider<BaseLoginRegisterModule_AccountLoginThirdPartyFragmentInject.AccountLoginThirdPartyFragmentSubcomponent.Factory> accountLoginThirdPartyFragmentSubcomponentFactoryProvider;

    private Provider<BaseLoginRegisterModule_AccountThirdPartyFragmentInject.AccountThirdPartyFragmentSubcomponent.Factory> accountThirdPartyFragmentSubcomponentFactoryProvider;

    private Provider<BaseLoginRegisterModule_AccountLoginWhatsFragmentInject.AccountLoginWhatsFragmentSubcomponent.Factory> accountLoginWhatsFragmentSubcomponentFactoryProvider;

    private Provider<BaseLoginRegisterModule_AccountLoginMainFragmentInject.AccountLoginMainFragmentSubcomponent.Factory> accountLoginMainFragmentSubcomponentFactoryProvider;

    private Provider<BaseLoginRegisterModule_AccountLoginPasswordFragmentInject.AccountLoginPasswordFragmentSubcomponent.Factory> accountLoginPasswordFragmentSubcomponentFactoryProvider;

    private Provider<BaseLoginRegisterModule_AccountLoginOtherFragmentInject.AccountLoginOtherFragmentSubcomponent.Factory> accountLoginOtherFragmentSubcomponentFactoryProvider;

    private Provider<BaseLoginRegisterModule_AccountLoginSecondaryFragmentInject.AccountLoginSecondaryFragmentSubcomponent.Factory> accountLoginSecondaryFragmentSubcomponentFactoryProvider;

    private Provider<BaseLoginRegisterModule_AccountLoginMoreDialogFragmentInject.AccountLoginMoreDialogFragmentSubcomponent.Factory> accountLoginMoreDialogFragmentSubcomponentFactoryProvider;

    private Provider<BaseLoginRegisterModule_AccountRegisterSmsFragmentInject.AccountRegisterSmsFragmentSubcomponent.Factory> accountRegisterSmsFragmentSubcomponentFactoryProvider;

    private Provider<BaseLoginRegisterModule_AccountLoginSetPwdFragmentInject.AccountLoginSetPwdFragmentSubcomponent.Factory> accountLoginSetPwdFragmentSubcomponentFactoryProvider;

    private Provider<BaseLoginRegisterModule_AccountVerifyCodeLoginFragmentInject.AccountVerifyCodeLoginFragmentSubcomponent.Factory> accountVerifyCodeLoginFragmentSubcomponentFactoryProvider;

    private Provider<BaseLoginRegisterModule_AccountSetBirthdayAreaPassFragmentInject.AccountSetBirthdayAreaPassFragmentSubcomponent.Factory> accountSetBirthdayAreaPassFragmentSubcomponentFactoryProvider;

    private Provider<BaseLoginRegisterModule_AccountSetPasswordFragmentInject.AccountSetPasswordFragmentSubcomponent.Factory> accountSetPasswordFragmentSubcomponentFactoryProvider;

    /**
     * Unlike its neighbours, this module type has no Inject suffix. The map key is
     * AccountCustomerServiceFragment.
     */
    private Provider<BaseLoginRegisterModule_AccountCustomerServiceFragment.AccountCustomerServiceFragmentSubcomponent.Factory> accountCustomerServiceFragmentSubcomponentFactoryProvider;

    /**
     * From here on the factories come from BaseOneKeyModule rather than BaseLoginRegisterModule.
     * In the map they sit together at the end, after the one-key register and goto-login screens,
     * in a different order from these fields.
     */
    private Provider<BaseOneKeyModule_AccountPrivacyHelpFragmentInject.AccountPrivacyHelpFragmentSubcomponent.Factory> accountPrivacyHelpFragmentSubcomponentFactoryProvider;

    private Provider<BaseOneKeyModule_BiometricLoginFragmentInject.BiometricLoginFragmentSubcomponent.Factory> biometricLoginFragmentSubcomponentFactoryProvider;

    private Provider<BaseOneKeyModule_BiometricSelectAcFragmentInject.BiometricSelectAcFragmentSubcomponent.Factory> biometricSelectAcFragmentSubcomponentFactoryProvider;

    /**
     * The module is named BiometricMain, but the subcomponent and the map key are
     * BiometricMainPanelFragment. Trace this entry by the screen class, not the module name.
     */
    private Provider<BaseOneKeyModule_BiometricMainFragmentInject.BiometricMainPanelFragmentSubcomponent.Factory> biometricMainPanelFragmentSubcomponentFactoryProvider;

    /**
     * Declared under BaseOneKeyModule_NewAccountSetPdBirthdayFragment, yet keyed in the map as
     * AccountSetPdBirthdayFragment, the last entry in the list.
     */
    private Provider<BaseOneKeyModule_NewAccountSetPdBirthdayFragment.AccountSetPdBirthdayFragmentSubcomponent.Factory> accountSetPdBirthdayFragmentSubcomponentFactoryProvider;

    /**
     * Private, so only the enclosing component creates this object. As a non-static inner class,
     * each instance also keeps a reference to its enclosing DaggerHtClientComponent.
     */
    private AccountCoreComponentImpl(RepositoryModule repositoryModule, HelpModule module) {
      // Assigned before the two initialize calls, so anything they reach that reads this field
      // already sees the module passed in rather than null.
      this.repositoryModule = repositoryModule;
      // The provider fields have no initializer and are not final, so they stay null until
      // assigned. The class map reads them, so it should only be built once construction has
      // finished.
      initialize(repositoryModule, module);
      initialize2(repositoryModule, module);
    }

    @Override
    public void injectComponent(AccountUiInject inject) {
      // Entry point required by AccountCoreComponent; the actual member injection happens in
      // injectAccountUiInject, so changes to what gets injected belong there.
      injectAccountUiInject(inject);
    }

    // Maps each injectable activity or fragment class to the provider of its subcomponent factory.
    private Map<Class<?>, Provider<dagger.android.a_2.a_3<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The 64 matches the number of entries below: 11 boot screens, 10 third-party screens and 43
      // others. Keep the figure and the list in step when a screen is added or removed. Each class
      // appears once as a key, and its value is the factory provider field named after that class.
      return d_2.<Class<?>, Provider<dagger.android.a_2.a_3<?>>>b(64)
          .c(BootAccountLoginActivity.class, bootAccountLoginActivitySubcomponentFactoryProvider)
          .c(BootMainFragment.class, bootMainFragmentSubcomponentFactoryProvider)
          .c(BootOneKeyFragment.class, bootOneKeyFragmentSubcomponentFactoryProvider)
          .c(BootPasswordLoginFragment.class, bootPasswordLoginFragmentSubcomponentFactoryProvider)
          .c(BootVerifyMainLoginFragment.class, bootVerifyMainLoginFragmentSubcomponentFactoryProvider)
          .c(BootVerifyCodeLoginFragment.class, bootVerifyCodeLoginFragmentSubcomponentFactoryProvider)
          .c(BootLoginSuccessFragment.class, bootLoginSuccessFragmentSubcomponentFactoryProvider)
          .c(BootSetPasswordFragment.class, bootSetPasswordFragmentSubcomponentFactoryProvider)
          .c(BootOverseaMainFragment.class, bootOverseaMainFragmentSubcomponentFactoryProvider)
          .c(BootSelectSimDialogFragment.class, bootSelectSimDialogFragmentSubcomponentFactoryProvider)
          .c(BootForgetPasswordFragment.class, bootForgetPasswordFragmentSubcomponentFactoryProvider)
          .c(ThirdActivity.class, thirdActivitySubcomponentFactoryProvider)
          .c(ThirdSetPassFragment.class, thirdSetPassFragmentSubcomponentFactoryProvider)
          .c(ThirdInputCodeFragment.class, thirdInputCodeFragmentSubcomponentFactoryProvider)
          .c(ThirdCountryRegionPassFragment.class, thirdCountryRegionPassFragmentSubcomponentFactoryProvider)
          .c(ThirdConfirmIdentityFragment.class, thirdConfirmIdentityFragmentSubcomponentFactoryProvider)
          .c(ThirdCheckPwdFragment.class, thirdCheckPwdFragmentSubcomponentFactoryProvider)
          .c(ThirdChangeBindFragment.class, thirdChangeBindFragmentSubcomponentFactoryProvider)
          .c(ThirdAccountBindFragment.class, thirdAccountBindFragmentSubcomponentFactoryProvider)
          .c(ThirdAccountListFragment.class, thirdAccountListFragmentSubcomponentFactoryProvider)
          .c(HalfThirdChangeBindFragment.class, halfThirdChangeBindFragmentSubcomponentFactoryProvider)
          .c(AccountLoginActivity.class, accountLoginActivitySubcomponentFactoryProvider)
          .c(AccountContainerFragment.class, accountContainerFragmentSubcomponentFactoryProvider)
          .c(AccountLoginGuildFragment.class, accountLoginGuildFragmentSubcomponentFactoryProvider)
          .c(AccountLoginThirdPartyFragment.class, accountLoginThirdPartyFragmentSubcomponentFactoryProvider)
          .c(AccountThirdPartyFragment.class, accountThirdPartyFragmentSubcomponentFactoryProvider)
          .c(OneKeyAuthFragment.class, oneKeyAuthFragmentSubcomponentFactoryProvider)
          .c(AccountLoginWhatsFragment.class, accountLoginWhatsFragmentSubcomponentFactoryProvider)
          .c(ResetVerifyCodePanelDialogFragment.class, resetVerifyCodePanelDialogFragmentSubcomponentFactoryProvider)
          .c(AccountLoginMainFragment.class, accountLoginMainFragmentSubcomponentFactoryProvider)
          .c(FrozenFragment.class, frozenFragmentSubcomponentFactoryProvider)
          .c(AccountLoginPasswordFragment.class, accountLoginPasswordFragmentSubcomponentFactoryProvider)
          .c(AccountLoginOtherFragment.class, accountLoginOtherFragmentSubcomponentFactoryProvider)
          .c(AccountLoginSecondaryFragment.class, accountLoginSecondaryFragmentSubcomponentFactoryProvider)
          .c(AccountLoginMoreDialogFragment.class, accountLoginMoreDialogFragmentSubcomponentFactoryProvider)
          .c(AccountRegisterSmsFragment.class, accountRegisterSmsFragmentSubcomponentFactoryProvider)
          .c(AccountLoginSetPwdFragment.class, accountLoginSetPwdFragmentSubcomponentFactoryProvider)
          .c(AccountVerifyCodeLoginFragment.class, accountVerifyCodeLoginFragmentSubcomponentFactoryProvider)
          .c(AccountSetBirthdayAreaPassFragment.class, accountSetBirthdayAreaPassFragmentSubcomponentFactoryProvider)
          .c(AccountSetPasswordFragment.class, accountSetPasswordFragmentSubcomponentFactoryProvider)
          .c(OpenNoticeFragment.class, openNoticeFragmentSubcomponentFactoryProvider)
          .c(RefreshLoginStatusFragment.class, refreshLoginStatusFragmentSubcomponentFactoryProvider)
          .c(AccountCustomerServiceFragment.class, accountCustomerServiceFragmentSubcomponentFactoryProvider)
          .c(UserCenterMulChooseLoginActivity.class, userCenterMulChooseLoginActivitySubcomponentFactoryProvider)
          .c(MulChooseLoginMainFragment.class, mulChooseLoginMainFragmentSubcomponentFactoryProvider)
          .c(ChooseLoginFragment.class, chooseLoginFragmentSubcomponentFactoryProvider)
          .c(HalfLoginFragment.class, halfLoginFragmentSubcomponentFactoryProvider)
          .c(HalfAccountSetPasswordFragment.class, halfAccountSetPasswordFragmentSubcomponentFactoryProvider)
          .c(HalfLoginInputCodFragment.class, halfLoginInputCodFragmentSubcomponentFactoryProvider)
          .c(HalfLoginSetPwdFragment.class, halfLoginSetPwdFragmentSubcomponentFactoryProvider)
          .c(HalfSetPdBirthdayFragment.class, halfSetPdBirthdayFragmentSubcomponentFactoryProvider)
          .c(HalfLoginSimsFragment.class, halfLoginSimsFragmentSubcomponentFactoryProvider)
          .c(OneKeyLoginFragment.class, oneKeyLoginFragmentSubcomponentFactoryProvider)
          .c(SelectSimInfoDialogFragment.class, selectSimInfoDialogFragmentSubcomponentFactoryProvider)
          .c(SelectDateFragment.class, selectDateFragmentSubcomponentFactoryProvider)
          .c(OnekeyRegisterMainFragment.class, onekeyRegisterMainFragmentSubcomponentFactoryProvider)
          .c(OnekeyRegisterTipFragment.class, onekeyRegisterTipFragmentSubcomponentFactoryProvider)
          .c(ShowGotoRegisterFragment.class, showGotoRegisterFragmentSubcomponentFactoryProvider)
          .c(ShowGotoLoginFragment.class, showGotoLoginFragmentSubcomponentFactoryProvider)
          .c(AccountPrivacyHelpFragment.class, accountPrivacyHelpFragmentSubcomponentFactoryProvider)
          .c(BiometricMainPanelFragment.class, biometricMainPanelFragmentSubcomponentFactoryProvider)
          .c(BiometricLoginFragment.class, biometricLoginFragmentSubcomponentFactoryProvider)
          .c(BiometricSelectAcFragment.class, biometricSelectAcFragmentSubcomponentFactoryProvider)
          .c(AccountSetPdBirthdayFragment.class, accountSetPdBirthdayFragmentSubcomponentFactoryProvider).a();
    }
  }
}
