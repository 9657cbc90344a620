/*
 * Declares an AndroidInjector subcomponent for VerifySysMainFragment, with an abstract method
 * binding its typed Factory as AndroidInjector.Factory. It has no state.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySysMainFragment;

/**
 * This class represents a declaring module for subcomponent {@link VerifySysMainFragmentSubcomponent}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class VerifySysBasicUiModule_VerifySysMainFragmentInject {
  private VerifySysBasicUiModule_VerifySysMainFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerifySysMainFragmentSubcomponent.Factory builder);

  // Adds nothing beyond AndroidInjector, whose inject is typed to VerifySysMainFragment.
  public interface VerifySysMainFragmentSubcomponent extends AndroidInjector<VerifySysMainFragment> {
    interface Factory extends AndroidInjector.Factory<VerifySysMainFragment> {}
  }
}
