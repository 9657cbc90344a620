package com.platform.usercenter.core.di.component;

import com.platform.usercenter.ac.storage.di.CoreComponent;
import com.platform.usercenter.ac.storage.repository.IStorageRepository;
import com.platform.usercenter.boot.di.BootLoginModule_BootAccountLoginActivityInject;
import com.platform.usercenter.boot.di.BootLoginModule_BootLoginSuccessFragmentInject;
import com.platform.usercenter.boot.di.BootLoginModule_BootMainFragmentInject;
import com.platform.usercenter.boot.di.BootLoginModule_BootOneKeyFragmentInject;
import com.platform.usercenter.boot.di.BootLoginModule_BootOverseaMainFragmentInject;
import com.platform.usercenter.boot.di.BootLoginModule_BootPasswordLoginFragmentInject;
import com.platform.usercenter.boot.di.BootLoginModule_BootSetPasswordFragmentInject;
import com.platform.usercenter.boot.di.BootLoginModule_BootVerifyCodeLoginFragmentInject;
import com.platform.usercenter.boot.di.BootLoginModule_BootVerifyMainLoginFragmentInject;
import com.platform.usercenter.boot.ui.BaseBootFragment_MembersInjector;
import com.platform.usercenter.boot.ui.BootAccountLoginActivity;
import com.platform.usercenter.boot.ui.BootAccountLoginActivity_MembersInjector;
import com.platform.usercenter.boot.ui.BootLoginSuccessFragment;
import com.platform.usercenter.boot.ui.BootLoginSuccessFragment_MembersInjector;
import com.platform.usercenter.boot.ui.BootMainFragment;
import com.platform.usercenter.boot.ui.BootMainFragment_MembersInjector;
import com.platform.usercenter.boot.ui.BootOneKeyFragment;
import com.platform.usercenter.boot.ui.BootOneKeyFragment_MembersInjector;
import com.platform.usercenter.boot.ui.BootOverseaMainFragment;
import com.platform.usercenter.boot.ui.BootOverseaMainFragment_MembersInjector;
import com.platform.usercenter.boot.ui.BootPasswordLoginFragment;
import com.platform.usercenter.boot.ui.BootPasswordLoginFragment_MembersInjector;
import com.platform.usercenter.boot.ui.BootSetPasswordFragment;
import com.platform.usercenter.boot.ui.BootSetPasswordFragment_MembersInjector;
import com.platform.usercenter.boot.ui.BootVerifyCodeLoginFragment;
import com.platform.usercenter.boot.ui.BootVerifyCodeLoginFragment_MembersInjector;
import com.platform.usercenter.boot.ui.BootVerifyMainLoginFragment;
import com.platform.usercenter.boot.ui.BootVerifyMainLoginFragment_MembersInjector;
import com.platform.usercenter.core.di.module.AppModule;
import com.platform.usercenter.core.di.module.HelpModule;
import com.platform.usercenter.core.di.module.ProxyModule;
import com.platform.usercenter.di.module.RepositoryModule;
import com.platform.usercenter.ui.BaseAccountActivity_MembersInjector;
import com.platform.usercenter.viewmodel.AccountViewModelFactory;
import dagger.internal.Preconditions;
import r.Router;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Generated component that wires the account core sub-components with their fragment and
 * activity injectors, and exposes the retrofit and storage bindings of the core component.
 */
public final class DaggerHtClientComponent implements HtClientComponent {
  /**
   * This is the parent component that supplies Retrofit and the storage repository. The Provider
   * adapters below call into it on every get().
   */
  private final CoreComponent coreComponent;

  /**
   * These three providers are read on every inject call in the boot sub-components. A value
   * changes between injections only if the provider itself returns something different.
   */
  private Provider<Router> provideARouterProvider;

  private Provider<Boolean> providerIsPadProvider;

  private Provider<Boolean> provideIsExpProvider;

  /**
   * Adapts the core component's Retrofit accessor to a Provider, so bindings here can depend on
   * Retrofit without reaching into the core component directly.
   */
  public static final class com_platform_usercenter_ac_storage_di_CoreComponent_getRetrofit implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    public com_platform_usercenter_ac_storage_di_CoreComponent_getRetrofit(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    /**
     * Nothing is cached in this provider. Every get() goes back to the core component, so whether
     * callers share one Retrofit depends on how the core component scopes it.
     */
    @Override
    public Retrofit get() {
      // checkNotNullFromComponent throws NullPointerException if the core component returns null.
      // That way a missing Retrofit fails at lookup rather than later at first use.
      return Preconditions.checkNotNullFromComponent(coreComponent.getRetrofit());
    }
  }

  /**
   * Adapts the core component's storage repository accessor to a Provider for bindings inside this
   * component.
   */
  public static final class com_platform_usercenter_ac_storage_di_CoreComponent_storageRepository
      implements Provider<IStorageRepository> {
    private final CoreComponent coreComponent;

    public com_platform_usercenter_ac_storage_di_CoreComponent_storageRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IStorageRepository get() {
      // Same contract as the Retrofit provider. A null repository from the core component fails
      // here with NullPointerException, and the result is not cached.
      return Preconditions.checkNotNullFromComponent(
          coreComponent.storageRepository());
    }
  }

  /**
   * This is a non-static inner class, so it can only exist with an enclosing component. The
   * sub-components it builds read that component's providers.
   */
  public final class AccountCoreComponentFactory implements AccountCoreComponent.Factory {
    private AccountCoreComponentFactory() {
    }

    /**
     * Each call creates a new implementation with fresh RepositoryModule and HelpModule instances.
     * No state is carried between calls.
     */
    @Override
    public AccountCoreComponent create() {
      return new AccountCoreComponentImpl(new RepositoryModule(),
              new HelpModule());
    }
  }

  /**
   * Sub-component for the boot login screens. Its nested factories and injectors read the router,
   * pad and exp providers from the enclosing component, and the view model factory provider from
   * this class.
   */
  public final class AccountCoreComponentImpl implements AccountCoreComponent {
    private Provider<AccountViewModelFactory> accountViewModelFactoryProvider;

    private AccountCoreComponentImpl(RepositoryModule repositoryModuleParam,
        HelpModule helpModuleParam) {
    }

    /**
     * The constructor is private, so only the enclosing sub-component can create this factory. The
     * same holds for the other boot factories below.
     */
    public final class BootAccountLoginActivitySubcomponentFactory implements BootLoginModule_BootAccountLoginActivityInject.BootAccountLoginActivitySubcomponent.Factory {
      private BootAccountLoginActivitySubcomponentFactory() {
      }

      /**
       * Called once for each activity instance. It returns a new sub-component every time rather
       * than reusing one.
       */
      @Override
      public BootLoginModule_BootAccountLoginActivityInject.BootAccountLoginActivitySubcomponent create(BootAccountLoginActivity instance) {
        // A null activity is rejected with NullPointerException when the subcomponent is created,
        // not when inject runs.
        Preconditions.checkNotNull(instance);
        return new BootAccountLoginActivitySubcomponentImpl(instance);
      }
    }

    /**
     * Injects one BootAccountLoginActivity. The instance passed to the constructor is not kept;
     * inject works only on the instance passed to it.
     */
    public final class BootAccountLoginActivitySubcomponentImpl implements BootLoginModule_BootAccountLoginActivityInject.BootAccountLoginActivitySubcomponent {
      private BootAccountLoginActivitySubcomponentImpl(BootAccountLoginActivity instance) {
      }

      /**
       * Every provider is asked again on each inject call. Two activity instances share a value
       * only if the provider itself returns the same object; nothing is cached here.
       */
      private BootAccountLoginActivity injectBootAccountLoginActivity(
              BootAccountLoginActivity instance) {
        // Dagger injects supertype members before subtype members, so the pad flag from
        // BaseAccountActivity is set before the activity's own router, factory and exp fields.
        // Keep that order if more base fields are added.
        BaseAccountActivity_MembersInjector.injectMIsPad(instance, providerIsPadProvider.get());
        BootAccountLoginActivity_MembersInjector.injectMRouter(instance, provideARouterProvider.get());
        BootAccountLoginActivity_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        BootAccountLoginActivity_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        return instance;
      }

      @Override
      public void inject(BootAccountLoginActivity instance) {
        injectBootAccountLoginActivity(instance);
      }
    }

    /**
     * Same pattern as the other boot factories: the fragment is null-checked, then wrapped in a
     * new sub-component.
     */
    public final class BootMainFragmentSubcomponentFactory implements BootLoginModule_BootMainFragmentInject.BootMainFragmentSubcomponent.Factory {
      private BootMainFragmentSubcomponentFactory() {
      }

      @Override
      public BootLoginModule_BootMainFragmentInject.BootMainFragmentSubcomponent create(BootMainFragment instance) {
        Preconditions.checkNotNull(instance);
        return new BootMainFragmentSubcomponentImpl(instance);
      }
    }

    public final class BootMainFragmentSubcomponentImpl implements BootLoginModule_BootMainFragmentInject.BootMainFragmentSubcomponent {
      private BootMainFragmentSubcomponentImpl(BootMainFragment instance) {
      }

      /**
       * This target receives the factory and exp flag but not the pad flag. Every other boot
       * fragment gets the pad flag through BaseBootFragment.
       */
      private BootMainFragment injectBootMainFragment(BootMainFragment instance) {
        BootMainFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        BootMainFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        return instance;
      }

      @Override
      public void inject(BootMainFragment instance) {
        injectBootMainFragment(instance);
      }
    }

    public final class BootOneKeyFragmentSubcomponentFactory implements BootLoginModule_BootOneKeyFragmentInject.BootOneKeyFragmentSubcomponent.Factory {
      private BootOneKeyFragmentSubcomponentFactory() {
      }

      @Override
      public BootLoginModule_BootOneKeyFragmentInject.BootOneKeyFragmentSubcomponent create(BootOneKeyFragment instance) {
        Preconditions.checkNotNull(instance);
        return new BootOneKeyFragmentSubcomponentImpl(instance);
      }
    }

    public final class BootOneKeyFragmentSubcomponentImpl implements BootLoginModule_BootOneKeyFragmentInject.BootOneKeyFragmentSubcomponent {
      private BootOneKeyFragmentSubcomponentImpl(BootOneKeyFragment instance) {
      }

      /**
       * The base-class pad flag goes in first, then the fragment's own factory and exp flag. The
       * other boot fragment injectors follow the same order.
       */
      private BootOneKeyFragment injectBootOneKeyFragment(BootOneKeyFragment instance) {
        BaseBootFragment_MembersInjector.injectMIsPad(instance, providerIsPadProvider.get());
        BootOneKeyFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        BootOneKeyFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        return instance;
      }

      @Override
      public void inject(BootOneKeyFragment instance) {
        injectBootOneKeyFragment(instance);
      }
    }

    public final class BootPasswordLoginFragmentSubcomponentFactory implements BootLoginModule_BootPasswordLoginFragmentInject.BootPasswordLoginFragmentSubcomponent.Factory {
      private BootPasswordLoginFragmentSubcomponentFactory() {
      }

      @Override
      public BootLoginModule_BootPasswordLoginFragmentInject.BootPasswordLoginFragmentSubcomponent create(BootPasswordLoginFragment instance) {
        Preconditions.checkNotNull(instance);
        return new BootPasswordLoginFragmentSubcomponentImpl(instance);
      }
    }

    public final class BootPasswordLoginFragmentSubcomponentImpl implements BootLoginModule_BootPasswordLoginFragmentInject.BootPasswordLoginFragmentSubcomponent {
      private BootPasswordLoginFragmentSubcomponentImpl(BootPasswordLoginFragment instance) {
      }

      private BootPasswordLoginFragment injectBootPasswordLoginFragment(
              BootPasswordLoginFragment instance) {
        BaseBootFragment_MembersInjector.injectMIsPad(instance, providerIsPadProvider.get());
        BootPasswordLoginFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        BootPasswordLoginFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        return instance;
      }

      @Override
      public void inject(BootPasswordLoginFragment instance) {
        injectBootPasswordLoginFragment(instance);
      }
    }

    public final class BootLoginSuccessFragmentSubcomponentFactory implements BootLoginModule_BootLoginSuccessFragmentInject.BootLoginSuccessFragmentSubcomponent.Factory {
      private BootLoginSuccessFragmentSubcomponentFactory() {
      }

      @Override
      public BootLoginModule_BootLoginSuccessFragmentInject.BootLoginSuccessFragmentSubcomponent create(BootLoginSuccessFragment instance) {
        Preconditions.checkNotNull(instance);
        return new BootLoginSuccessFragmentSubcomponentImpl(instance);
      }
    }

    public final class BootLoginSuccessFragmentSubcomponentImpl implements BootLoginModule_BootLoginSuccessFragmentInject.BootLoginSuccessFragmentSubcomponent {
      private BootLoginSuccessFragmentSubcomponentImpl(BootLoginSuccessFragment instance) {
      }

      private BootLoginSuccessFragment injectBootLoginSuccessFragment(
              BootLoginSuccessFragment instance) {
        BaseBootFragment_MembersInjector.injectMIsPad(instance, providerIsPadProvider.get());
        BootLoginSuccessFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        BootLoginSuccessFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        return instance;
      }

      @Override
      public void inject(BootLoginSuccessFragment instance) {
        injectBootLoginSuccessFragment(instance);
      }
    }

    public final class BootOverseaMainFragmentSubcomponentFactory implements BootLoginModule_BootOverseaMainFragmentInject.BootOverseaMainFragmentSubcomponent.Factory {
      private BootOverseaMainFragmentSubcomponentFactory() {
      }

      @Override
      public BootLoginModule_BootOverseaMainFragmentInject.BootOverseaMainFragmentSubcomponent create(BootOverseaMainFragment instance) {
        Preconditions.checkNotNull(instance);
        return new BootOverseaMainFragmentSubcomponentImpl(instance);
      }
    }

    public final class BootOverseaMainFragmentSubcomponentImpl implements BootLoginModule_BootOverseaMainFragmentInject.BootOverseaMainFragmentSubcomponent {
      private BootOverseaMainFragmentSubcomponentImpl(BootOverseaMainFragment instance) {
      }

      /**
       * BootAccountLoginActivity and this fragment are the only two targets that receive the
       * router. Every other boot fragment is built without one.
       */
      private BootOverseaMainFragment injectBootOverseaMainFragment(BootOverseaMainFragment instance) {
        BaseBootFragment_MembersInjector.injectMIsPad(instance, providerIsPadProvider.get());
        BootOverseaMainFragment_MembersInjector.injectMRouter(instance, provideARouterProvider.get());
        BootOverseaMainFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        BootOverseaMainFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        return instance;
      }

      @Override
      public void inject(BootOverseaMainFragment instance) {
        injectBootOverseaMainFragment(instance);
      }
    }

    public final class BootSetPasswordFragmentSubcomponentFactory implements BootLoginModule_BootSetPasswordFragmentInject.BootSetPasswordFragmentSubcomponent.Factory {
      private BootSetPasswordFragmentSubcomponentFactory() {
      }

      @Override
      public BootLoginModule_BootSetPasswordFragmentInject.BootSetPasswordFragmentSubcomponent create(BootSetPasswordFragment instance) {
        Preconditions.checkNotNull(instance);
        return new BootSetPasswordFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Injects one BootSetPasswordFragment. Only the two bindings set in the method below are
     * filled in.
     */
    public final class BootSetPasswordFragmentSubcomponentImpl implements BootLoginModule_BootSetPasswordFragmentInject.BootSetPasswordFragmentSubcomponent {
      private BootSetPasswordFragmentSubcomponentImpl(BootSetPasswordFragment instance) {
      }

      /**
       * This target receives only the pad flag and the view model factory. Unlike its sibling
       * fragments, it gets neither the exp flag nor the router.
       */
      private BootSetPasswordFragment injectBootSetPasswordFragment(
              BootSetPasswordFragment instance) {
        BaseBootFragment_MembersInjector.injectMIsPad(instance, providerIsPadProvider.get());
        BootSetPasswordFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(BootSetPasswordFragment instance) {
        injectBootSetPasswordFragment(instance);
      }
    }

    public final class BootVerifyCodeLoginFragmentSubcomponentFactory implements BootLoginModule_BootVerifyCodeLoginFragmentInject.BootVerifyCodeLoginFragmentSubcomponent.Factory {
      private BootVerifyCodeLoginFragmentSubcomponentFactory() {
      }

      @Override
      public BootLoginModule_BootVerifyCodeLoginFragmentInject.BootVerifyCodeLoginFragmentSubcomponent create(BootVerifyCodeLoginFragment instance) {
        Preconditions.checkNotNull(instance);
        return new BootVerifyCodeLoginFragmentSubcomponentImpl(instance);
      }
    }

    public final class BootVerifyCodeLoginFragmentSubcomponentImpl implements BootLoginModule_BootVerifyCodeLoginFragmentInject.BootVerifyCodeLoginFragmentSubcomponent {
      private BootVerifyCodeLoginFragmentSubcomponentImpl(BootVerifyCodeLoginFragment instance) {
      }

      private BootVerifyCodeLoginFragment injectBootVerifyCodeLoginFragment(
              BootVerifyCodeLoginFragment instance) {
        BaseBootFragment_MembersInjector.injectMIsPad(instance, providerIsPadProvider.get());
        BootVerifyCodeLoginFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        BootVerifyCodeLoginFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        return instance;
      }

      @Override
      public void inject(BootVerifyCodeLoginFragment instance) {
        injectBootVerifyCodeLoginFragment(instance);
      }
    }

    public final class BootVerifyMainLoginFragmentSubcomponentFactory implements BootLoginModule_BootVerifyMainLoginFragmentInject.BootVerifyMainLoginFragmentSubcomponent.Factory {
      private BootVerifyMainLoginFragmentSubcomponentFactory() {
      }

      @Override
      public BootLoginModule_BootVerifyMainLoginFragmentInject.BootVerifyMainLoginFragmentSubcomponent create(BootVerifyMainLoginFragment instance) {
        Preconditions.checkNotNull(instance);
        return new BootVerifyMainLoginFragmentSubcomponentImpl(instance);
      }
    }

    public final class BootVerifyMainLoginFragmentSubcomponentImpl implements BootLoginModule_BootVerifyMainLoginFragmentInject.BootVerifyMainLoginFragmentSubcomponent {
      private BootVerifyMainLoginFragmentSubcomponentImpl(BootVerifyMainLoginFragment instance) {
      }

      private BootVerifyMainLoginFragment injectBootVerifyMainLoginFragment(
              BootVerifyMainLoginFragment instance) {
        BaseBootFragment_MembersInjector.injectMIsPad(instance, providerIsPadProvider.get());
        BootVerifyMainLoginFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        BootVerifyMainLoginFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        return instance;
      }

      @Override
      public void inject(BootVerifyMainLoginFragment instance) {
        injectBootVerifyMainLoginFragment(instance);
      }
    }
  }

  /**
   * The constructor is private, so the only way to build the top-level component is through this
   * factory.
   */
  public static final class Factory implements HtClientComponent.Factory {
    private Factory() {
    }

    /**
     * Both arguments must be non-null. The app module is passed through as given, while the proxy
     * module is always created here.
     */
    @Override
    public HtClientComponent create(CoreComponent coreComponent, AppModule appModule) {
      // Both arguments are checked before anything is built, so a null core component or app
      // module throws NullPointerException here. It does not fail later inside a provider.
      Preconditions.checkNotNull(coreComponent);
      Preconditions.checkNotNull(appModule);
      // Each call to create gets a new ProxyModule, so separate components never share proxy
      // module state.
      return new DaggerHtClientComponent(appModule, new ProxyModule(), coreComponent);
    }
  }
}
