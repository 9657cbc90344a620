/*
 * Dagger factory for IUserDataSource that gathers three dependencies, an Android Context, an
 * IStorageRepository and an ILoginRecordRepository, and passes them to
 * RepositoryModule.provideUserDataSource. The constructor and create only store the providers, and
 * nothing is resolved until get. get pulls all three and delegates to the static method, which
 * checks the module's result for null.
 */
package com.platform.usercenter.di.module;

import android.content.Context;

import com.platform.usercenter.ac.storage.repository.IStorageRepository;
import com.platform.usercenter.repository.ILoginRecordRepository;
import com.platform.usercenter.repository.IUserDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUserDataSourceFactory implements Provider<IUserDataSource> {
    private final RepositoryModule module;

    private final Provider<Context> contextProvider;

    private final Provider<IStorageRepository> repositoryProvider;

    private final Provider<ILoginRecordRepository> loginRecordRepositoryProvider;

    public RepositoryModule_ProvideUserDataSourceFactory(RepositoryModule module,
            Provider<Context> contextProvider, Provider<IStorageRepository> repositoryProvider,
            Provider<ILoginRecordRepository> loginRecordRepositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.loginRecordRepositoryProvider = loginRecordRepositoryProvider;
    }

    public static RepositoryModule_ProvideUserDataSourceFactory create(RepositoryModule module,
            Provider<Context> contextProvider, Provider<IStorageRepository> repositoryProvider,
            Provider<ILoginRecordRepository> loginRecordRepositoryProvider) {
        return new RepositoryModule_ProvideUserDataSourceFactory(module, contextProvider, repositoryProvider, loginRecordRepositoryProvider);
    }

    public static IUserDataSource provideUserDataSource(RepositoryModule module, Context context,
            IStorageRepository repository, ILoginRecordRepository loginRecordRepository) {
        // The argument order matches the module method: context, then storage repository, then
        // login record repository. A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideUserDataSource(context, repository, loginRecordRepository));
    }

    @Override
    public IUserDataSource get() {
        // Java evaluates the three provider calls left to right, so the Context is resolved first;
        // if any provider throws, the module is never called.
        return provideUserDataSource(module, contextProvider.get(), repositoryProvider.get(), loginRecordRepositoryProvider.get());
    }
}
