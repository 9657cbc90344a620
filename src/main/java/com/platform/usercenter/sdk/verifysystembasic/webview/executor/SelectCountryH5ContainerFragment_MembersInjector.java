/*
 * Assigns a ViewModelProvider.Factory provider to a SelectCountryH5ContainerFragment's
 * mFactoryProvider field. create wraps the provider once, and each injectMembers call hands that
 * same provider to the static injectMFactoryProvider. That method writes the field directly, so
 * the field must be visible from this package.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SelectCountryH5ContainerFragment_MembersInjector implements MembersInjector<SelectCountryH5ContainerFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public SelectCountryH5ContainerFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<SelectCountryH5ContainerFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new SelectCountryH5ContainerFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(SelectCountryH5ContainerFragment instance) {
    injectMFactoryProvider(instance, mFactoryProvider);
  }

  public static void injectMFactoryProvider(SelectCountryH5ContainerFragment instance,
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    instance.mFactoryProvider = mFactoryProvider;
  }
}
