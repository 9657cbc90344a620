/*
 * Assigns the injected ViewModelProvider.Factory onto a SettingUserInfoEntranceFragment. The
 * provider is asked for a value on each injectMembers call, and the static injectMFactory can also
 * set the field directly.
 */
package com.platform.usercenter.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingUserInfoEntranceFragment_MembersInjector implements MembersInjector<SettingUserInfoEntranceFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public SettingUserInfoEntranceFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<SettingUserInfoEntranceFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new SettingUserInfoEntranceFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(SettingUserInfoEntranceFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  /**
   * Writes the field directly, which works because mFactory is public on the fragment.
   */
  public static void injectMFactory(SettingUserInfoEntranceFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
