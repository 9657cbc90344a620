package com.platform.usercenter.core.di.component;

import android.content.Context;
import android.telephony.SubscriptionInfo;

import com.platform.usercenter.ac.diff.api.IDiffProvider;
import com.platform.usercenter.ac.storage.di.CoreComponent;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.core.work.JsDomainsWhiteWork;
import com.platform.usercenter.core.work.JsDomainsWhiteWork_Factory;
import com.platform.usercenter.core.work.RegisterConfigurationsWork;
import com.platform.usercenter.core.work.RegisterConfigurationsWork_Factory;
import com.platform.usercenter.di.module.BaseOneKeyModule_ChooseLoginFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_HalfAccountSetPasswordFragment;
import com.platform.usercenter.di.module.BaseOneKeyModule_HalfLoginFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_HalfLoginInputCodeFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_HalfLoginSetPwdFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_HalfLoginSimsFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_MulChooseLoginMainFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_NewHalfSetPdBirthdayFragment;
import com.platform.usercenter.di.module.BaseOneKeyModule_UserCenterMulChooseLoginActivityInject;
import com.platform.usercenter.ui.BaseAccountActivity_MembersInjector;
import com.platform.usercenter.ui.onkey.UserCenterMulChooseLoginActivity;
import com.platform.usercenter.ui.onkey.UserCenterMulChooseLoginActivity_MembersInjector;
import com.platform.usercenter.ui.onkey.login.ChooseLoginFragment;
import com.platform.usercenter.ui.onkey.login.ChooseLoginFragment_MembersInjector;
import com.platform.usercenter.ui.onkey.login.MulChooseLoginMainFragment;
import com.platform.usercenter.ui.onkey.login.MulChooseLoginMainFragment_MembersInjector;
import com.platform.usercenter.ui.onkey.loginhalf.HalfLoginFragment;
import com.platform.usercenter.ui.onkey.loginhalf.HalfLoginFragment_MembersInjector;
import com.platform.usercenter.ui.onkey.loginhalf.HalfLoginInputCodFragment;
import com.platform.usercenter.ui.onkey.loginhalf.HalfLoginInputCodFragment_MembersInjector;
import com.platform.usercenter.ui.onkey.loginhalf.HalfLoginSetPwdFragment;
import com.platform.usercenter.ui.onkey.loginhalf.HalfLoginSetPwdFragment_MembersInjector;
import com.platform.usercenter.ui.onkey.loginhalf.HalfLoginSimsFragment;
import com.platform.usercenter.ui.onkey.loginhalf.HalfLoginSimsFragment_MembersInjector;
import com.platform.usercenter.ui.onkey.loginhalf.HalfSetPdBirthdayFragment;
import com.platform.usercenter.ui.onkey.loginhalf.HalfSetPdBirthdayFragment_MembersInjector;
import com.platform.usercenter.ui.onkey.register.HalfAccountSetPasswordFragment;
import com.platform.usercenter.ui.onkey.register.HalfAccountSetPasswordFragment_MembersInjector;
import com.platform.usercenter.viewmodel.AccountViewModelFactory;
import dagger.internal.f_2;
import java.util.List;

import javax.inject.Provider;

import r.a_2;

/**
 * Root component for the one-key login screens. Every binding the subcomponents inject is read
 * from the Provider fields below, so the subcomponents keep no bindings of their own.
 */
public final class DaggerHtClientComponent implements HtClientComponent {

  private Provider<Boolean> providerIsPadProvider;

  private Provider<Boolean> provideIsExpProvider;

  private Provider<List<SubscriptionInfo>> getSimInfoProvider;

  private Provider<Context> provideContextProvider;

  private Provider<a_2> provideARouterProvider;

  private Provider<String> provideStaticUrlProvider;

  private Provider<Boolean> provideWestEuropeProvider;

  private Provider<IAccountProvider> provideAccountProvider;

  private Provider<Boolean> provideIsRedProvider;

  private Provider<IDiffProvider> provideDiffProvider;

  /**
   * This is the only binding used below that is read by a direct call rather than through a
   * Provider. MulChooseLoginMainFragment gets whatever isOpen() returns at the moment it is
   * injected.
   */
  private final CoreComponent coreComponent;

  /**
   * This is an inner class, so each of its nested classes reaches the outer Provider fields
   * through the enclosing DaggerHtClientComponent. An AccountCoreComponentImpl cannot exist
   * without one.
   */
  public final class AccountCoreComponentImpl implements AccountCoreComponent {
    /**
     * All eight subcomponents take their view-model factory from this one provider. Changing its
     * binding changes every screen below at once.
     */
    private Provider<AccountViewModelFactory> accountViewModelFactoryProvider;

    /**
     * The nine factories below follow the same pattern. The target is passed to f_2.b, then the
     * subcomponent is built. The target is not stored, so the caller must hand it to inject()
     * again.
     */
    public final class UserCenterMulChooseLoginActivitySubcomponentFactory
        implements BaseOneKeyModule_UserCenterMulChooseLoginActivityInject.UserCenterMulChooseLoginActivitySubcomponent.Factory {
      /**
       * The factory constructors are private, so only AccountCoreComponentImpl can create a
       * factory.
       */
      private UserCenterMulChooseLoginActivitySubcomponentFactory() {}

      @Override
      public BaseOneKeyModule_UserCenterMulChooseLoginActivityInject.UserCenterMulChooseLoginActivitySubcomponent create(
          UserCenterMulChooseLoginActivity activity) {
        // This call runs before the subcomponent exists. Nothing is built unless f_2.b returns
        // normally.
        f_2.b(activity);
        return new UserCenterMulChooseLoginActivitySubcomponentImpl(activity);
      }
    }

    public final class MulChooseLoginMainFragmentSubcomponentFactory
        implements BaseOneKeyModule_MulChooseLoginMainFragmentInject.MulChooseLoginMainFragmentSubcomponent.Factory {
      private MulChooseLoginMainFragmentSubcomponentFactory() {}

      @Override
      public BaseOneKeyModule_MulChooseLoginMainFragmentInject.MulChooseLoginMainFragmentSubcomponent create(
          MulChooseLoginMainFragment fragment) {
        f_2.b(fragment);
        return new MulChooseLoginMainFragmentSubcomponentImpl(fragment);
      }
    }

    public final class ChooseLoginFragmentSubcomponentFactory
        implements BaseOneKeyModule_ChooseLoginFragmentInject.ChooseLoginFragmentSubcomponent.Factory {
      private ChooseLoginFragmentSubcomponentFactory() {}

      @Override
      public BaseOneKeyModule_ChooseLoginFragmentInject.ChooseLoginFragmentSubcomponent create(
          ChooseLoginFragment fragment) {
        f_2.b(fragment);
        return new ChooseLoginFragmentSubcomponentImpl(fragment);
      }
    }

    public final class HalfLoginFragmentSubcomponentFactory
        implements BaseOneKeyModule_HalfLoginFragmentInject.HalfLoginFragmentSubcomponent.Factory {
      private HalfLoginFragmentSubcomponentFactory() {}

      @Override
      public BaseOneKeyModule_HalfLoginFragmentInject.HalfLoginFragmentSubcomponent create(
          HalfLoginFragment fragment) {
        f_2.b(fragment);
        return new HalfLoginFragmentSubcomponentImpl(fragment);
      }
    }

    public final class HalfAccountSetPasswordFragmentSubcomponentFactory
        implements BaseOneKeyModule_HalfAccountSetPasswordFragment.HalfAccountSetPasswordFragmentSubcomponent.Factory {
      private HalfAccountSetPasswordFragmentSubcomponentFactory() {}

      @Override
      public BaseOneKeyModule_HalfAccountSetPasswordFragment.HalfAccountSetPasswordFragmentSubcomponent create(
          HalfAccountSetPasswordFragment fragment) {
        f_2.b(fragment);
        return new HalfAccountSetPasswordFragmentSubcomponentImpl(fragment);
      }
    }

    public final class HalfLoginInputCodFragmentSubcomponentFactory
        implements BaseOneKeyModule_HalfLoginInputCodeFragmentInject.HalfLoginInputCodFragmentSubcomponent.Factory {
      private HalfLoginInputCodFragmentSubcomponentFactory() {}

      @Override
      public BaseOneKeyModule_HalfLoginInputCodeFragmentInject.HalfLoginInputCodFragmentSubcomponent create(
          HalfLoginInputCodFragment fragment) {
        f_2.b(fragment);
        return new HalfLoginInputCodFragmentSubcomponentImpl(fragment);
      }
    }

    public final class HalfLoginSetPwdFragmentSubcomponentFactory
        implements BaseOneKeyModule_HalfLoginSetPwdFragmentInject.HalfLoginSetPwdFragmentSubcomponent.Factory {
      private HalfLoginSetPwdFragmentSubcomponentFactory() {}

      @Override
      public BaseOneKeyModule_HalfLoginSetPwdFragmentInject.HalfLoginSetPwdFragmentSubcomponent create(
          HalfLoginSetPwdFragment fragment) {
        f_2.b(fragment);
        return new HalfLoginSetPwdFragmentSubcomponentImpl(fragment);
      }
    }

    public final class HalfSetPdBirthdayFragmentSubcomponentFactory
        implements BaseOneKeyModule_NewHalfSetPdBirthdayFragment.HalfSetPdBirthdayFragmentSubcomponent.Factory {
      private HalfSetPdBirthdayFragmentSubcomponentFactory() {}

      @Override
      public BaseOneKeyModule_NewHalfSetPdBirthdayFragment.HalfSetPdBirthdayFragmentSubcomponent create(
          HalfSetPdBirthdayFragment fragment) {
        f_2.b(fragment);
        return new HalfSetPdBirthdayFragmentSubcomponentImpl(fragment);
      }
    }

    public final class HalfLoginSimsFragmentSubcomponentFactory
        implements BaseOneKeyModule_HalfLoginSimsFragmentInject.HalfLoginSimsFragmentSubcomponent.Factory {
      private HalfLoginSimsFragmentSubcomponentFactory() {}

      @Override
      public BaseOneKeyModule_HalfLoginSimsFragmentInject.HalfLoginSimsFragmentSubcomponent create(
          HalfLoginSimsFragment fragment) {
        f_2.b(fragment);
        return new HalfLoginSimsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The subcomponent constructors ignore their argument and keep no per-target state. One
     * instance could inject any number of targets of its type.
     */
    public final class UserCenterMulChooseLoginActivitySubcomponentImpl implements BaseOneKeyModule_UserCenterMulChooseLoginActivityInject.UserCenterMulChooseLoginActivitySubcomponent {
      /**
       * This constructor is private, so the factory above is the only way to obtain this
       * subcomponent.
       */
      private UserCenterMulChooseLoginActivitySubcomponentImpl(UserCenterMulChooseLoginActivity activity) {
      }

      @Override
      public void inject(UserCenterMulChooseLoginActivity activity) {
        injectUserCenterMulChooseLoginActivity(activity);
      }

      /**
       * Each call builds a new JsDomainsWhiteWork. Two injected activities never share one
       * instance, though both take the same Context provider and configApi().
       */
      private JsDomainsWhiteWork jsDomainsWhiteWork() {
        return JsDomainsWhiteWork_Factory.newInstance(provideContextProvider.get(), AccountCoreComponentImpl.this.configApi());
      }

      /**
       * This is built fresh for every injection, in the same way as jsDomainsWhiteWork().
       */
      private RegisterConfigurationsWork registerConfigurationsWork(
          ) {
        return RegisterConfigurationsWork_Factory.newInstance(provideContextProvider.get(), AccountCoreComponentImpl.this.configApi());
      }

      /**
       * Provider.get() is called once per field during this method. Each activity receives the
       * values the providers give at injection time, not values captured when the component was
       * built.
       */
      private UserCenterMulChooseLoginActivity injectUserCenterMulChooseLoginActivity(
          UserCenterMulChooseLoginActivity instance) {
        // The BaseAccountActivity field is set before the subclass's own fields. A subclass setter
        // that relies on mIsPad therefore sees it already set.
        BaseAccountActivity_MembersInjector.injectMIsPad(instance, providerIsPadProvider.get());
        UserCenterMulChooseLoginActivity_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        // Both work objects are constructed inside this method. Any failure in their construction
        // or in configApi() surfaces during injection, before the remaining fields are set.
        UserCenterMulChooseLoginActivity_MembersInjector.injectMJsDomainsWhiteWork(instance, jsDomainsWhiteWork());
        UserCenterMulChooseLoginActivity_MembersInjector.injectMRegisterConfigurationsWork(instance, registerConfigurationsWork());
        UserCenterMulChooseLoginActivity_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        UserCenterMulChooseLoginActivity_MembersInjector.injectMRouter(instance, provideARouterProvider.get());
        UserCenterMulChooseLoginActivity_MembersInjector.injectMDiffProvider(instance, provideDiffProvider.get());
        UserCenterMulChooseLoginActivity_MembersInjector.injectMAccountProvider(instance, provideAccountProvider.get());
        // The returned reference is the same object that was passed in. inject() discards it, so
        // the injection only takes effect through the fields set on the instance.
        return instance;
      }
    }

    public final class MulChooseLoginMainFragmentSubcomponentImpl implements BaseOneKeyModule_MulChooseLoginMainFragmentInject.MulChooseLoginMainFragmentSubcomponent {
      private MulChooseLoginMainFragmentSubcomponentImpl(MulChooseLoginMainFragment fragment) {
      }

      @Override
      public void inject(MulChooseLoginMainFragment fragment) {
        injectMulChooseLoginMainFragment(fragment);
      }

      /**
       * Of the injection methods below, only this one reads the core component directly, through
       * isOpen(). The other fields all come from providers.
       */
      private MulChooseLoginMainFragment injectMulChooseLoginMainFragment(
          MulChooseLoginMainFragment instance) {
        MulChooseLoginMainFragment_MembersInjector.injectMAccountProvider(instance, provideAccountProvider.get());
        MulChooseLoginMainFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        MulChooseLoginMainFragment_MembersInjector.injectMHasWesternEurope(instance, provideWestEuropeProvider.get());
        MulChooseLoginMainFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        // isOpen() is called on every injection, so a changed result reaches fragments injected
        // later but not ones already injected.
        MulChooseLoginMainFragment_MembersInjector.injectMIsOpen(instance, DaggerHtClientComponent.this.coreComponent.isOpen());
        MulChooseLoginMainFragment_MembersInjector.injectIsRed(instance, provideIsRedProvider.get());
        return instance;
      }
    }

    public final class ChooseLoginFragmentSubcomponentImpl implements BaseOneKeyModule_ChooseLoginFragmentInject.ChooseLoginFragmentSubcomponent {
      private ChooseLoginFragmentSubcomponentImpl(ChooseLoginFragment fragment) {
      }

      @Override
      public void inject(ChooseLoginFragment fragment) {
        injectChooseLoginFragment(fragment);
      }

      /**
       * This fragment needs only the view-model factory and the router, so it is injected with
       * fewer fields than the activity.
       */
      private ChooseLoginFragment injectChooseLoginFragment(ChooseLoginFragment instance) {
        ChooseLoginFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        ChooseLoginFragment_MembersInjector.injectMRouter(instance, provideARouterProvider.get());
        return instance;
      }
    }

    public final class HalfLoginFragmentSubcomponentImpl implements BaseOneKeyModule_HalfLoginFragmentInject.HalfLoginFragmentSubcomponent {
      private HalfLoginFragmentSubcomponentImpl(HalfLoginFragment fragment) {
      }

      @Override
      public void inject(HalfLoginFragment fragment) {
        injectHalfLoginFragment(fragment);
      }

      /**
       * This method and injectHalfLoginSimsFragment both receive the list from getSimInfoProvider.
       * Whether the two fragments see the same list or separate lists depends on that provider.
       */
      private HalfLoginFragment injectHalfLoginFragment(HalfLoginFragment instance) {
        HalfLoginFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        HalfLoginFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        // The SIM list is taken once, when the fragment is injected. SIM changes after that point
        // do not reach this field.
        HalfLoginFragment_MembersInjector.injectMSubscriptionInfo(instance, getSimInfoProvider.get());
        HalfLoginFragment_MembersInjector.injectMARouter(instance, provideARouterProvider.get());
        return instance;
      }
    }

    public final class HalfAccountSetPasswordFragmentSubcomponentImpl implements BaseOneKeyModule_HalfAccountSetPasswordFragment.HalfAccountSetPasswordFragmentSubcomponent {
      private HalfAccountSetPasswordFragmentSubcomponentImpl(HalfAccountSetPasswordFragment fragment) {
      }

      @Override
      public void inject(HalfAccountSetPasswordFragment fragment) {
        injectHalfAccountSetPasswordFragment(fragment);
      }

      private HalfAccountSetPasswordFragment injectHalfAccountSetPasswordFragment(
          HalfAccountSetPasswordFragment instance) {
        // The view-model factory is the only field injected here. The same is true for
        // HalfLoginSetPwdFragment.
        HalfAccountSetPasswordFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        return instance;
      }
    }

    public final class HalfLoginInputCodFragmentSubcomponentImpl implements BaseOneKeyModule_HalfLoginInputCodeFragmentInject.HalfLoginInputCodFragmentSubcomponent {
      private HalfLoginInputCodFragmentSubcomponentImpl(HalfLoginInputCodFragment fragment) {
      }

      @Override
      public void inject(HalfLoginInputCodFragment fragment) {
        injectHalfLoginInputCodFragment(fragment);
      }

      private HalfLoginInputCodFragment injectHalfLoginInputCodFragment(
          HalfLoginInputCodFragment instance) {
        HalfLoginInputCodFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        // Only this fragment is given the static URL value.
        HalfLoginInputCodFragment_MembersInjector.injectMStaticUrl(instance, provideStaticUrlProvider.get());
        HalfLoginInputCodFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        HalfLoginInputCodFragment_MembersInjector.injectMRouter(instance, provideARouterProvider.get());
        return instance;
      }
    }

    public final class HalfLoginSetPwdFragmentSubcomponentImpl implements BaseOneKeyModule_HalfLoginSetPwdFragmentInject.HalfLoginSetPwdFragmentSubcomponent {
      private HalfLoginSetPwdFragmentSubcomponentImpl(HalfLoginSetPwdFragment fragment) {
      }

      @Override
      public void inject(HalfLoginSetPwdFragment fragment) {
        injectHalfLoginSetPwdFragment(fragment);
      }

      private HalfLoginSetPwdFragment injectHalfLoginSetPwdFragment(
          HalfLoginSetPwdFragment instance) {
        HalfLoginSetPwdFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        return instance;
      }
    }

    public final class HalfSetPdBirthdayFragmentSubcomponentImpl implements BaseOneKeyModule_NewHalfSetPdBirthdayFragment.HalfSetPdBirthdayFragmentSubcomponent {
      private HalfSetPdBirthdayFragmentSubcomponentImpl(HalfSetPdBirthdayFragment fragment) {
      }

      @Override
      public void inject(HalfSetPdBirthdayFragment fragment) {
        injectHalfSetPdBirthdayFragment(fragment);
      }

      private HalfSetPdBirthdayFragment injectHalfSetPdBirthdayFragment(
          HalfSetPdBirthdayFragment instance) {
        // mIsExp is injected before mFactory here, which is the reverse of the other fragments.
        // The values are independent, so the order only matters if a setter reads the other field.
        HalfSetPdBirthdayFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        HalfSetPdBirthdayFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        return instance;
      }
    }

    public final class HalfLoginSimsFragmentSubcomponentImpl implements BaseOneKeyModule_HalfLoginSimsFragmentInject.HalfLoginSimsFragmentSubcomponent {
      private HalfLoginSimsFragmentSubcomponentImpl(HalfLoginSimsFragment fragment) {
      }

      @Override
      public void inject(HalfLoginSimsFragment fragment) {
        injectHalfLoginSimsFragment(fragment);
      }

      private HalfLoginSimsFragment injectHalfLoginSimsFragment(HalfLoginSimsFragment instance) {
        HalfLoginSimsFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        // The fragment gets the SIM list from the same provider as HalfLoginFragment. It receives
        // no router or experiment flag.
        HalfLoginSimsFragment_MembersInjector.injectMSubscriptionInfo(instance, getSimInfoProvider.get());
        return instance;
      }
    }
  }
}
