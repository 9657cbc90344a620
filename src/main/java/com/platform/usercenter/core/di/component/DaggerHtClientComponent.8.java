package com.platform.usercenter.core.di.component;

import com.platform.usercenter.ac.storage.di.CoreComponent;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountCustomerServiceFragment;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginMoreDialogFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginSecondaryFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginSetPwdFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountRegisterSmsFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountSetBirthdayAreaPassFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountSetPasswordFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountVerifyCodeLoginFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_OpenNoticeFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_RefreshLoginStatusFragmentInject;
import com.platform.usercenter.ui.AccountCustomerServiceFragment;
import com.platform.usercenter.ui.AccountCustomerServiceFragment_MembersInjector;
import com.platform.usercenter.ui.RefreshLoginStatusFragment;
import com.platform.usercenter.ui.RefreshLoginStatusFragment_MembersInjector;
import com.platform.usercenter.ui.empty.OpenNoticeFragment;
import com.platform.usercenter.ui.empty.OpenNoticeFragment_MembersInjector;
import com.platform.usercenter.ui.login.AccountLoginMoreDialogFragment;
import com.platform.usercenter.ui.login.AccountLoginMoreDialogFragment_MembersInjector;
import com.platform.usercenter.ui.login.AccountLoginSecondaryFragment;
import com.platform.usercenter.ui.login.AccountLoginSecondaryFragment_MembersInjector;
import com.platform.usercenter.ui.login.AccountVerifyCodeLoginFragment;
import com.platform.usercenter.ui.login.AccountVerifyCodeLoginFragment_MembersInjector;
import com.platform.usercenter.ui.register.AccountLoginSetPwdFragment;
import com.platform.usercenter.ui.register.AccountLoginSetPwdFragment_MembersInjector;
import com.platform.usercenter.ui.register.AccountRegisterSmsFragment;
import com.platform.usercenter.ui.register.AccountRegisterSmsFragment_MembersInjector;
import com.platform.usercenter.ui.register.AccountSetBirthdayAreaPassFragment;
import com.platform.usercenter.ui.register.AccountSetBirthdayAreaPassFragment_MembersInjector;
import com.platform.usercenter.ui.register.AccountSetPasswordFragment;
import com.platform.usercenter.ui.register.AccountSetPasswordFragment_MembersInjector;
import com.platform.usercenter.viewmodel.AccountViewModelFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import r.Router;

/**
 * Holds the shared bindings for the login and register screens. The nested subcomponents are inner
 * classes and read these fields directly, so every fragment injected through one instance gets its
 * values from the same providers.
 */
public final class DaggerHtClientComponent implements HtClientComponent {
  /**
   * Used only for isOpen(), which is called again on every injection instead of going through a
   * Provider. Each fragment sees the value current at its own injection time.
   */
  private final CoreComponent coreComponent;

  /**
   * None of these Provider fields is final or set in the constructor. Each must be assigned before
   * any subcomponent below calls inject. Otherwise the get() call in the matching inject method
   * throws NullPointerException.
   */
  private Provider<IAccountProvider> provideAccountProvider;

  private Provider<String> getBrandOrangeProvider;

  private Provider<String> getBrandRedUppercaseProvider;

  private Provider<Boolean> provideIsOrangeProvider;

  private Provider<Boolean> provideIsRedProvider;

  /**
   * One Boolean is shared by the birthday, SMS, verify-code and customer-service screens. A change
   * here reaches all four.
   */
  private Provider<Boolean> provideIsExpProvider;

  private Provider<Router> provideARouterProvider;

  private Provider<String> provideStaticUrlProvider;

  private Provider<Boolean> provideIsFeedbackProvider;

  /**
   * Injected into fields named MHasWesternEurope. The binding name and the field name differ, so
   * search for both when tracing this flag.
   */
  private Provider<Boolean> provideWestEuropeProvider;

  /** Subcomponents that inject the login and register fragments. */
  public final class AccountCoreComponentImpl implements AccountCoreComponent {
    /**
     * Every fragment here needs this factory. It must be set before the first inject, or the first
     * injection fails. get() is called once per injection, and whether the same factory comes back
     * each time depends on how the provider is bound.
     */
    private Provider<AccountViewModelFactory> accountViewModelFactoryProvider;

    public final class RefreshLoginStatusFragmentSubcomponentFactory implements BaseLoginRegisterModule_RefreshLoginStatusFragmentInject.RefreshLoginStatusFragmentSubcomponent.Factory {
      /**
       * The constructor is private, so only the enclosing component can hand out this factory.
       */
      private RefreshLoginStatusFragmentSubcomponentFactory() {}

      @Override
      public BaseLoginRegisterModule_RefreshLoginStatusFragmentInject.RefreshLoginStatusFragmentSubcomponent create(RefreshLoginStatusFragment fragment) {
        // A null fragment fails here with NullPointerException at create time, not later inside
        // inject.
        Preconditions.checkNotNull(fragment);
        return new RefreshLoginStatusFragmentSubcomponentImpl(fragment);
      }
    }

    public final class RefreshLoginStatusFragmentSubcomponentImpl implements BaseLoginRegisterModule_RefreshLoginStatusFragmentInject.RefreshLoginStatusFragmentSubcomponent {
      /**
       * The fragment passed to create is only null-checked and not stored. inject acts on whatever
       * instance it is given, so that instance need not be the one passed to create.
       */
      private RefreshLoginStatusFragmentSubcomponentImpl(RefreshLoginStatusFragment fragment) {
      }

      /**
       * Returns the same instance it received. The public inject below ignores the return value.
       */
      private RefreshLoginStatusFragment injectRefreshLoginStatusFragment(
          RefreshLoginStatusFragment instance) {
        // The factory is read at injection time. A fragment injected again, for example after
        // being recreated, asks the provider again.
        RefreshLoginStatusFragment_MembersInjector.injectMFactory(
            instance, accountViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(RefreshLoginStatusFragment instance) {
        injectRefreshLoginStatusFragment(instance);
      }
    }

    public final class AccountLoginMoreDialogFragmentSubcomponentFactory implements BaseLoginRegisterModule_AccountLoginMoreDialogFragmentInject.AccountLoginMoreDialogFragmentSubcomponent.Factory {
      private AccountLoginMoreDialogFragmentSubcomponentFactory() {}

      @Override
      public BaseLoginRegisterModule_AccountLoginMoreDialogFragmentInject.AccountLoginMoreDialogFragmentSubcomponent create(
          AccountLoginMoreDialogFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AccountLoginMoreDialogFragmentSubcomponentImpl(fragment);
      }
    }

    public final class AccountLoginMoreDialogFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountLoginMoreDialogFragmentInject.AccountLoginMoreDialogFragmentSubcomponent {
      private AccountLoginMoreDialogFragmentSubcomponentImpl(AccountLoginMoreDialogFragment fragment) {
        }

      private AccountLoginMoreDialogFragment injectAccountLoginMoreDialogFragment(
          AccountLoginMoreDialogFragment instance) {
        AccountLoginMoreDialogFragment_MembersInjector.injectMFactory(
            instance, accountViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(AccountLoginMoreDialogFragment instance) {
        injectAccountLoginMoreDialogFragment(instance);
      }
    }

    /**
     * The constructor is private, so only code inside AccountCoreComponentImpl can build this
     * subcomponent.
     */
    public final class AccountLoginSecondaryFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountLoginSecondaryFragmentInject.AccountLoginSecondaryFragmentSubcomponent {
      private AccountLoginSecondaryFragmentSubcomponentImpl(AccountLoginSecondaryFragment fragment) {}

      private AccountLoginSecondaryFragment injectAccountLoginSecondaryFragment(
          AccountLoginSecondaryFragment instance) {
        AccountLoginSecondaryFragment_MembersInjector.injectMFactory(
            instance, accountViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(AccountLoginSecondaryFragment instance) {
        injectAccountLoginSecondaryFragment(instance);
      }
    }

    public final class AccountLoginSetPwdFragmentSubcomponentFactory implements BaseLoginRegisterModule_AccountLoginSetPwdFragmentInject.AccountLoginSetPwdFragmentSubcomponent.Factory {
      private AccountLoginSetPwdFragmentSubcomponentFactory() {}

      @Override
      public BaseLoginRegisterModule_AccountLoginSetPwdFragmentInject.AccountLoginSetPwdFragmentSubcomponent create(AccountLoginSetPwdFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AccountLoginSetPwdFragmentSubcomponentImpl(fragment);
      }
    }

    public final class AccountLoginSetPwdFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountLoginSetPwdFragmentInject.AccountLoginSetPwdFragmentSubcomponent {
      private AccountLoginSetPwdFragmentSubcomponentImpl(AccountLoginSetPwdFragment fragment) {}

      private AccountLoginSetPwdFragment injectAccountLoginSetPwdFragment(
          AccountLoginSetPwdFragment instance) {
        AccountLoginSetPwdFragment_MembersInjector.injectMFactory(
            instance, accountViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(AccountLoginSetPwdFragment instance) {
        injectAccountLoginSetPwdFragment(instance);
      }
    }

    public final class OpenNoticeFragmentSubcomponentFactory implements BaseLoginRegisterModule_OpenNoticeFragmentInject.OpenNoticeFragmentSubcomponent.Factory {
      private OpenNoticeFragmentSubcomponentFactory() {}

      @Override
      public BaseLoginRegisterModule_OpenNoticeFragmentInject.OpenNoticeFragmentSubcomponent create(OpenNoticeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OpenNoticeFragmentSubcomponentImpl(fragment);
      }
    }

    public final class OpenNoticeFragmentSubcomponentImpl implements BaseLoginRegisterModule_OpenNoticeFragmentInject.OpenNoticeFragmentSubcomponent {
      private OpenNoticeFragmentSubcomponentImpl(OpenNoticeFragment fragment) {
      }

      /**
       * This screen needs more than the factory: the account provider, the router and the open
       * flag. All four must be available before this runs.
       */
      private OpenNoticeFragment injectOpenNoticeFragment(OpenNoticeFragment instance) {
        OpenNoticeFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        OpenNoticeFragment_MembersInjector.injectMAccountProvider(instance, provideAccountProvider.get());
        OpenNoticeFragment_MembersInjector.injectMRouter(instance, provideARouterProvider.get());
        // Read straight from coreComponent rather than from a cached Provider, so a change in
        // isOpen() shows up on the next injection.
        OpenNoticeFragment_MembersInjector.injectMIsOpen(instance, coreComponent.isOpen());
        return instance;
      }

      @Override
      public void inject(OpenNoticeFragment instance) {
        injectOpenNoticeFragment(instance);
      }
    }

    public final class AccountSetPasswordFragmentSubcomponentFactory implements BaseLoginRegisterModule_AccountSetPasswordFragmentInject.AccountSetPasswordFragmentSubcomponent.Factory {
      private AccountSetPasswordFragmentSubcomponentFactory() {}

      @Override
      public BaseLoginRegisterModule_AccountSetPasswordFragmentInject.AccountSetPasswordFragmentSubcomponent create(AccountSetPasswordFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AccountSetPasswordFragmentSubcomponentImpl(fragment);
      }
    }

    public final class AccountSetPasswordFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountSetPasswordFragmentInject.AccountSetPasswordFragmentSubcomponent {
      private AccountSetPasswordFragmentSubcomponentImpl(AccountSetPasswordFragment fragment) {
      }

      private AccountSetPasswordFragment injectAccountSetPasswordFragment(
          AccountSetPasswordFragment instance) {
        AccountSetPasswordFragment_MembersInjector.injectMFactory(
            instance, accountViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(AccountSetPasswordFragment instance) {
        injectAccountSetPasswordFragment(instance);
      }
    }

    public final class AccountSetBirthdayAreaPassFragmentSubcomponentFactory implements BaseLoginRegisterModule_AccountSetBirthdayAreaPassFragmentInject.AccountSetBirthdayAreaPassFragmentSubcomponent.Factory {
      private AccountSetBirthdayAreaPassFragmentSubcomponentFactory() {}

      @Override
      public BaseLoginRegisterModule_AccountSetBirthdayAreaPassFragmentInject.AccountSetBirthdayAreaPassFragmentSubcomponent create(
          AccountSetBirthdayAreaPassFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AccountSetBirthdayAreaPassFragmentSubcomponentImpl(fragment);
      }
    }

    public final class AccountSetBirthdayAreaPassFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountSetBirthdayAreaPassFragmentInject.AccountSetBirthdayAreaPassFragmentSubcomponent {
      private AccountSetBirthdayAreaPassFragmentSubcomponentImpl(
          AccountSetBirthdayAreaPassFragment fragment) {}

      /**
       * Sets two members. The fragment must not read mIsExp or mFactory before inject has
       * returned.
       */
      private AccountSetBirthdayAreaPassFragment injectAccountSetBirthdayAreaPassFragment(
          AccountSetBirthdayAreaPassFragment instance) {
        AccountSetBirthdayAreaPassFragment_MembersInjector.injectMIsExp(
            instance, provideIsExpProvider.get());
        AccountSetBirthdayAreaPassFragment_MembersInjector.injectMFactory(
            instance, accountViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(AccountSetBirthdayAreaPassFragment instance) {
        injectAccountSetBirthdayAreaPassFragment(instance);
      }
    }

    public final class AccountRegisterSmsFragmentSubcomponentFactory implements BaseLoginRegisterModule_AccountRegisterSmsFragmentInject.AccountRegisterSmsFragmentSubcomponent.Factory {
      private AccountRegisterSmsFragmentSubcomponentFactory() {}

      @Override
      public BaseLoginRegisterModule_AccountRegisterSmsFragmentInject.AccountRegisterSmsFragmentSubcomponent create(AccountRegisterSmsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AccountRegisterSmsFragmentSubcomponentImpl(fragment);
      }
    }

    public final class AccountRegisterSmsFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountRegisterSmsFragmentInject.AccountRegisterSmsFragmentSubcomponent {
      private AccountRegisterSmsFragmentSubcomponentImpl(AccountRegisterSmsFragment fragment) {
      }

      /**
       * Six members are set, in the order written. Every Provider used here must already be
       * assigned, or the injection stops partway with only the earlier members filled.
       */
      private AccountRegisterSmsFragment injectAccountRegisterSmsFragment(
          AccountRegisterSmsFragment instance) {
        AccountRegisterSmsFragment_MembersInjector.injectMFactory(
            instance, accountViewModelFactoryProvider.get());
        // The same static URL binding also feeds AccountVerifyCodeLoginFragment below. Both
        // screens change together if it changes.
        AccountRegisterSmsFragment_MembersInjector.injectMStaticUrl(
            instance, provideStaticUrlProvider.get());
        AccountRegisterSmsFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        AccountRegisterSmsFragment_MembersInjector.injectMRouter(
            instance, provideARouterProvider.get());
        AccountRegisterSmsFragment_MembersInjector.injectMHasWesternEurope(
            instance, provideWestEuropeProvider.get());
        AccountRegisterSmsFragment_MembersInjector.injectMIsFeedback(
            instance, provideIsFeedbackProvider.get());
        return instance;
      }

      @Override
      public void inject(AccountRegisterSmsFragment instance) {
        injectAccountRegisterSmsFragment(instance);
      }
    }

    public final class AccountVerifyCodeLoginFragmentSubcomponentFactory implements BaseLoginRegisterModule_AccountVerifyCodeLoginFragmentInject.AccountVerifyCodeLoginFragmentSubcomponent.Factory {
      private AccountVerifyCodeLoginFragmentSubcomponentFactory() {}

      @Override
      public BaseLoginRegisterModule_AccountVerifyCodeLoginFragmentInject.AccountVerifyCodeLoginFragmentSubcomponent create(AccountVerifyCodeLoginFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AccountVerifyCodeLoginFragmentSubcomponentImpl(fragment);
      }
    }

    public final class AccountVerifyCodeLoginFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountVerifyCodeLoginFragmentInject.AccountVerifyCodeLoginFragmentSubcomponent {
      private AccountVerifyCodeLoginFragmentSubcomponentImpl(AccountVerifyCodeLoginFragment fragment) {
      }

      /**
       * Uses the same set of bindings as AccountRegisterSmsFragment. Keep the two lists in step
       * when a member is added to one screen.
       */
      private AccountVerifyCodeLoginFragment injectAccountVerifyCodeLoginFragment(
          AccountVerifyCodeLoginFragment instance) {
        AccountVerifyCodeLoginFragment_MembersInjector.injectMFactory(
            instance, accountViewModelFactoryProvider.get());
        AccountVerifyCodeLoginFragment_MembersInjector.injectMStaticUrl(
            instance, provideStaticUrlProvider.get());
        AccountVerifyCodeLoginFragment_MembersInjector.injectMIsExp(
            instance, provideIsExpProvider.get());
        AccountVerifyCodeLoginFragment_MembersInjector.injectMRouter(
            instance, provideARouterProvider.get());
        AccountVerifyCodeLoginFragment_MembersInjector.injectMHasWesternEurope(
            instance, provideWestEuropeProvider.get());
        AccountVerifyCodeLoginFragment_MembersInjector.injectMIsFeedback(
            instance, provideIsFeedbackProvider.get());
        return instance;
      }

      @Override
      public void inject(AccountVerifyCodeLoginFragment instance) {
        injectAccountVerifyCodeLoginFragment(instance);
      }
    }

    public final class AccountCustomerServiceFragmentSubcomponentFactory implements BaseLoginRegisterModule_AccountCustomerServiceFragment.AccountCustomerServiceFragmentSubcomponent.Factory {
      private AccountCustomerServiceFragmentSubcomponentFactory() {}

      @Override
      public BaseLoginRegisterModule_AccountCustomerServiceFragment.AccountCustomerServiceFragmentSubcomponent create(
          AccountCustomerServiceFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AccountCustomerServiceFragmentSubcomponentImpl(fragment);
      }
    }

    public final class AccountCustomerServiceFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountCustomerServiceFragment.AccountCustomerServiceFragmentSubcomponent {
      private AccountCustomerServiceFragmentSubcomponentImpl(AccountCustomerServiceFragment fragment) {
      }

      /**
       * This is the only screen that takes the brand values. It gets two Boolean flags and two
       * Strings, plus the open and exp flags.
       */
      private AccountCustomerServiceFragment injectAccountCustomerServiceFragment(AccountCustomerServiceFragment instance) {
        AccountCustomerServiceFragment_MembersInjector.injectIsOrange(instance, provideIsOrangeProvider.get());
        AccountCustomerServiceFragment_MembersInjector.injectIsRed(instance, provideIsRedProvider.get());
        AccountCustomerServiceFragment_MembersInjector.injectBrandOrange(instance, getBrandOrangeProvider.get());
        // The value comes from the uppercase red brand provider, so the fragment receives the
        // uppercase form.
        AccountCustomerServiceFragment_MembersInjector.injectBrandRed(instance, getBrandRedUppercaseProvider.get());

        // As in OpenNoticeFragment, this is read live from coreComponent at injection time.
        AccountCustomerServiceFragment_MembersInjector.injectMIsOpen(instance, coreComponent.isOpen());
        AccountCustomerServiceFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());

        return instance;
      }

      /**
       * Delegates to the private method and drops its return value. The injected instance is the
       * caller's own fragment.
       */
      @Override
      public void inject(AccountCustomerServiceFragment instance) {
        injectAccountCustomerServiceFragment(instance);
      }
    }
  }

}
