/*
 * Binds injection for OpenNoticeFragment, from ui.empty, through a nested subcomponent typed on
 * that class.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.ui.empty.OpenNoticeFragment;

public abstract class BaseLoginRegisterModule_OpenNoticeFragmentInject {
  private BaseLoginRegisterModule_OpenNoticeFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OpenNoticeFragmentSubcomponent.Factory builder);

  public interface OpenNoticeFragmentSubcomponent extends AndroidInjector<OpenNoticeFragment> {

    /**
     * create takes an OpenNoticeFragment and returns the injector for it.
     */
    interface Factory extends AndroidInjector.Factory<OpenNoticeFragment> {
    }
  }
}
