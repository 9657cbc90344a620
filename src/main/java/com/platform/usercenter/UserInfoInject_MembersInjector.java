/*
 * Sets the androidInjector field of an existing UserInfoInject from a provider.
 * UserInfoInject.inject and androidInjector() need that dispatcher to delegate to. create builds
 * the injector, and injectMembers pulls one value per call.
 */
package com.platform.usercenter;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UserInfoInject_MembersInjector implements MembersInjector<UserInfoInject> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public UserInfoInject_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<UserInfoInject> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new UserInfoInject_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(UserInfoInject instance) {
    // get() is called afresh on each injection, so whether the same dispatcher comes back depends
    // on how the provider is bound.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(UserInfoInject instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Assigns the field directly, so the field must stay non-private.
    instance.androidInjector = androidInjector;
  }
}
