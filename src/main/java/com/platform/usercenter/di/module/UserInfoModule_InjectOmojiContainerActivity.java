/*
 * Pairs an injector subcomponent typed to OmojiContainerActivity with an abstract method exposing
 * its Factory as a wildcard AndroidInjector.Factory, so inject and create keep AndroidInjector's
 * generic signatures; the class cannot be instantiated.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.ui.OmojiContainerActivity;

public abstract class UserInfoModule_InjectOmojiContainerActivity {
  private UserInfoModule_InjectOmojiContainerActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OmojiContainerActivitySubcomponent.Factory builder);

  public interface OmojiContainerActivitySubcomponent extends AndroidInjector<OmojiContainerActivity> {
    public interface Factory extends AndroidInjector.Factory<OmojiContainerActivity> {
    }
  }
}
