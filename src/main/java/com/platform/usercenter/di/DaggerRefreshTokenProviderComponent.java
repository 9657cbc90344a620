/*
 * Fills a RefreshToken's repository field from a small graph whose only outside inputs are a
 * CoreComponent and a DiffRepositoryModule. The Builder must be given a CoreComponent before
 * build, while the module is optional and created when absent. Each inject call goes from inject
 * to the repository and then to the remote data source. Retrofit and the storage repository are
 * read from the CoreComponent during that call.
 */
package com.platform.usercenter.di;

import com.platform.usercenter.RefreshToken;
import com.platform.usercenter.RefreshToken_MembersInjector;
import com.platform.usercenter.ac.storage.di.CoreComponent;
import com.platform.usercenter.di.module.DiffRepositoryModule;
import com.platform.usercenter.di.module.DiffRepositoryModule_ProvideRefreshTokenDataSourceFactory;
import com.platform.usercenter.repository.RefreshTokenRepository;
import com.platform.usercenter.repository.RefreshTokenRepository_Factory;
import com.platform.usercenter.repository.remote.RefreshTokenDataSource;

import dagger.internal.Preconditions;

public final class DaggerRefreshTokenProviderComponent implements RefreshTokenProviderComponent {
    /**
     * Supplies Retrofit and the storage repository, both read again on every injection rather than
     * once at build.
     */
    private final CoreComponent coreComponent;

    private final DiffRepositoryModule diffRepositoryModule;

    private DaggerRefreshTokenProviderComponent(DiffRepositoryModule diffRepositoryModuleParam, CoreComponent coreComponentParam) {

        this.diffRepositoryModule = diffRepositoryModuleParam;
        this.coreComponent = coreComponentParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    private RefreshToken injectRefreshToken(RefreshToken instance) {
        // The member injector receives a repository built during this call.
        RefreshToken_MembersInjector.injectMRefreshTokenRepository(instance, refreshTokenRepository());
        return instance;
    }

    private RefreshTokenRepository refreshTokenRepository() {
        // Arguments run left to right, so Retrofit is read before storageRepository. A null
        // storage repository throws NullPointerException here, and no field keeps the result.
        return RefreshTokenRepository_Factory.newInstance(remoteRefreshTokenDataSource(), Preconditions.checkNotNullFromComponent(coreComponent.storageRepository()));
    }

    private RefreshTokenDataSource remoteRefreshTokenDataSource() {
        // A null Retrofit from the CoreComponent stops injection before the module's provider
        // method is called.
        return DiffRepositoryModule_ProvideRefreshTokenDataSourceFactory.provideRefreshTokenDataSource(diffRepositoryModule, Preconditions.checkNotNullFromComponent(coreComponent.getRetrofit()));
    }

    @Override
    public void inject(RefreshToken refreshToken) {
        injectRefreshToken(refreshToken);
    }

    public static final class Builder {
        private DiffRepositoryModule diffRepositoryModule;

        private CoreComponent coreComponent;

        private Builder() {
        }

        public RefreshTokenProviderComponent build() {
            if (diffRepositoryModule == null) {
                // Optional dependency: a new default module is used when none was set.
                this.diffRepositoryModule = new DiffRepositoryModule();
            }
            // CoreComponent is required, and building without it throws IllegalStateException.
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);

            return new DaggerRefreshTokenProviderComponent(diffRepositoryModule, coreComponent);
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public Builder diffRepositoryModule(DiffRepositoryModule diffRepositoryModule) {
            // Null is rejected with NullPointerException, so to get the default module, leave this
            // call out.
            this.diffRepositoryModule = Preconditions.checkNotNull(diffRepositoryModule);
            return this;
        }
    }
}
