package com.platform.usercenter.core.di.component;
import com.platform.usercenter.ac.storage.di.CoreComponent;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginGuildFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginMainFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginOtherFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginPasswordFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginSecondaryFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginThirdPartyFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginWhatsFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountThirdPartyFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_FrozenFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_OneKeyAuthFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_ResetVerifyCodePanelDialogFragmentInject;
import com.platform.usercenter.ui.freeze.FrozenFragment;
import com.platform.usercenter.ui.login.AccountLoginGuildFragment;
import com.platform.usercenter.ui.login.AccountLoginGuildFragment_MembersInjector;
import com.platform.usercenter.ui.login.AccountLoginOtherFragment;
import com.platform.usercenter.ui.login.AccountLoginOtherFragment_MembersInjector;
import com.platform.usercenter.ui.login.AccountLoginSecondaryFragment;
import com.platform.usercenter.ui.login.ResetVerifyCodePanelDialogFragment;
import com.platform.usercenter.ui.login.ResetVerifyCodePanelDialogFragment_MembersInjector;
import com.platform.usercenter.ui.login.primary.AccountLoginMainFragment;
import com.platform.usercenter.ui.login.primary.AccountLoginMainFragment_MembersInjector;
import com.platform.usercenter.ui.login.primary.AccountLoginPasswordFragment;
import com.platform.usercenter.ui.login.primary.AccountLoginPasswordFragment_MembersInjector;
import com.platform.usercenter.ui.login.primary.AccountLoginThirdPartyFragment;
import com.platform.usercenter.ui.login.primary.AccountLoginThirdPartyFragment_MembersInjector;
import com.platform.usercenter.ui.login.primary.AccountLoginWhatsFragment;
import com.platform.usercenter.ui.login.primary.AccountLoginWhatsFragment_MembersInjector;
import com.platform.usercenter.ui.third.AccountThirdPartyFragment;
import com.platform.usercenter.ui.third.BaseThirdPartyFragment_MembersInjector;
import com.platform.usercenter.ui.third.OneKeyAuthFragment;
import com.platform.usercenter.viewmodel.AccountViewModelFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import r.Router;

/**
 * Builds the login screens' fragments through Dagger's Android injection. It holds the
 * CoreComponent and the providers that every fragment subcomponent below shares. Nested classes
 * reach these through the enclosing instance, so all fragments injected by one component instance
 * draw from the same provider objects.
 */
public final class DaggerHtClientComponent implements HtClientComponent {
  private final CoreComponent coreComponent;

  private Provider<Router> provideARouterProvider;

  private Provider<Boolean> provideIsFeedbackProvider;

  private Provider<Boolean> provideIsExpProvider;

  private Provider<Boolean> provideShowOpLoginProvider;

  private Provider<Boolean> provideWestEuropeProvider;

  private Provider<IAccountProvider> provideAccountProvider;

  /**
   * This class is an inner (non-static) class, so its subcomponents can use both
   * accountViewModelFactoryProvider and the outer component's providers. Every fragment handled
   * here gets its view model factory from accountViewModelFactoryProvider.
   */
  public final class AccountCoreComponentImpl implements AccountCoreComponent {
    private Provider<AccountViewModelFactory> accountViewModelFactoryProvider;

    /**
     * Private constructor: only code inside DaggerHtClientComponent can create this factory, which
     * Java allows for nested classes.
     */
    public final class AccountLoginSecondaryFragmentSubcomponentFactory implements BaseLoginRegisterModule_AccountLoginSecondaryFragmentInject.AccountLoginSecondaryFragmentSubcomponent.Factory {
      private AccountLoginSecondaryFragmentSubcomponentFactory() {
      }

      @Override
      public BaseLoginRegisterModule_AccountLoginSecondaryFragmentInject.AccountLoginSecondaryFragmentSubcomponent create(
          AccountLoginSecondaryFragment fragment) {
        // A null fragment throws NullPointerException here, before any subcomponent exists. This
        // check is the only place the argument is used at creation time.
        Preconditions.checkNotNull(fragment);
        return new AccountLoginSecondaryFragmentSubcomponentImpl(fragment);
      }
    }

    public final class AccountLoginSecondaryFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountLoginSecondaryFragmentInject.AccountLoginSecondaryFragmentSubcomponent {
      /**
       * The fragment is ignored and no per-fragment state is kept. The same fragment has to be
       * passed again to inject().
       */
      private AccountLoginSecondaryFragmentSubcomponentImpl(
          AccountLoginSecondaryFragment fragment) {
      }

      @Override
      public void inject(AccountLoginSecondaryFragment fragment) {
        injectAccountLoginSecondaryFragment(fragment);
      }
    }

    public final class AccountLoginOtherFragmentSubcomponentFactory implements BaseLoginRegisterModule_AccountLoginOtherFragmentInject.AccountLoginOtherFragmentSubcomponent.Factory {
      private AccountLoginOtherFragmentSubcomponentFactory() {
      }

      @Override
      public BaseLoginRegisterModule_AccountLoginOtherFragmentInject.AccountLoginOtherFragmentSubcomponent create(
          AccountLoginOtherFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AccountLoginOtherFragmentSubcomponentImpl(fragment);
      }
    }

    public final class AccountLoginOtherFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountLoginOtherFragmentInject.AccountLoginOtherFragmentSubcomponent {
      /**
       * The fragment is returned only so calls can be chained. inject() discards the return value.
       */
      private AccountLoginOtherFragment injectAccountLoginOtherFragment(
          AccountLoginOtherFragment instance) {
        AccountLoginOtherFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        return instance;
      }

      /**
       * The argument is dropped, as in every subcomponent here. Injection depends only on the
       * instance given to inject().
       */
      private AccountLoginOtherFragmentSubcomponentImpl(AccountLoginOtherFragment fragment) {
      }

      @Override
      public void inject(AccountLoginOtherFragment fragment) {
        injectAccountLoginOtherFragment(fragment);
      }
    }

    public final class AccountLoginPasswordFragmentSubcomponentFactory implements BaseLoginRegisterModule_AccountLoginPasswordFragmentInject.AccountLoginPasswordFragmentSubcomponent.Factory {
      private AccountLoginPasswordFragmentSubcomponentFactory() {
      }

      @Override
      public BaseLoginRegisterModule_AccountLoginPasswordFragmentInject.AccountLoginPasswordFragmentSubcomponent create(
          AccountLoginPasswordFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AccountLoginPasswordFragmentSubcomponentImpl(fragment);
      }
    }

    public final class AccountLoginPasswordFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountLoginPasswordFragmentInject.AccountLoginPasswordFragmentSubcomponent {
      /**
       * Calls get() on each provider every time this runs. The fields take whatever the providers
       * return at injection time, and injecting the same fragment again overwrites all five.
       */
      private AccountLoginPasswordFragment injectAccountLoginPasswordFragment(
          AccountLoginPasswordFragment instance) {
        AccountLoginPasswordFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        AccountLoginPasswordFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        AccountLoginPasswordFragment_MembersInjector.injectMRouter(instance, provideARouterProvider.get());
        AccountLoginPasswordFragment_MembersInjector.injectMHasWesternEurope(instance, provideWestEuropeProvider.get());
        AccountLoginPasswordFragment_MembersInjector.injectMIsFeedback(instance, provideIsFeedbackProvider.get());
        return instance;
      }

      private AccountLoginPasswordFragmentSubcomponentImpl(AccountLoginPasswordFragment fragment) {
      }

      @Override
      public void inject(AccountLoginPasswordFragment fragment) {
        injectAccountLoginPasswordFragment(fragment);
      }
    }

    public final class FrozenFragmentSubcomponentFactory implements BaseLoginRegisterModule_FrozenFragmentInject.FrozenFragmentSubcomponent.Factory {
      private FrozenFragmentSubcomponentFactory() {
      }

      @Override
      public BaseLoginRegisterModule_FrozenFragmentInject.FrozenFragmentSubcomponent create(
          FrozenFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FrozenFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Built and null-checked like the others, but inject() below sets nothing. The fragment is
     * left untouched.
     */
    public final class FrozenFragmentSubcomponentImpl implements BaseLoginRegisterModule_FrozenFragmentInject.FrozenFragmentSubcomponent {
      private FrozenFragmentSubcomponentImpl(FrozenFragment fragment) {
      }

      // FrozenFragment has no members to inject
      @Override
      public void inject(FrozenFragment fragment) {
      }
    }

    public final class AccountLoginMainFragmentSubcomponentFactory implements BaseLoginRegisterModule_AccountLoginMainFragmentInject.AccountLoginMainFragmentSubcomponent.Factory {
      private AccountLoginMainFragmentSubcomponentFactory() {
      }

      @Override
      public BaseLoginRegisterModule_AccountLoginMainFragmentInject.AccountLoginMainFragmentSubcomponent create(
          AccountLoginMainFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AccountLoginMainFragmentSubcomponentImpl(fragment);
      }
    }

    public final class AccountLoginMainFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountLoginMainFragmentInject.AccountLoginMainFragmentSubcomponent {
      /**
       * Sets eight members, more than any other fragment here. The get() calls run in this order,
       * so any side effects of the providers happen in this order too.
       */
      private AccountLoginMainFragment injectAccountLoginMainFragment(AccountLoginMainFragment instance) {
        AccountLoginMainFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        AccountLoginMainFragment_MembersInjector.injectMRouter(instance, provideARouterProvider.get());
        AccountLoginMainFragment_MembersInjector.injectMShowOpLogin(instance, provideShowOpLoginProvider.get());
        AccountLoginMainFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        // Unlike the other flags, this one is read straight from CoreComponent on every injection,
        // not through a field provider. A change in isOpen() shows up in the next fragment
        // injected.
        AccountLoginMainFragment_MembersInjector.injectMIsOpen(instance, DaggerHtClientComponent.this.coreComponent.isOpen());
        AccountLoginMainFragment_MembersInjector.injectMHasWesternEurope(instance, provideWestEuropeProvider.get());
        AccountLoginMainFragment_MembersInjector.injectMIsFeedback(instance, provideIsFeedbackProvider.get());
        // The other fragment that receives the account provider is the guild fragment below.
        AccountLoginMainFragment_MembersInjector.injectMAccountProvider(instance, provideAccountProvider.get());
        return instance;
      }

      private AccountLoginMainFragmentSubcomponentImpl(AccountLoginMainFragment fragment) {
      }

      @Override
      public void inject(AccountLoginMainFragment fragment) {
        injectAccountLoginMainFragment(fragment);
      }
    }

    public final class ResetVerifyCodePanelDialogFragmentSubcomponentFactory implements BaseLoginRegisterModule_ResetVerifyCodePanelDialogFragmentInject.ResetVerifyCodePanelDialogFragmentSubcomponent.Factory {
      private ResetVerifyCodePanelDialogFragmentSubcomponentFactory() {
      }

      @Override
      public BaseLoginRegisterModule_ResetVerifyCodePanelDialogFragmentInject.ResetVerifyCodePanelDialogFragmentSubcomponent create(
          ResetVerifyCodePanelDialogFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ResetVerifyCodePanelDialogFragmentSubcomponentImpl(fragment);
      }
    }

    public final class ResetVerifyCodePanelDialogFragmentSubcomponentImpl implements BaseLoginRegisterModule_ResetVerifyCodePanelDialogFragmentInject.ResetVerifyCodePanelDialogFragmentSubcomponent {
      private ResetVerifyCodePanelDialogFragment injectResetVerifyCodePanelDialogFragment(
          ResetVerifyCodePanelDialogFragment instance) {
        ResetVerifyCodePanelDialogFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        return instance;
      }

      private ResetVerifyCodePanelDialogFragmentSubcomponentImpl(
          ResetVerifyCodePanelDialogFragment fragment) {
      }

      @Override
      public void inject(ResetVerifyCodePanelDialogFragment fragment) {
        injectResetVerifyCodePanelDialogFragment(fragment);
      }
    }

    public final class AccountLoginWhatsFragmentSubcomponentFactory implements BaseLoginRegisterModule_AccountLoginWhatsFragmentInject.AccountLoginWhatsFragmentSubcomponent.Factory {
      private AccountLoginWhatsFragmentSubcomponentFactory() {
      }

      @Override
      public BaseLoginRegisterModule_AccountLoginWhatsFragmentInject.AccountLoginWhatsFragmentSubcomponent create(
          AccountLoginWhatsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AccountLoginWhatsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Takes only the view model factory and the isExp flag, the smallest set apart from the
     * reset-code dialog and the "other" fragment, which take just the factory.
     */
    public final class AccountLoginWhatsFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountLoginWhatsFragmentInject.AccountLoginWhatsFragmentSubcomponent {
      private AccountLoginWhatsFragment injectAccountLoginWhatsFragment(
          AccountLoginWhatsFragment instance) {
        AccountLoginWhatsFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        AccountLoginWhatsFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        return instance;
      }

      private AccountLoginWhatsFragmentSubcomponentImpl(AccountLoginWhatsFragment fragment) {
      }

      @Override
      public void inject(AccountLoginWhatsFragment fragment) {
        injectAccountLoginWhatsFragment(fragment);
      }
    }

    public final class OneKeyAuthFragmentSubcomponentFactory implements BaseLoginRegisterModule_OneKeyAuthFragmentInject.OneKeyAuthFragmentSubcomponent.Factory {
      private OneKeyAuthFragmentSubcomponentFactory() {
      }

      @Override
      public BaseLoginRegisterModule_OneKeyAuthFragmentInject.OneKeyAuthFragmentSubcomponent create(
          OneKeyAuthFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OneKeyAuthFragmentSubcomponentImpl(fragment);
      }
    }

    public final class OneKeyAuthFragmentSubcomponentImpl implements BaseLoginRegisterModule_OneKeyAuthFragmentInject.OneKeyAuthFragmentSubcomponent {
      private OneKeyAuthFragment injectOneKeyAuthFragment(OneKeyAuthFragment instance) {
        // Both setters belong to BaseThirdPartyFragment_MembersInjector, because these fields live
        // on the shared base class. OneKeyAuthFragment and AccountThirdPartyFragment therefore
        // always receive the same two values. A member declared on one of the subclasses would
        // need its own injector call.
        BaseThirdPartyFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        BaseThirdPartyFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        return instance;
      }

      private OneKeyAuthFragmentSubcomponentImpl(OneKeyAuthFragment fragment) {
      }

      @Override
      public void inject(OneKeyAuthFragment fragment) {
        injectOneKeyAuthFragment(fragment);
      }
    }

    public final class AccountThirdPartyFragmentSubcomponentFactory implements BaseLoginRegisterModule_AccountThirdPartyFragmentInject.AccountThirdPartyFragmentSubcomponent.Factory {
      private AccountThirdPartyFragmentSubcomponentFactory() {
      }

      @Override
      public BaseLoginRegisterModule_AccountThirdPartyFragmentInject.AccountThirdPartyFragmentSubcomponent create(
          AccountThirdPartyFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AccountThirdPartyFragmentSubcomponentImpl(fragment);
      }
    }

    public final class AccountThirdPartyFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountThirdPartyFragmentInject.AccountThirdPartyFragmentSubcomponent {
      private AccountThirdPartyFragment injectAccountThirdPartyFragment(
          AccountThirdPartyFragment instance) {
        // Same base-class injection as OneKeyAuthFragment. Keep the two in step if the base class
        // gains members.
        BaseThirdPartyFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        BaseThirdPartyFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        return instance;
      }

      private AccountThirdPartyFragmentSubcomponentImpl(AccountThirdPartyFragment fragment) {
      }

      @Override
      public void inject(AccountThirdPartyFragment fragment) {
        injectAccountThirdPartyFragment(fragment);
      }
    }

    public final class AccountLoginThirdPartyFragmentSubcomponentFactory implements BaseLoginRegisterModule_AccountLoginThirdPartyFragmentInject.AccountLoginThirdPartyFragmentSubcomponent.Factory {
      private AccountLoginThirdPartyFragmentSubcomponentFactory() {
      }

      @Override
      public BaseLoginRegisterModule_AccountLoginThirdPartyFragmentInject.AccountLoginThirdPartyFragmentSubcomponent create(
          AccountLoginThirdPartyFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AccountLoginThirdPartyFragmentSubcomponentImpl(fragment);
      }
    }

    public final class AccountLoginThirdPartyFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountLoginThirdPartyFragmentInject.AccountLoginThirdPartyFragmentSubcomponent {
      private AccountLoginThirdPartyFragment injectAccountLoginThirdPartyFragment(
          AccountLoginThirdPartyFragment instance) {
        // Although its name is similar to AccountThirdPartyFragment, this fragment has its own
        // MembersInjector and does not use the BaseThirdPartyFragment setters.
        AccountLoginThirdPartyFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        AccountLoginThirdPartyFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        return instance;
      }

      private AccountLoginThirdPartyFragmentSubcomponentImpl(AccountLoginThirdPartyFragment fragment) {
      }

      @Override
      public void inject(AccountLoginThirdPartyFragment fragment) {
        injectAccountLoginThirdPartyFragment(fragment);
      }
    }

    public final class AccountLoginGuildFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountLoginGuildFragmentInject.AccountLoginGuildFragmentSubcomponent {
      /**
       * Sets five members in this order: factory, isExp, isFeedback, western-Europe flag and
       * account provider. Each value comes from a fresh get() call on each injection.
       */
      private AccountLoginGuildFragment injectAccountLoginGuildFragment(
          AccountLoginGuildFragment instance) {
        AccountLoginGuildFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        AccountLoginGuildFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        AccountLoginGuildFragment_MembersInjector.injectMIsFeedback(instance, provideIsFeedbackProvider.get());
        AccountLoginGuildFragment_MembersInjector.injectMHasWesternEurope(instance, provideWestEuropeProvider.get());
        AccountLoginGuildFragment_MembersInjector.injectMAccountProvider(instance, provideAccountProvider.get());
        return instance;
      }

      /**
       * The fragment argument is not stored, as with the other subcomponents.
       */
      private AccountLoginGuildFragmentSubcomponentImpl(AccountLoginGuildFragment fragment) {
      }
    }
  }
}
