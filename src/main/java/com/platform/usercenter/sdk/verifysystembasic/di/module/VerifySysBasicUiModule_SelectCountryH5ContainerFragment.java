/*
 * Declares an AndroidInjector subcomponent for SelectCountryH5ContainerFragment, along with an
 * abstract binding that exposes its typed Factory as a wildcard AndroidInjector.Factory. There are
 * no fields or logic.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.sdk.verifysystembasic.webview.executor.SelectCountryH5ContainerFragment;

/**
 * This class represents a declaring module for subcomponent {@link SelectCountryH5ContainerFragmentSubcomponent}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class VerifySysBasicUiModule_SelectCountryH5ContainerFragment {
  private VerifySysBasicUiModule_SelectCountryH5ContainerFragment() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectCountryH5ContainerFragmentSubcomponent.Factory builder);

  // Adds no methods; inject comes from AndroidInjector, typed to this fragment.
  public interface SelectCountryH5ContainerFragmentSubcomponent extends AndroidInjector<SelectCountryH5ContainerFragment> {
    interface Factory extends AndroidInjector.Factory<SelectCountryH5ContainerFragment> {}
  }
}
