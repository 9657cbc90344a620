/*
 * Declares an AndroidInjector subcomponent for VerifySysCheckEnvFragment and an abstract binding
 * that exposes its Factory as a wildcard AndroidInjector.Factory. It holds no fields or logic.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySysCheckEnvFragment;

/**
 * This class represents a declaring module for subcomponent {@link VerifySysCheckEnvFragmentSubcomponent}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class VerifySysBasicUiModule_VerifySysCheckEnvFragmentInject {
  private VerifySysBasicUiModule_VerifySysCheckEnvFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerifySysCheckEnvFragmentSubcomponent.Factory builder);

  public interface VerifySysCheckEnvFragmentSubcomponent extends AndroidInjector<VerifySysCheckEnvFragment> {
    /**
     * Only narrows AndroidInjector.Factory to this fragment type; it adds no methods.
     */
    interface Factory extends AndroidInjector.Factory<VerifySysCheckEnvFragment> {}
  }
}
