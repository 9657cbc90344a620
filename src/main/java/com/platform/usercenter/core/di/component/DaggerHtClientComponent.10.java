package com.platform.usercenter.core.di.component;

import com.platform.usercenter.ac.diff.api.IDiffProvider;
import com.platform.usercenter.boot.di.BootLoginModule_BootForgetPasswordFragmentInject;
import com.platform.usercenter.boot.di.BootLoginModule_BootSelectSimDialogFragmentInject;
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
import com.platform.usercenter.boot.ui.BootForgetPasswordFragment;
import com.platform.usercenter.boot.ui.BootSelectSimDialogFragment;
import com.platform.usercenter.boot.ui.BootSelectSimDialogFragment_MembersInjector;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountContainerFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginActivityInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginGuildFragmentInject;
import com.platform.usercenter.third.ui.HalfThirdChangeBindFragment;
import com.platform.usercenter.third.ui.ThirdAccountBindFragment;
import com.platform.usercenter.third.ui.ThirdAccountListFragment;
import com.platform.usercenter.third.ui.ThirdActivity;
import com.platform.usercenter.third.ui.ThirdChangeBindFragment;
import com.platform.usercenter.third.ui.ThirdCheckPwdFragment;
import com.platform.usercenter.third.ui.ThirdConfirmIdentityFragment;
import com.platform.usercenter.third.ui.ThirdCountryRegionPassFragment;
import com.platform.usercenter.third.ui.ThirdInputCodeFragment;
import com.platform.usercenter.third.ui.ThirdInputCodeFragment_MembersInjector;
import com.platform.usercenter.third.ui.ThirdSetPassFragment;
import com.platform.usercenter.ui.AccountLoginActivity;
import com.platform.usercenter.ui.AccountLoginActivity_MembersInjector;
import com.platform.usercenter.ui.BaseAccountActivity_MembersInjector;
import com.platform.usercenter.ui.login.AccountContainerFragment;
import com.platform.usercenter.ui.login.AccountContainerFragment_MembersInjector;
import com.platform.usercenter.ui.login.AccountLoginGuildFragment;
import com.platform.usercenter.viewmodel.AccountViewModelFactory;
import dagger.internal.f_2;

import javax.inject.Provider;

import r.a_2;

/**
 * Top-level component holding the providers that every account screen below draws from. The nested
 * classes are inner, not static, so each one reads these fields through the enclosing instance and
 * cannot exist without a built component.
 */
public final class DaggerHtClientComponent implements HtClientComponent {
  /**
   * Providers shared by all subcomponents. Each injection below calls get() again, so whether two
   * screens see the same object depends on how the provider is bound, not on this class.
   */
  private Provider<a_2> provideARouterProvider;

  private Provider<IAccountProvider> provideAccountProvider;

  private Provider<IDiffProvider> provideDiffProvider;

  private Provider<Boolean> providerIsPadProvider;

  private Provider<Boolean> provideIsExpProvider;

  private Provider<String> provideStaticUrlProvider;

  /**
   * Scope for the login, third-party binding and boot screens. It adds the view-model factory
   * provider to the outer ones, so any screen that needs that factory must be injected from a
   * subcomponent of this class.
   */
  public final class AccountCoreComponentImpl implements AccountCoreComponent {
    private Provider<AccountViewModelFactory> accountViewModelFactoryProvider;

    /**
     * Every factory below works the same way. The private constructor means only this component
     * creates it, and create() builds a fresh subcomponent on each call with nothing cached.
     */
    public final class AccountLoginGuildFragmentSubcomponentFactory implements BaseLoginRegisterModule_AccountLoginGuildFragmentInject.AccountLoginGuildFragmentSubcomponent.Factory {
      private AccountLoginGuildFragmentSubcomponentFactory() {
      }

      @Override
      public BaseLoginRegisterModule_AccountLoginGuildFragmentInject.AccountLoginGuildFragmentSubcomponent create(
          AccountLoginGuildFragment fragment) {
        // The argument is passed to f_2.b before the subcomponent is built, and that is its only
        // use in create().
        f_2.b(fragment);
        // The constructor keeps nothing, so this instance is not what gets injected. inject()
        // receives its target again, and a different object passed there is the one that gets
        // filled.
        return new AccountLoginGuildFragmentSubcomponentImpl(fragment);
      }
    }

    public final class AccountContainerFragmentSubcomponentFactory implements BaseLoginRegisterModule_AccountContainerFragmentInject.AccountContainerFragmentSubcomponent.Factory {
      private AccountContainerFragmentSubcomponentFactory() {
      }

      @Override
      public BaseLoginRegisterModule_AccountContainerFragmentInject.AccountContainerFragmentSubcomponent create(
          AccountContainerFragment fragment) {
        f_2.b(fragment);
        return new AccountContainerFragmentSubcomponentImpl(fragment);
      }
    }

    public final class AccountLoginActivitySubcomponentFactory implements BaseLoginRegisterModule_AccountLoginActivityInject.AccountLoginActivitySubcomponent.Factory {
      private AccountLoginActivitySubcomponentFactory() {
      }

      @Override
      public BaseLoginRegisterModule_AccountLoginActivityInject.AccountLoginActivitySubcomponent create(
          AccountLoginActivity activity) {
        f_2.b(activity);
        return new AccountLoginActivitySubcomponentImpl(activity);
      }
    }

    public final class ThirdActivitySubcomponentFactory implements ThirdModule_ThirdActivityInject.ThirdActivitySubcomponent.Factory {
      private ThirdActivitySubcomponentFactory() {
      }

      @Override
      public ThirdModule_ThirdActivityInject.ThirdActivitySubcomponent create(ThirdActivity activity) {
        f_2.b(activity);
        return new ThirdActivitySubcomponentImpl(activity);
      }
    }

    public final class ThirdInputCodeFragmentSubcomponentFactory implements ThirdModule_ThirdInputCodeFragmentInject.ThirdInputCodeFragmentSubcomponent.Factory {
      private ThirdInputCodeFragmentSubcomponentFactory() {
      }

      @Override
      public ThirdModule_ThirdInputCodeFragmentInject.ThirdInputCodeFragmentSubcomponent create(
          ThirdInputCodeFragment fragment) {
        f_2.b(fragment);
        return new ThirdInputCodeFragmentSubcomponentImpl(fragment);
      }
    }

    public final class ThirdAccountListFragmentSubcomponentFactory implements ThirdModule_ThirdAccountListFragmentInject.ThirdAccountListFragmentSubcomponent.Factory {
      private ThirdAccountListFragmentSubcomponentFactory() {
      }

      @Override
      public ThirdModule_ThirdAccountListFragmentInject.ThirdAccountListFragmentSubcomponent create(
          ThirdAccountListFragment fragment) {
        f_2.b(fragment);
        return new ThirdAccountListFragmentSubcomponentImpl(fragment);
      }
    }

    public final class ThirdCountryRegionPassFragmentSubcomponentFactory implements ThirdModule_ThirdCountryRegionPassFragmentInject.ThirdCountryRegionPassFragmentSubcomponent.Factory {
      private ThirdCountryRegionPassFragmentSubcomponentFactory() {
      }

      @Override
      public ThirdModule_ThirdCountryRegionPassFragmentInject.ThirdCountryRegionPassFragmentSubcomponent create(
          ThirdCountryRegionPassFragment fragment) {
        f_2.b(fragment);
        return new ThirdCountryRegionPassFragmentSubcomponentImpl(fragment);
      }
    }

    public final class ThirdAccountBindFragmentSubcomponentFactory implements ThirdModule_ThirdAccountBindFragmentInject.ThirdAccountBindFragmentSubcomponent.Factory {
      private ThirdAccountBindFragmentSubcomponentFactory() {
      }

      @Override
      public ThirdModule_ThirdAccountBindFragmentInject.ThirdAccountBindFragmentSubcomponent create(
          ThirdAccountBindFragment fragment) {
        f_2.b(fragment);
        return new ThirdAccountBindFragmentSubcomponentImpl(fragment);
      }
    }

    public final class ThirdChangeBindFragmentSubcomponentFactory implements ThirdModule_ThirdChangeBindFragmentInject.ThirdChangeBindFragmentSubcomponent.Factory {
      private ThirdChangeBindFragmentSubcomponentFactory() {
      }

      @Override
      public ThirdModule_ThirdChangeBindFragmentInject.ThirdChangeBindFragmentSubcomponent create(
          ThirdChangeBindFragment fragment) {
        f_2.b(fragment);
        return new ThirdChangeBindFragmentSubcomponentImpl(fragment);
      }
    }

    public final class HalfThirdChangeBindFragmentSubcomponentFactory implements ThirdModule_HalfThirdChangeBindFragmentInject.HalfThirdChangeBindFragmentSubcomponent.Factory {
      private HalfThirdChangeBindFragmentSubcomponentFactory() {
      }

      @Override
      public ThirdModule_HalfThirdChangeBindFragmentInject.HalfThirdChangeBindFragmentSubcomponent create(
          HalfThirdChangeBindFragment fragment) {
        f_2.b(fragment);
        return new HalfThirdChangeBindFragmentSubcomponentImpl(fragment);
      }
    }

    public final class ThirdSetPassFragmentSubcomponentFactory implements ThirdModule_ThirdSetPassFragmentInject.ThirdSetPassFragmentSubcomponent.Factory {
      private ThirdSetPassFragmentSubcomponentFactory() {
      }

      @Override
      public ThirdModule_ThirdSetPassFragmentInject.ThirdSetPassFragmentSubcomponent create(
          ThirdSetPassFragment fragment) {
        f_2.b(fragment);
        return new ThirdSetPassFragmentSubcomponentImpl(fragment);
      }
    }

    public final class ThirdConfirmIdentityFragmentSubcomponentFactory implements ThirdModule_ThirdConfirmIdentityFragment.ThirdConfirmIdentityFragmentSubcomponent.Factory {
      private ThirdConfirmIdentityFragmentSubcomponentFactory() {
      }

      @Override
      public ThirdModule_ThirdConfirmIdentityFragment.ThirdConfirmIdentityFragmentSubcomponent create(
          ThirdConfirmIdentityFragment fragment) {
        f_2.b(fragment);
        return new ThirdConfirmIdentityFragmentSubcomponentImpl(fragment);
      }
    }

    public final class ThirdCheckPwdFragmentSubcomponentFactory implements ThirdModule_ThirdCheckPwdFragmentInject.ThirdCheckPwdFragmentSubcomponent.Factory {
      private ThirdCheckPwdFragmentSubcomponentFactory() {
      }

      @Override
      public ThirdModule_ThirdCheckPwdFragmentInject.ThirdCheckPwdFragmentSubcomponent create(
          ThirdCheckPwdFragment fragment) {
        f_2.b(fragment);
        return new ThirdCheckPwdFragmentSubcomponentImpl(fragment);
      }
    }

    public final class BootForgetPasswordFragmentSubcomponentFactory implements BootLoginModule_BootForgetPasswordFragmentInject.BootForgetPasswordFragmentSubcomponent.Factory {
      private BootForgetPasswordFragmentSubcomponentFactory() {
      }

      @Override
      public BootLoginModule_BootForgetPasswordFragmentInject.BootForgetPasswordFragmentSubcomponent create(
          BootForgetPasswordFragment fragment) {
        f_2.b(fragment);
        return new BootForgetPasswordFragmentSubcomponentImpl(fragment);
      }
    }

    public final class BootSelectSimDialogFragmentSubcomponentFactory implements BootLoginModule_BootSelectSimDialogFragmentInject.BootSelectSimDialogFragmentSubcomponent.Factory {
      private BootSelectSimDialogFragmentSubcomponentFactory() {
      }

      @Override
      public BootLoginModule_BootSelectSimDialogFragmentInject.BootSelectSimDialogFragmentSubcomponent create(
          BootSelectSimDialogFragment fragment) {
        f_2.b(fragment);
        return new BootSelectSimDialogFragmentSubcomponentImpl(fragment);
      }
    }

    public final class AccountLoginGuildFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountLoginGuildFragmentInject.AccountLoginGuildFragmentSubcomponent {

      private AccountLoginGuildFragmentSubcomponentImpl(AccountLoginGuildFragment instance) {

      }

      @Override
      public void inject(AccountLoginGuildFragment fragment) {
        injectAccountLoginGuildFragment(fragment);
      }
    }

    public final class AccountContainerFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountContainerFragmentInject.AccountContainerFragmentSubcomponent {

      private AccountContainerFragmentSubcomponentImpl(AccountContainerFragment instance) {

      }

      /**
       * Sets the three fields in place and returns the same instance. Each get() runs at injection
       * time, so the fragment keeps the values taken then and does not see later changes from the
       * providers.
       */
      private AccountContainerFragment injectAccountContainerFragment(
          AccountContainerFragment instance) {
        // A new fragment instance needs its own inject call; the fields are not copied from an
        // earlier one.
        AccountContainerFragment_MembersInjector.injectMRouter(instance, provideARouterProvider.get());
        AccountContainerFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        AccountContainerFragment_MembersInjector.injectMAccountProvider(instance, provideAccountProvider.get());
        return instance;
      }

      @Override
      public void inject(AccountContainerFragment fragment) {
        injectAccountContainerFragment(fragment);
      }
    }

    public final class AccountLoginActivitySubcomponentImpl implements BaseLoginRegisterModule_AccountLoginActivityInject.AccountLoginActivitySubcomponent {

      private AccountLoginActivitySubcomponentImpl(AccountLoginActivity instance) {

      }

      /**
       * The base-class field is set first, then the activity's own. All six are assigned before
       * inject returns.
       */
      private AccountLoginActivity injectAccountLoginActivity(AccountLoginActivity instance) {
        // The pad flag is resolved once per injection. The same provider feeds ThirdActivity
        // below, so both activities read it the same way.
        BaseAccountActivity_MembersInjector.injectMIsPad(instance, providerIsPadProvider.get());
        // Unlike the other fields, the factory and diff providers are handed over as Provider
        // objects rather than values. The activity resolves them only when it calls get(),
        // possibly more than once, so changing either to .get() here would change when and how
        // often they are resolved.
        AccountLoginActivity_MembersInjector.injectMFactoryProvider(instance, accountViewModelFactoryProvider);
        AccountLoginActivity_MembersInjector.injectMDiffProvider(instance, provideDiffProvider);
        AccountLoginActivity_MembersInjector.injectMRouter(instance, provideARouterProvider.get());
        AccountLoginActivity_MembersInjector.injectMAccountProvider(instance, provideAccountProvider.get());
        // The MIsExp value is read from the same provider that BootSelectSimDialogFragment uses.
        AccountLoginActivity_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        return instance;
      }

      @Override
      public void inject(AccountLoginActivity activity) {
        injectAccountLoginActivity(activity);
      }
    }

    public final class ThirdActivitySubcomponentImpl implements ThirdModule_ThirdActivityInject.ThirdActivitySubcomponent {

      private ThirdActivitySubcomponentImpl(ThirdActivity instance) {

      }

      /**
       * ThirdActivity receives only the base-class pad flag from this subcomponent.
       */
      private ThirdActivity injectThirdActivity(ThirdActivity instance) {
        BaseAccountActivity_MembersInjector.injectMIsPad(instance, providerIsPadProvider.get());
        return instance;
      }

      @Override
      public void inject(ThirdActivity activity) {
        injectThirdActivity(activity);
      }
    }

    public final class ThirdInputCodeFragmentSubcomponentImpl implements ThirdModule_ThirdInputCodeFragmentInject.ThirdInputCodeFragmentSubcomponent {

      private ThirdInputCodeFragmentSubcomponentImpl(ThirdInputCodeFragment instance) {

      }

      /**
       * The view-model factory and the static URL are both read once per inject call and stored on
       * the fragment.
       */
      private ThirdInputCodeFragment injectThirdInputCodeFragment(ThirdInputCodeFragment instance) {
        ThirdInputCodeFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        // The URL string is taken when inject runs. A value the provider would give later is not
        // seen by an already injected fragment.
        ThirdInputCodeFragment_MembersInjector.injectMStaticUrl(instance, provideStaticUrlProvider.get());
        return instance;
      }

      @Override
      public void inject(ThirdInputCodeFragment fragment) {
        injectThirdInputCodeFragment(fragment);
      }
    }

    public final class ThirdAccountListFragmentSubcomponentImpl implements ThirdModule_ThirdAccountListFragmentInject.ThirdAccountListFragmentSubcomponent {

      private ThirdAccountListFragmentSubcomponentImpl(ThirdAccountListFragment instance) {

      }

      /**
       * ThirdAccountListFragment gets no fields from this subcomponent, and inject leaves it
       * unchanged. The same holds for the subcomponents below with empty inject methods. An
       * injected member added to one of those fragments needs a matching assignment here, or it
       * stays at its default.
       */
      @Override
      public void inject(ThirdAccountListFragment fragment) {

      }
    }

    public final class ThirdCountryRegionPassFragmentSubcomponentImpl implements ThirdModule_ThirdCountryRegionPassFragmentInject.ThirdCountryRegionPassFragmentSubcomponent {

      private ThirdCountryRegionPassFragmentSubcomponentImpl(
          ThirdCountryRegionPassFragment instance) {

      }

      @Override
      public void inject(ThirdCountryRegionPassFragment fragment) {

      }
    }

    public final class ThirdAccountBindFragmentSubcomponentImpl implements ThirdModule_ThirdAccountBindFragmentInject.ThirdAccountBindFragmentSubcomponent {

      private ThirdAccountBindFragmentSubcomponentImpl(ThirdAccountBindFragment instance) {

      }

      @Override
      public void inject(ThirdAccountBindFragment fragment) {

      }
    }

    public final class ThirdChangeBindFragmentSubcomponentImpl implements ThirdModule_ThirdChangeBindFragmentInject.ThirdChangeBindFragmentSubcomponent {

      private ThirdChangeBindFragmentSubcomponentImpl(ThirdChangeBindFragment instance) {

      }

      @Override
      public void inject(ThirdChangeBindFragment fragment) {

      }
    }

    public final class HalfThirdChangeBindFragmentSubcomponentImpl implements ThirdModule_HalfThirdChangeBindFragmentInject.HalfThirdChangeBindFragmentSubcomponent {

      private HalfThirdChangeBindFragmentSubcomponentImpl(HalfThirdChangeBindFragment instance) {

      }

      @Override
      public void inject(HalfThirdChangeBindFragment fragment) {

      }
    }

    public final class ThirdSetPassFragmentSubcomponentImpl implements ThirdModule_ThirdSetPassFragmentInject.ThirdSetPassFragmentSubcomponent {

      private ThirdSetPassFragmentSubcomponentImpl(ThirdSetPassFragment instance) {

      }

      @Override
      public void inject(ThirdSetPassFragment fragment) {

      }
    }

    public final class ThirdConfirmIdentityFragmentSubcomponentImpl implements ThirdModule_ThirdConfirmIdentityFragment.ThirdConfirmIdentityFragmentSubcomponent {

      private ThirdConfirmIdentityFragmentSubcomponentImpl(ThirdConfirmIdentityFragment instance) {

      }

      @Override
      public void inject(ThirdConfirmIdentityFragment fragment) {

      }
    }

    public final class ThirdCheckPwdFragmentSubcomponentImpl implements ThirdModule_ThirdCheckPwdFragmentInject.ThirdCheckPwdFragmentSubcomponent {

      private ThirdCheckPwdFragmentSubcomponentImpl(ThirdCheckPwdFragment instance) {

      }

      @Override
      public void inject(ThirdCheckPwdFragment fragment) {

      }
    }

    public final class BootForgetPasswordFragmentSubcomponentImpl implements BootLoginModule_BootForgetPasswordFragmentInject.BootForgetPasswordFragmentSubcomponent {

      private BootForgetPasswordFragmentSubcomponentImpl(BootForgetPasswordFragment instance) {

      }

      @Override
      public void inject(BootForgetPasswordFragment fragment) {

      }
    }

    public final class BootSelectSimDialogFragmentSubcomponentImpl implements BootLoginModule_BootSelectSimDialogFragmentInject.BootSelectSimDialogFragmentSubcomponent {

      private BootSelectSimDialogFragmentSubcomponentImpl(BootSelectSimDialogFragment instance) {

      }

      /**
       * Sets the view-model factory and the MIsExp flag in place and returns the same instance.
       * Both values come from providers shared with AccountLoginActivity.
       */
      private BootSelectSimDialogFragment injectBootSelectSimDialogFragment(
          BootSelectSimDialogFragment instance) {
        // The factory is taken from the enclosing core component's provider, so this dialog can
        // only be injected through AccountCoreComponentImpl.
        BootSelectSimDialogFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        BootSelectSimDialogFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        return instance;
      }

      @Override
      public void inject(BootSelectSimDialogFragment fragment) {
        injectBootSelectSimDialogFragment(fragment);
      }
    }
  }
}
