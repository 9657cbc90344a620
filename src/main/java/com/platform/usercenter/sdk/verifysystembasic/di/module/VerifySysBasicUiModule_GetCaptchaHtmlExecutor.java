/*
 * Declares an AndroidInjector subcomponent for GetCaptchaExecutor. It adds an abstract method that
 * binds that subcomponent's Factory as a generic AndroidInjector.Factory, and it holds no state.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.sdk.verifysystembasic.webview.executor.GetCaptchaExecutor;

/**
 * This class represents a declaring module for subcomponent {@link GetCaptchaExecutorSubcomponent}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class VerifySysBasicUiModule_GetCaptchaHtmlExecutor {
  // Private and never called, so the class exists only as a declaration.
  private VerifySysBasicUiModule_GetCaptchaHtmlExecutor() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GetCaptchaExecutorSubcomponent.Factory builder);

  public interface GetCaptchaExecutorSubcomponent extends AndroidInjector<GetCaptchaExecutor> {
    interface Factory extends AndroidInjector.Factory<GetCaptchaExecutor> {}
  }
}
