/*
 * Builds a VerifyViewModelFactory from a map of view-model classes to providers. The map comes
 * from its own provider on each get(), so each factory receives whatever map that provider returns
 * at that moment.
 */
package com.platform.usercenter.verify.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

public final class VerifyViewModelFactory_Factory implements Provider<VerifyViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public VerifyViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public VerifyViewModelFactory get() {
    return newInstance(viewModelsProvider.get());
  }

  public static VerifyViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new VerifyViewModelFactory_Factory(viewModelsProvider);
  }

  /**
   * For a map already at hand: it is passed to the constructor as is, with no provider call.
   */
  public static VerifyViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return new VerifyViewModelFactory(viewModels);
  }
}
