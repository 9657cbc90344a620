/*
 * Wires the user-center data layer. A nested abstract module aliases each repository interface to
 * its concrete class, while the outer module builds data sources. Remote data sources wrap API
 * interfaces created from the injected Retrofit and carry the @Remote qualifier; the @Local user
 * data source combines the context, the @Local storage repository and the login record repository.
 * None of the provide methods has a scope annotation, so each request builds new objects, except
 * AppExecutors, which comes from AppExecutors.getInstance.
 */
package com.platform.usercenter.di.module;

import android.content.Context;

import com.platform.usercenter.ac.di.Local;
import com.platform.usercenter.ac.di.Remote;
import com.platform.usercenter.ac.storage.repository.IStorageRepository;
import com.platform.usercenter.api.CheckBindScreenApi;
import com.platform.usercenter.api.ConfigApi;
import com.platform.usercenter.api.LoginApi;
import com.platform.usercenter.api.RegisterApi;
import com.platform.usercenter.api.ThirdAccountApi;
import com.platform.usercenter.api.UpdatePrivacyAuthorizationStatusApi;
import com.platform.usercenter.api.UpgradeApi;
import com.platform.usercenter.api.VerifyApi;
import com.platform.usercenter.basic.core.mvvm.AppExecutors;
import com.platform.usercenter.repository.BiometricBindRepository;
import com.platform.usercenter.repository.CheckBindScreenPassRepository;
import com.platform.usercenter.repository.ComponentConfigRepository;
import com.platform.usercenter.repository.ConfigRepository;
import com.platform.usercenter.repository.GetOtpTypeRepository;
import com.platform.usercenter.repository.GetUrlRepository;
import com.platform.usercenter.repository.IBiometricBindRepository;
import com.platform.usercenter.repository.ICheckBindScreenPassRepository;
import com.platform.usercenter.repository.IComponentConfigRepository;
import com.platform.usercenter.repository.IConfigRepository;
import com.platform.usercenter.repository.IGetOtpTypeRepository;
import com.platform.usercenter.repository.IGetUrlRepository;
import com.platform.usercenter.repository.ILoginRecordRepository;
import com.platform.usercenter.repository.ILoginRepository;
import com.platform.usercenter.repository.IRegisterRepository;
import com.platform.usercenter.repository.IThridAccountRepository;
import com.platform.usercenter.repository.ITrafficRepository;
import com.platform.usercenter.repository.IUpdatePrivacyRepository;
import com.platform.usercenter.repository.IUpgradeRepository;
import com.platform.usercenter.repository.IUserDataSource;
import com.platform.usercenter.repository.IUserRepository;
import com.platform.usercenter.repository.IVerifyInfoRepository;
import com.platform.usercenter.repository.LoginRecordRepository;
import com.platform.usercenter.repository.LoginRepository;
import com.platform.usercenter.repository.RegisterRepository;
import com.platform.usercenter.repository.ThirdAccountRepository;
import com.platform.usercenter.repository.TrafficRepository;
import com.platform.usercenter.repository.UpdatePrivacyRepository;
import com.platform.usercenter.repository.UpgradeRepository;
import com.platform.usercenter.repository.UserRepository;
import com.platform.usercenter.repository.VerifyInfoRepository;
import com.platform.usercenter.repository.local.LocalUserDataSource;
import com.platform.usercenter.repository.remote.RemoteCheckScreenDataSource;
import com.platform.usercenter.repository.remote.RemoteConfigDataSource;
import com.platform.usercenter.repository.remote.RemoteGetBusinessDataSource;
import com.platform.usercenter.repository.remote.RemoteLoginDataSource;
import com.platform.usercenter.repository.remote.RemoteRegisterDataSource;
import com.platform.usercenter.repository.remote.RemoteThirdAccountDataSource;
import com.platform.usercenter.repository.remote.RemoteUpdatePrivacyDataSource;
import com.platform.usercenter.repository.remote.RemoteUpgradeDataSource;
import com.platform.usercenter.repository.remote.RemoteVerifyInfoDataSource;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

@Module
public class RepositoryModule {

    @Provides
    public AppExecutors provideAppExecutors() {
        // Delegates to getInstance instead of constructing, so the graph hands out whatever that
        // accessor returns; the factory's null check turns a null result into a
        // NullPointerException.
        return AppExecutors.getInstance();
    }

    @Module
    public abstract static class BaseRepositoryModuleBinds {

        private BaseRepositoryModuleBinds() {}

        @Binds
        public abstract IUserRepository bindUserRepository(UserRepository repository);

        @Binds
        public abstract ITrafficRepository bindTrafficRepository(TrafficRepository repository);

        @Binds
        public abstract ILoginRepository bindLoginRepository(LoginRepository repository);

        @Binds
        public abstract IComponentConfigRepository bindComponentConfigRepository(ComponentConfigRepository repository);

        @Binds
        public abstract IGetUrlRepository bindGetBusinessRepository(GetUrlRepository repository);

        @Binds
        public abstract IRegisterRepository bindRegisterRepository(RegisterRepository repository);

        @Binds
        public abstract IUpgradeRepository bindUpgradeRepository(UpgradeRepository repository);

        @Binds
        public abstract IVerifyInfoRepository bindVerifyInfoRepository(VerifyInfoRepository repository);

        @Binds
        public abstract IBiometricBindRepository biometricBindRepository(BiometricBindRepository repository);

        @Binds
        public abstract IUpdatePrivacyRepository bindPrivacyRepository(UpdatePrivacyRepository repository);

        /**
         * This ILoginRecordRepository binding is also what provideUserDataSource receives, so the
         * local user data source depends on LoginRecordRepository.
         */
        @Binds
        public abstract ILoginRecordRepository loginRecordRepository(LoginRecordRepository repository);

        @Binds
        public abstract IConfigRepository bindConfigRepository(ConfigRepository repository);
        @Binds
        public abstract IGetOtpTypeRepository bindGetOtpTypeRepository(GetOtpTypeRepository repository);

        @Binds
        public abstract IThridAccountRepository bindThirdAccountRepository(ThirdAccountRepository repository);

        @Binds
        public abstract ICheckBindScreenPassRepository bindCheckBindScreenPassRepository(CheckBindScreenPassRepository repository);
    }

    @Local
    @Provides
    public IUserDataSource provideUserDataSource(Context context, @Local IStorageRepository repository,
                                                 ILoginRecordRepository recordRepository) {
        return new LocalUserDataSource(context, repository, recordRepository);
    }

    @Remote
    @Provides
    public RemoteLoginDataSource provideRemoteLoginDataSource(Retrofit retrofit) {
        // Remote data sources follow one pattern: retrofit.create builds a proxy for the API
        // interface, and the wrapper is returned under @Remote, so injection sites must use the
        // same qualifier.
        return new RemoteLoginDataSource(retrofit.create(LoginApi.class));
    }

    @Provides
    public ConfigApi provideConfigApi(Retrofit retrofit) {
        // Exposed unqualified so that provideRemoteGetBusinessApi can take ConfigApi as a
        // parameter.
        return retrofit.create(ConfigApi.class);
    }

    @Remote
    @Provides
    public RemoteConfigDataSource provideRemoteConfigDataSource(Retrofit retrofit) {
        // Creates its own ConfigApi from Retrofit rather than taking the provided one, so this
        // data source and RemoteGetBusinessDataSource each get a separate ConfigApi proxy from the
        // same Retrofit binding.
        return new RemoteConfigDataSource(retrofit.create(ConfigApi.class));
    }

    @Remote
    @Provides
    public RemoteGetBusinessDataSource provideRemoteGetBusinessApi(ConfigApi api) {
        // Receives ConfigApi through provideConfigApi, so it shares that binding's null check and
        // Retrofit source.
        return new RemoteGetBusinessDataSource(api);
    }

    @Remote
    @Provides
    public RemoteRegisterDataSource provideRemoteRegisterDataSource(Retrofit retrofit) {
        return new RemoteRegisterDataSource(retrofit.create(RegisterApi.class));
    }

    @Remote
    @Provides
    public RemoteUpgradeDataSource provideRemoteUpgradeDataSource(Retrofit retrofit) {
        return new RemoteUpgradeDataSource(retrofit.create(UpgradeApi.class));
    }

    @Remote
    @Provides
    public RemoteVerifyInfoDataSource provideRemoteVerifyInfoDataSource(Retrofit retrofit) {
        return new RemoteVerifyInfoDataSource(retrofit.create(VerifyApi.class));
    }

    @Remote
    @Provides
    public RemoteUpdatePrivacyDataSource provideUpdatePrivacyDataSource(Retrofit retrofit) {
        // Built on UpdatePrivacyAuthorizationStatusApi and returned under @Remote like the other
        // remote sources.
        return new RemoteUpdatePrivacyDataSource(retrofit.create(UpdatePrivacyAuthorizationStatusApi.class));
    }

    @Remote
    @Provides
    public RemoteThirdAccountDataSource provideRemoteThirdAccountDataSource(Retrofit retrofit) {
        return new RemoteThirdAccountDataSource(retrofit.create(ThirdAccountApi.class));
    }

    @Remote
    @Provides
    public RemoteCheckScreenDataSource provideRemoteCheckScreenDataSource(Retrofit retrofit) {
        // Because the method is unscoped, each injection of RemoteCheckScreenDataSource gets a new
        // CheckBindScreenApi proxy.
        return new RemoteCheckScreenDataSource(retrofit.create(CheckBindScreenApi.class));
    }
}
