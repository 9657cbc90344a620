/*
 * Dagger members injector for RefreshToken: injectMembers takes an IRefreshTokenRepository from
 * the provider on each call and stores it in the public mRefreshTokenRepository field. The static
 * injectMRefreshTokenRepository sets that field directly for a component that already holds the
 * repository.
 */
package com.platform.usercenter;

import dagger.MembersInjector;

import com.platform.usercenter.repository.IRefreshTokenRepository;

import javax.inject.Provider;

public final class RefreshToken_MembersInjector implements MembersInjector<RefreshToken> {
  private final Provider<IRefreshTokenRepository> mRefreshTokenRepositoryProvider;

  public RefreshToken_MembersInjector(
      Provider<IRefreshTokenRepository> mRefreshTokenRepositoryProvider) {
    this.mRefreshTokenRepositoryProvider = mRefreshTokenRepositoryProvider;
  }

  public static MembersInjector<RefreshToken> create(
      Provider<IRefreshTokenRepository> mRefreshTokenRepositoryProvider) {
    return new RefreshToken_MembersInjector(mRefreshTokenRepositoryProvider);
  }

  @Override
  public void injectMembers(RefreshToken instance) {
    injectMRefreshTokenRepository(instance, mRefreshTokenRepositoryProvider.get());
  }

  public static void injectMRefreshTokenRepository(
      RefreshToken instance, IRefreshTokenRepository mRefreshTokenRepository) {
    instance.mRefreshTokenRepository = mRefreshTokenRepository;
  }
}
