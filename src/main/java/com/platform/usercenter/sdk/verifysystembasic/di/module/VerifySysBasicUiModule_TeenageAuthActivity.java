/*
 * Declares an AndroidInjector subcomponent for TeenageAuthActivity and an abstract method mapping
 * its Factory to a wildcard AndroidInjector.Factory. The class keeps no state.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageAuthActivity;

/**
 * This class represents a declaring module for subcomponent {@link TeenageAuthActivitySubcomponent}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class VerifySysBasicUiModule_TeenageAuthActivity {
  // The private constructor keeps the class from being instantiated.
  private VerifySysBasicUiModule_TeenageAuthActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TeenageAuthActivitySubcomponent.Factory builder);

  public interface TeenageAuthActivitySubcomponent extends AndroidInjector<TeenageAuthActivity> {
    interface Factory extends AndroidInjector.Factory<TeenageAuthActivity> {}
  }
}
