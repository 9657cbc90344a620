/*
 * Does the same for FeedBackFragment: a subcomponent interface extends
 * AndroidInjector<FeedBackFragment>, and bindAndroidInjectorFactory binds its nested Factory as
 * AndroidInjector.Factory<?>.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ui.FeedBackFragment;

import dagger.android.AndroidInjector;

/**
 * @see dagger.android.AndroidInjector
 */
public abstract class UserInfoModule_FeedBackFragmentInject {
  private UserInfoModule_FeedBackFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FeedBackFragmentSubcomponent.Factory builder);

  public interface FeedBackFragmentSubcomponent extends AndroidInjector<FeedBackFragment> {
    interface Factory extends AndroidInjector.Factory<FeedBackFragment> {}
  }
}
