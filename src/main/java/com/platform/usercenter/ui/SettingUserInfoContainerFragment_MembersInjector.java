/*
 * Sets the injected ViewModel factory on a SettingUserInfoContainerFragment, whose onCreate builds
 * its SettingGuildViewModel from it. The provider is captured once and queried again on every
 * injectMembers call. injectMFactory writes the field directly and can be used on its own.
 */
package com.platform.usercenter.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingUserInfoContainerFragment_MembersInjector implements MembersInjector<SettingUserInfoContainerFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public SettingUserInfoContainerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<SettingUserInfoContainerFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new SettingUserInfoContainerFragment_MembersInjector(mFactoryProvider);
  }

  public static void injectMFactory(SettingUserInfoContainerFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  @Override
  public void injectMembers(SettingUserInfoContainerFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }
}
