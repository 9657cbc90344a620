/*
 * Fills the injectable fields of an already created VerifyProvider: a repository plus two
 * integers, width and height. Each value comes from its own Provider. injectMembers pulls one
 * value from each provider per call and passes it to a static setter that writes straight into the
 * instance field, so those fields cannot be private. The static setters can also be called alone
 * to set a single field.
 */
package com.platform.usercenter.verify.provider;

import com.platform.usercenter.verify.repository.IVerifyRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyProvider_MembersInjector implements MembersInjector<VerifyProvider> {
  private final Provider<IVerifyRepository> mVerifyRepositoryProvider;

  /**
   * Width and height are separate Provider<Integer> bindings, and each get() result is unboxed to
   * int when passed on, so a provider that returned null would throw NullPointerException.
   */
  private final Provider<Integer> widthProvider;

  private final Provider<Integer> heightProvider;

  public VerifyProvider_MembersInjector(Provider<IVerifyRepository> mVerifyRepositoryProvider,
                                        Provider<Integer> widthProvider,
                                        Provider<Integer> heightProvider) {
    this.mVerifyRepositoryProvider = mVerifyRepositoryProvider;
    this.widthProvider = widthProvider;
    this.heightProvider = heightProvider;
  }

  public static MembersInjector<VerifyProvider> create(
      Provider<IVerifyRepository> mVerifyRepositoryProvider, Provider<Integer> widthProvider,
      Provider<Integer> heightProvider) {
    return new VerifyProvider_MembersInjector(mVerifyRepositoryProvider, widthProvider, heightProvider);
  }

  public static void injectHeight(VerifyProvider instance, int height) {
    instance.height = height;
  }

  public static void injectMVerifyRepository(VerifyProvider instance,
      IVerifyRepository mVerifyRepository) {
    instance.mVerifyRepository = mVerifyRepository;
  }

  public static void injectWidth(VerifyProvider instance, int width) {
    instance.width = width;
  }

  @Override
  public void injectMembers(VerifyProvider instance) {
    // Each provider is asked once per injected instance, in the order repository, width, height.
    // Whether instances share values depends on how those providers are scoped.
    injectMVerifyRepository(instance, mVerifyRepositoryProvider.get());
    injectWidth(instance, widthProvider.get());
    injectHeight(instance, heightProvider.get());
  }
}
