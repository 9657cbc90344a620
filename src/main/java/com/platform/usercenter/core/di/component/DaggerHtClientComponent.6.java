package com.platform.usercenter.core.di.component;

import android.telephony.SubscriptionInfo;
import com.platform.usercenter.ac.storage.di.CoreComponent;
import com.platform.usercenter.di.module.BaseOneKeyModule_AccountPrivacyHelpFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_BiometricLoginFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_BiometricMainFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_BiometricSelectAcFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_NewAccountSetPdBirthdayFragment;
import com.platform.usercenter.di.module.BaseOneKeyModule_OneKeyLoginFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_OnekeyRegisterMainFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_OnekeyRegisterTipFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_SelectDateFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_SelectSimInfoDialogFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_ShowGotoLoginFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_ShowGotoRegisterFragmentInject;
import com.platform.usercenter.ui.biometric.BiometricLoginFragment;
import com.platform.usercenter.ui.biometric.BiometricLoginFragment_MembersInjector;
import com.platform.usercenter.ui.biometric.BiometricMainPanelFragment;
import com.platform.usercenter.ui.biometric.BiometricMainPanelFragment_MembersInjector;
import com.platform.usercenter.ui.biometric.BiometricSelectAcFragment;
import com.platform.usercenter.ui.biometric.BiometricSelectAcFragment_MembersInjector;
import com.platform.usercenter.ui.login.AccountPrivacyHelpFragment;
import com.platform.usercenter.ui.login.AccountPrivacyHelpFragment_MembersInjector;
import com.platform.usercenter.ui.login.AccountSetPdBirthdayFragment;
import com.platform.usercenter.ui.login.AccountSetPdBirthdayFragment_MembersInjector;
import com.platform.usercenter.ui.onkey.SelectDateFragment;
import com.platform.usercenter.ui.onkey.SelectSimInfoDialogFragment;
import com.platform.usercenter.ui.onkey.SelectSimInfoDialogFragment_MembersInjector;
import com.platform.usercenter.ui.onkey.login.OneKeyLoginFragment;
import com.platform.usercenter.ui.onkey.login.OneKeyLoginFragment_MembersInjector;
import com.platform.usercenter.ui.onkey.login.ShowGotoLoginFragment;
import com.platform.usercenter.ui.onkey.register.OnekeyRegisterMainFragment;
import com.platform.usercenter.ui.onkey.register.OnekeyRegisterMainFragment_MembersInjector;
import com.platform.usercenter.ui.onkey.register.OnekeyRegisterTipFragment;
import com.platform.usercenter.ui.onkey.register.OnekeyRegisterTipFragment_MembersInjector;
import com.platform.usercenter.ui.onkey.register.ShowGotoRegisterFragment;
import com.platform.usercenter.ui.onkey.register.ShowGotoRegisterFragment_MembersInjector;
import com.platform.usercenter.viewmodel.AccountViewModelFactory;
import dagger.internal.f_2;
import java.util.List;

import javax.inject.Provider;

/**
 * Root component. It holds the CoreComponent and the providers shared by every fragment
 * subcomponent nested under AccountCoreComponentImpl.
 */
@SuppressWarnings("rawtypes") public final class DaggerHtClientComponent implements HtClientComponent {
  /**
   * Used only for the isOpen() call during AccountPrivacyHelpFragment injection.
   */
  private final CoreComponent coreComponent;

  /**
   * Read only when SelectSimInfoDialogFragment is injected.
   */
  private Provider<List<SubscriptionInfo>> getSimInfoProvider;

  /**
   * Shared by the AccountSetPdBirthday, SelectSimInfoDialog, OnekeyRegisterTip, ShowGotoRegister
   * and AccountPrivacyHelp fragments, so a change to this binding reaches all five.
   */
  private Provider<Boolean> provideIsExpProvider;

  /**
   * Read only when AccountPrivacyHelpFragment is injected.
   */
  private Provider<Boolean> provideWestEuropeProvider;

  /**
   * This is an inner (non-static) class, as is every factory and implementation below it. Each one
   * is therefore bound to a single AccountCoreComponentImpl and uses that instance's
   * accountViewModelFactoryProvider. The Boolean and SIM providers are read from the root via
   * DaggerHtClientComponent.this, so every subcomponent shares them.
   */
  public final class AccountCoreComponentImpl implements AccountCoreComponent {
    /**
     * Every fragment in this file takes its ViewModel factory from this provider. It lives on
     * AccountCoreComponentImpl rather than the root, so the lookup is made per
     * AccountCoreComponentImpl instance.
     */
    private Provider<AccountViewModelFactory> accountViewModelFactoryProvider;

    /**
     * Every factory below follows this pattern. The constructor is private, so only the enclosing
     * AccountCoreComponentImpl can create one. Each create call passes the fragment to f_2.b and
     * then builds a new subcomponent, so no subcomponent is shared between fragments.
     */
    public final class AccountSetPdBirthdayFragmentSubcomponentFactory implements BaseOneKeyModule_NewAccountSetPdBirthdayFragment.AccountSetPdBirthdayFragmentSubcomponent.Factory {
      private AccountSetPdBirthdayFragmentSubcomponentFactory() {
      }

      @Override
      public BaseOneKeyModule_NewAccountSetPdBirthdayFragment.AccountSetPdBirthdayFragmentSubcomponent create(AccountSetPdBirthdayFragment accountSetPdBirthdayFragment) {
        // f_2.b is handed the fragment before the subcomponent is constructed, so whatever it does
        // happens ahead of construction.
        f_2.b(accountSetPdBirthdayFragment);
        return new AccountSetPdBirthdayFragmentSubcomponentImpl(accountSetPdBirthdayFragment);
      }
    }

    public final class AccountSetPdBirthdayFragmentSubcomponentImpl implements BaseOneKeyModule_NewAccountSetPdBirthdayFragment.AccountSetPdBirthdayFragmentSubcomponent {
      /**
       * The fragment argument is accepted but never stored, so the subcomponent keeps no reference
       * to the fragment it was created for. The instance to fill arrives again through inject.
       */
      private AccountSetPdBirthdayFragmentSubcomponentImpl(AccountSetPdBirthdayFragment accountSetPdBirthdayFragment) {
      }

      @Override
      public void inject(AccountSetPdBirthdayFragment fragment) {
        injectAccountSetPdBirthdayFragment(fragment);
      }

      /**
       * Fields are set in the listed order and the same instance is returned. inject discards the
       * return value, and the same holds for every inject method below.
       */
      private AccountSetPdBirthdayFragment injectAccountSetPdBirthdayFragment(AccountSetPdBirthdayFragment instance) {
        // Each get() runs at injection time. A fragment injected again receives whatever the
        // provider yields at that point, and whether that is the same value depends on the
        // provider's binding.
        AccountSetPdBirthdayFragment_MembersInjector.injectMIsExp(instance, DaggerHtClientComponent.this.provideIsExpProvider.get());
        AccountSetPdBirthdayFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        return instance;
      }
    }

    public final class SelectSimInfoDialogFragmentSubcomponentFactory implements BaseOneKeyModule_SelectSimInfoDialogFragmentInject.SelectSimInfoDialogFragmentSubcomponent.Factory {
      private SelectSimInfoDialogFragmentSubcomponentFactory() {
      }

      @Override
      public BaseOneKeyModule_SelectSimInfoDialogFragmentInject.SelectSimInfoDialogFragmentSubcomponent create(SelectSimInfoDialogFragment selectSimInfoDialogFragment) {
        f_2.b(selectSimInfoDialogFragment);
        return new SelectSimInfoDialogFragmentSubcomponentImpl(selectSimInfoDialogFragment);
      }
    }

    public final class SelectSimInfoDialogFragmentSubcomponentImpl implements BaseOneKeyModule_SelectSimInfoDialogFragmentInject.SelectSimInfoDialogFragmentSubcomponent {
      private SelectSimInfoDialogFragmentSubcomponentImpl(SelectSimInfoDialogFragment selectSimInfoDialogFragment) {
      }

      @Override
      public void inject(SelectSimInfoDialogFragment fragment) {
        injectSelectSimInfoDialogFragment(fragment);
      }

      /**
       * This fragment needs three bindings, two of them from the root component. If any of those
       * provider fields is still null when this runs, the get() call throws NullPointerException
       * before the remaining fields are set.
       */
      private SelectSimInfoDialogFragment injectSelectSimInfoDialogFragment(SelectSimInfoDialogFragment instance) {
        SelectSimInfoDialogFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        // The SIM list goes to the fragment exactly as the provider returns it, with nothing
        // checked here.
        SelectSimInfoDialogFragment_MembersInjector.injectMSubscriptionInfo(instance, DaggerHtClientComponent.this.getSimInfoProvider.get());
        SelectSimInfoDialogFragment_MembersInjector.injectMIsExp(instance, DaggerHtClientComponent.this.provideIsExpProvider.get());
        return instance;
      }
    }

    public final class SelectDateFragmentSubcomponentFactory implements BaseOneKeyModule_SelectDateFragmentInject.SelectDateFragmentSubcomponent.Factory {
      private SelectDateFragmentSubcomponentFactory() {
      }

      @Override
      public BaseOneKeyModule_SelectDateFragmentInject.SelectDateFragmentSubcomponent create(SelectDateFragment selectDateFragment) {
        f_2.b(selectDateFragment);
        return new SelectDateFragmentSubcomponentImpl(selectDateFragment);
      }
    }

    public final class SelectDateFragmentSubcomponentImpl implements BaseOneKeyModule_SelectDateFragmentInject.SelectDateFragmentSubcomponent {
      private SelectDateFragmentSubcomponentImpl(SelectDateFragment selectDateFragment) {
      }

      /**
       * Nothing is injected here. This subcomponent only satisfies the binding, so
       * SelectDateFragment receives no fields from this graph and must not rely on any.
       */
      @Override
      public void inject(SelectDateFragment fragment) {
      }
    }

    public final class OneKeyLoginFragmentSubcomponentFactory implements BaseOneKeyModule_OneKeyLoginFragmentInject.OneKeyLoginFragmentSubcomponent.Factory {
      private OneKeyLoginFragmentSubcomponentFactory() {
      }

      @Override
      public BaseOneKeyModule_OneKeyLoginFragmentInject.OneKeyLoginFragmentSubcomponent create(OneKeyLoginFragment oneKeyLoginFragment) {
        f_2.b(oneKeyLoginFragment);
        return new OneKeyLoginFragmentSubcomponentImpl(oneKeyLoginFragment);
      }
    }

    public final class OneKeyLoginFragmentSubcomponentImpl implements BaseOneKeyModule_OneKeyLoginFragmentInject.OneKeyLoginFragmentSubcomponent {
      private OneKeyLoginFragmentSubcomponentImpl(OneKeyLoginFragment oneKeyLoginFragment) {
      }

      @Override
      public void inject(OneKeyLoginFragment fragment) {
        injectOneKeyLoginFragment(fragment);
      }

      private OneKeyLoginFragment injectOneKeyLoginFragment(OneKeyLoginFragment instance) {
        // Only the ViewModel factory is injected. OneKeyLoginFragment gets none of the root-level
        // flags.
        OneKeyLoginFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        return instance;
      }
    }

    public final class OnekeyRegisterTipFragmentSubcomponentFactory implements BaseOneKeyModule_OnekeyRegisterTipFragmentInject.OnekeyRegisterTipFragmentSubcomponent.Factory {
      private OnekeyRegisterTipFragmentSubcomponentFactory() {
      }

      @Override
      public BaseOneKeyModule_OnekeyRegisterTipFragmentInject.OnekeyRegisterTipFragmentSubcomponent create(OnekeyRegisterTipFragment onekeyRegisterTipFragment) {
        f_2.b(onekeyRegisterTipFragment);
        return new OnekeyRegisterTipFragmentSubcomponentImpl(onekeyRegisterTipFragment);
      }
    }

    public final class OnekeyRegisterTipFragmentSubcomponentImpl implements BaseOneKeyModule_OnekeyRegisterTipFragmentInject.OnekeyRegisterTipFragmentSubcomponent {
      private OnekeyRegisterTipFragmentSubcomponentImpl(OnekeyRegisterTipFragment onekeyRegisterTipFragment) {
      }

      @Override
      public void inject(OnekeyRegisterTipFragment fragment) {
        injectOnekeyRegisterTipFragment(fragment);
      }

      private OnekeyRegisterTipFragment injectOnekeyRegisterTipFragment(OnekeyRegisterTipFragment instance) {
        OnekeyRegisterTipFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        // The factory is set before the flag, in the same order as in ShowGotoRegisterFragment.
        OnekeyRegisterTipFragment_MembersInjector.injectMIsExp(instance, DaggerHtClientComponent.this.provideIsExpProvider.get());
        return instance;
      }
    }

    public final class OnekeyRegisterMainFragmentSubcomponentFactory implements BaseOneKeyModule_OnekeyRegisterMainFragmentInject.OnekeyRegisterMainFragmentSubcomponent.Factory {
      private OnekeyRegisterMainFragmentSubcomponentFactory() {
      }

      @Override
      public BaseOneKeyModule_OnekeyRegisterMainFragmentInject.OnekeyRegisterMainFragmentSubcomponent create(OnekeyRegisterMainFragment onekeyRegisterMainFragment) {
        f_2.b(onekeyRegisterMainFragment);
        return new OnekeyRegisterMainFragmentSubcomponentImpl(onekeyRegisterMainFragment);
      }
    }

    public final class OnekeyRegisterMainFragmentSubcomponentImpl implements BaseOneKeyModule_OnekeyRegisterMainFragmentInject.OnekeyRegisterMainFragmentSubcomponent {
      private OnekeyRegisterMainFragmentSubcomponentImpl(OnekeyRegisterMainFragment onekeyRegisterMainFragment) {
      }

      @Override
      public void inject(OnekeyRegisterMainFragment fragment) {
        injectOnekeyRegisterMainFragment(fragment);
      }

      private OnekeyRegisterMainFragment injectOnekeyRegisterMainFragment(OnekeyRegisterMainFragment instance) {
        // Only the ViewModel factory is injected, the same as for the biometric fragments below.
        OnekeyRegisterMainFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        return instance;
      }
    }

    public final class ShowGotoRegisterFragmentSubcomponentFactory implements BaseOneKeyModule_ShowGotoRegisterFragmentInject.ShowGotoRegisterFragmentSubcomponent.Factory {
      private ShowGotoRegisterFragmentSubcomponentFactory() {
      }

      @Override
      public BaseOneKeyModule_ShowGotoRegisterFragmentInject.ShowGotoRegisterFragmentSubcomponent create(ShowGotoRegisterFragment showGotoRegisterFragment) {
        f_2.b(showGotoRegisterFragment);
        return new ShowGotoRegisterFragmentSubcomponentImpl(showGotoRegisterFragment);
      }
    }

    public final class ShowGotoRegisterFragmentSubcomponentImpl implements BaseOneKeyModule_ShowGotoRegisterFragmentInject.ShowGotoRegisterFragmentSubcomponent {
      private ShowGotoRegisterFragmentSubcomponentImpl(ShowGotoRegisterFragment showGotoRegisterFragment) {
      }

      @Override
      public void inject(ShowGotoRegisterFragment fragment) {
        injectShowGotoRegisterFragment(fragment);
      }

      private ShowGotoRegisterFragment injectShowGotoRegisterFragment(ShowGotoRegisterFragment instance) {
        ShowGotoRegisterFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        ShowGotoRegisterFragment_MembersInjector.injectMIsExp(instance, DaggerHtClientComponent.this.provideIsExpProvider.get());
        return instance;
      }
    }

    public final class ShowGotoLoginFragmentSubcomponentFactory implements BaseOneKeyModule_ShowGotoLoginFragmentInject.ShowGotoLoginFragmentSubcomponent.Factory {
      private ShowGotoLoginFragmentSubcomponentFactory() {
      }

      @Override
      public BaseOneKeyModule_ShowGotoLoginFragmentInject.ShowGotoLoginFragmentSubcomponent create(ShowGotoLoginFragment showGotoLoginFragment) {
        f_2.b(showGotoLoginFragment);
        return new ShowGotoLoginFragmentSubcomponentImpl(showGotoLoginFragment);
      }
    }

    public final class ShowGotoLoginFragmentSubcomponentImpl implements BaseOneKeyModule_ShowGotoLoginFragmentInject.ShowGotoLoginFragmentSubcomponent {
      private ShowGotoLoginFragmentSubcomponentImpl(ShowGotoLoginFragment showGotoLoginFragment) {
      }

      /**
       * Like SelectDateFragment's, this inject does nothing, so ShowGotoLoginFragment gets no
       * members from this subcomponent.
       */
      @Override
      public void inject(ShowGotoLoginFragment fragment) {
      }
    }

    public final class BiometricMainPanelFragmentSubcomponentFactory implements BaseOneKeyModule_BiometricMainFragmentInject.BiometricMainPanelFragmentSubcomponent.Factory {
      private BiometricMainPanelFragmentSubcomponentFactory() {
      }

      @Override
      public BaseOneKeyModule_BiometricMainFragmentInject.BiometricMainPanelFragmentSubcomponent create(BiometricMainPanelFragment biometricMainPanelFragment) {
        f_2.b(biometricMainPanelFragment);
        return new BiometricMainPanelFragmentSubcomponentImpl(biometricMainPanelFragment);
      }
    }

    public final class BiometricMainPanelFragmentSubcomponentImpl implements BaseOneKeyModule_BiometricMainFragmentInject.BiometricMainPanelFragmentSubcomponent {
      private BiometricMainPanelFragmentSubcomponentImpl(
          BiometricMainPanelFragment biometricMainPanelFragment) {
      }

      @Override
      public void inject(BiometricMainPanelFragment fragment) {
        injectBiometricMainPanelFragment(fragment);
      }

      private BiometricMainPanelFragment injectBiometricMainPanelFragment(BiometricMainPanelFragment instance) {
        BiometricMainPanelFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        return instance;
      }
    }

    public final class BiometricLoginFragmentSubcomponentFactory implements BaseOneKeyModule_BiometricLoginFragmentInject.BiometricLoginFragmentSubcomponent.Factory {
      private BiometricLoginFragmentSubcomponentFactory() {
      }

      @Override
      public BaseOneKeyModule_BiometricLoginFragmentInject.BiometricLoginFragmentSubcomponent create(BiometricLoginFragment biometricLoginFragment) {
        f_2.b(biometricLoginFragment);
        return new BiometricLoginFragmentSubcomponentImpl(biometricLoginFragment);
      }
    }

    public final class BiometricLoginFragmentSubcomponentImpl implements BaseOneKeyModule_BiometricLoginFragmentInject.BiometricLoginFragmentSubcomponent {
      private BiometricLoginFragmentSubcomponentImpl(BiometricLoginFragment biometricLoginFragment) {
      }

      @Override
      public void inject(BiometricLoginFragment fragment) {
        injectBiometricLoginFragment(fragment);
      }

      private BiometricLoginFragment injectBiometricLoginFragment(BiometricLoginFragment instance) {
        BiometricLoginFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        return instance;
      }
    }

    public final class BiometricSelectAcFragmentSubcomponentFactory implements BaseOneKeyModule_BiometricSelectAcFragmentInject.BiometricSelectAcFragmentSubcomponent.Factory {
      private BiometricSelectAcFragmentSubcomponentFactory() {
      }

      @Override
      public BaseOneKeyModule_BiometricSelectAcFragmentInject.BiometricSelectAcFragmentSubcomponent create(BiometricSelectAcFragment biometricSelectAcFragment) {
        f_2.b(biometricSelectAcFragment);
        return new BiometricSelectAcFragmentSubcomponentImpl(biometricSelectAcFragment);
      }
    }

    public final class BiometricSelectAcFragmentSubcomponentImpl implements BaseOneKeyModule_BiometricSelectAcFragmentInject.BiometricSelectAcFragmentSubcomponent {
      private BiometricSelectAcFragmentSubcomponentImpl(
          BiometricSelectAcFragment biometricSelectAcFragment) {
      }

      @Override
      public void inject(BiometricSelectAcFragment fragment) {
        injectBiometricSelectAcFragment(fragment);
      }

      private BiometricSelectAcFragment injectBiometricSelectAcFragment(BiometricSelectAcFragment instance) {
        BiometricSelectAcFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        return instance;
      }
    }

    public final class AccountPrivacyHelpFragmentSubcomponentFactory implements BaseOneKeyModule_AccountPrivacyHelpFragmentInject.AccountPrivacyHelpFragmentSubcomponent.Factory {
      private AccountPrivacyHelpFragmentSubcomponentFactory() {
      }

      @Override
      public BaseOneKeyModule_AccountPrivacyHelpFragmentInject.AccountPrivacyHelpFragmentSubcomponent create(AccountPrivacyHelpFragment accountPrivacyHelpFragment) {
        f_2.b(accountPrivacyHelpFragment);
        return new AccountPrivacyHelpFragmentSubcomponentImpl(accountPrivacyHelpFragment);
      }
    }

    public final class AccountPrivacyHelpFragmentSubcomponentImpl implements BaseOneKeyModule_AccountPrivacyHelpFragmentInject.AccountPrivacyHelpFragmentSubcomponent {
      private AccountPrivacyHelpFragmentSubcomponentImpl(
          AccountPrivacyHelpFragment accountPrivacyHelpFragment) {
      }

      @Override
      public void inject(AccountPrivacyHelpFragment fragment) {
        injectAccountPrivacyHelpFragment(fragment);
      }

      /**
       * The only injection that draws on all three root-level sources: two Boolean providers and
       * the CoreComponent.
       */
      private AccountPrivacyHelpFragment injectAccountPrivacyHelpFragment(AccountPrivacyHelpFragment instance) {
        AccountPrivacyHelpFragment_MembersInjector.injectMIsExp(instance, DaggerHtClientComponent.this.provideIsExpProvider.get());
        // The West Europe provider is read nowhere else in this file.
        AccountPrivacyHelpFragment_MembersInjector.injectMHasWesternEurope(instance, DaggerHtClientComponent.this.provideWestEuropeProvider.get());
        // Unlike the other values, isOpen is read straight from the CoreComponent on every
        // injection rather than through a Provider. The fragment gets the core component's answer
        // at the moment it is injected.
        AccountPrivacyHelpFragment_MembersInjector.injectMIsOpen(instance, DaggerHtClientComponent.this.coreComponent.isOpen());
        return instance;
      }
    }

  }
}
