/*
 * Declares an AndroidInjector subcomponent for VerifySystemBasicMainActivity and an abstract
 * method that binds its Factory as a wildcard AndroidInjector.Factory. The class carries no state.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySystemBasicMainActivity;

/**
 * This class represents a declaring module for subcomponent {@link VerifySystemBasicMainActivitySubcomponent}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class VerifySysBasicUiModule_VerifySystemBasicMainActivity {
  // Private and unused by design, so no instance can exist.
  private VerifySysBasicUiModule_VerifySystemBasicMainActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerifySystemBasicMainActivitySubcomponent.Factory builder);

  public interface VerifySystemBasicMainActivitySubcomponent extends AndroidInjector<VerifySystemBasicMainActivity> {
    interface Factory extends AndroidInjector.Factory<VerifySystemBasicMainActivity> {}
  }
}
