/*
 * Declares an AndroidInjector subcomponent for TeenageFragment plus an abstract binding of its
 * Factory to AndroidInjector.Factory. The class has no state or behaviour of its own.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageFragment;

/**
 * This class represents a declaring module for subcomponent {@link TeenageFragmentSubcomponent}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class VerifySysBasicUiModule_TeenageFragment {
  private VerifySysBasicUiModule_TeenageFragment() {}

  // Its argument is the fragment's typed Factory; its return type erases that to a wildcard.
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TeenageFragmentSubcomponent.Factory builder);

  public interface TeenageFragmentSubcomponent extends AndroidInjector<TeenageFragment> {
    interface Factory extends AndroidInjector.Factory<TeenageFragment> {}
  }
}
