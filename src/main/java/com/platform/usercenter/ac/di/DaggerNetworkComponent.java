/*
 * Builds the NetworkComponent from a required CoreNetworkModule. The builder checks that the
 * module is set. The component wraps the module's factory in DoubleCheck, so provideRetrofit runs
 * at most once per component.
 */
package com.platform.usercenter.ac.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/** Generated-form Dagger component of NetworkComponent over CoreNetworkModule; one Retrofit each. */
public final class DaggerNetworkComponent implements NetworkComponent {
  private Provider<Retrofit> provideRetrofitProvider;

  private DaggerNetworkComponent(CoreNetworkModule coreNetworkModuleParam) {
    // DoubleCheck initialises lazily and thread-safely, then caches the first Retrofit, so later
    // getRetrofit calls return that same object.
    this.provideRetrofitProvider = DoubleCheck.provider(CoreNetworkModule_ProvideRetrofitFactory.create(coreNetworkModuleParam));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Retrofit getRetrofit() {
    return provideRetrofitProvider.get();
  }

  public static final class Builder {
    private CoreNetworkModule coreNetworkModule;

    private Builder() {
    }

    public Builder coreNetworkModule(CoreNetworkModule coreNetworkModule) {
      this.coreNetworkModule = Preconditions.checkNotNull(coreNetworkModule);
      return this;
    }

    public NetworkComponent build() {
      // Throws IllegalStateException when coreNetworkModule was never called on the builder.
      Preconditions.checkBuilderRequirement(coreNetworkModule, CoreNetworkModule.class);
      return new DaggerNetworkComponent(coreNetworkModule);
    }
  }
}
