/*
 * Supplies the active SIM subscription list: each get() takes a Context from the context provider
 * and passes it, with the module, to AppModule.getSimInfo.
 */
package com.platform.usercenter.core.di.module;

import android.content.Context;
import android.telephony.SubscriptionInfo;

import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class AppModule_GetSimInfoFactory implements Provider<List<SubscriptionInfo>> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_GetSimInfoFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public List<SubscriptionInfo> get() {
    return getSimInfo(module, contextProvider.get());
  }

  public static AppModule_GetSimInfoFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_GetSimInfoFactory(module, contextProvider);
  }

  public static List<SubscriptionInfo> getSimInfo(AppModule instance, Context context) {
    // checkNotNull throws on a null result, but every path of AppModule.getSimInfo returns a list,
    // empty when it cannot query.
    return Preconditions.checkNotNull(instance.getSimInfo(context));
  }
}
