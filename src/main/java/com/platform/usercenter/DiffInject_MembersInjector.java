/*
 * Dagger members injector for DiffInject: injectMembers asks the provider for a
 * DispatchingAndroidInjector on each call and stores it in the public field, while the static
 * injectAndroidInjector lets a component set that field with a value it already holds.
 */
package com.platform.usercenter;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DiffInject_MembersInjector implements MembersInjector<DiffInject> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public DiffInject_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<DiffInject> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new DiffInject_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(DiffInject instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(
      DiffInject instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
