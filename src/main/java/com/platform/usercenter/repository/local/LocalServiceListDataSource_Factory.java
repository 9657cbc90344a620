/*
 * Dagger factory that builds a LocalServiceListDataSource in two steps: four Boolean flags go
 * through the constructor, then the pad flag is written into a field through the members injector.
 * get() keeps that order, so the field is set only after construction finishes, and anything the
 * constructor reads from mIsPad comes before the injected value.
 */
package com.platform.usercenter.repository.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalServiceListDataSource_Factory implements Factory<LocalServiceListDataSource> {
  private final Provider<Boolean> isExpProvider;

  private final Provider<Boolean> isOpenProvider;

  private final Provider<Boolean> hasNeedScreenPassProvider;

  private final Provider<Boolean> isEuropeProvider;

  /**
   * Kept apart from the other four providers because its value goes into a field rather than into
   * the constructor.
   */
  private final Provider<Boolean> mIsPadProvider;

  public LocalServiceListDataSource_Factory(Provider<Boolean> isExpProvider,
      Provider<Boolean> isOpenProvider, Provider<Boolean> hasNeedScreenPassProvider,
      Provider<Boolean> isEuropeProvider, Provider<Boolean> mIsPadProvider) {
    this.isExpProvider = isExpProvider;
    this.isOpenProvider = isOpenProvider;
    this.hasNeedScreenPassProvider = hasNeedScreenPassProvider;
    this.isEuropeProvider = isEuropeProvider;
    this.mIsPadProvider = mIsPadProvider;
  }

  @Override
  public LocalServiceListDataSource get() {
    // Arguments must follow the constructor order isExp, isOpen, hasNeedScreenPass, isEurope;
    // since all are Boolean, swapping two providers would still compile and quietly mix up the
    // flags.
    LocalServiceListDataSource instance = 
        newInstance(
            isExpProvider.get(),
            isOpenProvider.get(),
            hasNeedScreenPassProvider.get(),
            isEuropeProvider.get());
    // Runs after construction by calling the static helper directly, without building a
    // MembersInjector; the provider value is unboxed, so a null throws NullPointerException, as it
    // does for the four values above.
    LocalServiceListDataSource_MembersInjector.injectMIsPad(instance, mIsPadProvider.get());
    return instance;
  }

  public static LocalServiceListDataSource_Factory create(Provider<Boolean> isExpProvider,
      Provider<Boolean> isOpenProvider, Provider<Boolean> hasNeedScreenPassProvider,
      Provider<Boolean> isEuropeProvider, Provider<Boolean> mIsPadProvider) {
    return new LocalServiceListDataSource_Factory(isExpProvider, isOpenProvider, hasNeedScreenPassProvider, isEuropeProvider, mIsPadProvider);
  }

  /**
   * Sets only the constructor flags; a caller using this alone must set mIsPad itself, for example
   * through injectMIsPad.
   */
  public static LocalServiceListDataSource newInstance(boolean isExp, boolean isOpen,
      boolean hasNeedScreenPass, boolean isEurope) {
    return new LocalServiceListDataSource(isExp, isOpen, hasNeedScreenPass, isEurope);
  }
}
