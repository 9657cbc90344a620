/*
 * Builds UserInfoViewModelFactory for dependency injection from a provider of the
 * class-to-provider map. get() reads the map provider once per call and passes the map to
 * newInstance, which runs the constructor. create() builds this factory, and newInstance can be
 * called directly with a map. The providers inside the map are not called here; the created
 * factory only stores them.
 */
package com.platform.usercenter.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserInfoViewModelFactory_Factory implements Provider<UserInfoViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public UserInfoViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public UserInfoViewModelFactory get() {
    return newInstance(viewModelsProvider.get());
  }

  public static UserInfoViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new UserInfoViewModelFactory_Factory(viewModelsProvider);
  }

  public static UserInfoViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return new UserInfoViewModelFactory(viewModels);
  }
}
