/*
 * Dagger factory for the signed package-name String. get takes the package name from
 * packageNameProvider and passes it through the static method to
 * UserInfoConfigModule.providePackageNameMd5.
 */
package com.platform.usercenter.di.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoConfigModule_ProvidePackageNameMd5Factory implements Provider<String> {
    private final UserInfoConfigModule module;

    private final Provider<String> packageNameProvider;

    public UserInfoConfigModule_ProvidePackageNameMd5Factory(UserInfoConfigModule module,
            Provider<String> packageNameProvider) {
        this.module = module;
        this.packageNameProvider = packageNameProvider;
    }

    public static UserInfoConfigModule_ProvidePackageNameMd5Factory create(
            UserInfoConfigModule module, Provider<String> packageNameProvider) {
        return new UserInfoConfigModule_ProvidePackageNameMd5Factory(module, packageNameProvider);
    }

    public static String providePackageNameMd5(UserInfoConfigModule module, String packageName) {
        // The component that calls create decides which String binding feeds packageNameProvider.
        // A null signature throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providePackageNameMd5(packageName));
    }

    @Override
    public String get() {
        return providePackageNameMd5(module, packageNameProvider.get());
    }
}
