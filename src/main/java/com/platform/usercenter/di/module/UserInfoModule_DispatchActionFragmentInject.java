/*
 * Declares the dagger-android subcomponent that injects DispatchActionFragment, and binds its
 * nested Factory as a wildcard AndroidInjector.Factory so the fragment can be injected through the
 * generic AndroidInjector path.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ui.empty.DispatchActionFragment;

import dagger.android.AndroidInjector;

/**
 * @see dagger.android.AndroidInjector
 */
public abstract class UserInfoModule_DispatchActionFragmentInject {
  private UserInfoModule_DispatchActionFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DispatchActionFragmentSubcomponent.Factory builder);

  public interface DispatchActionFragmentSubcomponent extends AndroidInjector<DispatchActionFragment> {
    interface Factory extends AndroidInjector.Factory<DispatchActionFragment> {}
  }
}
