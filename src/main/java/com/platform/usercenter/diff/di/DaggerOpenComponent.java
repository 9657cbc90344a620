/*
 * Dagger component that builds a LogoutRepository from the parent HtClientComponent's storage
 * repository and injects it into LogoutDialogActivity. The Builder needs the parent component
 * before build succeeds. Every inject call creates a fresh repository instance.
 */
package com.platform.usercenter.diff.di;

import com.platform.usercenter.core.di.component.HtClientComponent;
import com.platform.usercenter.diff.di.module.ApkRepositoryModule;
import com.platform.usercenter.diff.logout.LogoutDialogActivity;
import com.platform.usercenter.diff.logout.LogoutDialogActivity_MembersInjector;
import com.platform.usercenter.diff.repository.LogoutRepository;

import dagger.internal.Preconditions;

public final class DaggerOpenComponent implements OpenComponent {
    private final HtClientComponent htClientComponent;
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private HtClientComponent htClientComponent;
        private Builder() {
        }
        @Deprecated
        public Builder apkRepositoryModule(ApkRepositoryModule module) {
            Preconditions.checkNotNull(module);
            return this;
        }
        public Builder htClientComponent(HtClientComponent component) {
            // Stores the parent component after a null check. This is the only dependency build
            // needs.
            this.htClientComponent = Preconditions.checkNotNull(component);
            return this;
        }
        public OpenComponent build() {
            // Throws if htClientComponent was never set on the builder, so a component cannot
            // exist without its parent.
            Preconditions.checkBuilderRequirement(this.htClientComponent, HtClientComponent.class);
            return new DaggerOpenComponent(this.htClientComponent);
        }
    }
    private DaggerOpenComponent(HtClientComponent htClientComponent) {
        this.htClientComponent = htClientComponent;
    }
    private LogoutRepository logoutRepository() {
        // Fails fast if the parent component returns a null storage repository. No instance is
        // cached, so each call constructs a new LogoutRepository.
        return new LogoutRepository(Preconditions.checkNotNullFromComponent(htClientComponent.storageRepository()));
    }
    @Override
    public void inject(LogoutDialogActivity activity) {
        injectLogoutDialogActivity(activity);
    }

    private LogoutDialogActivity injectLogoutDialogActivity(LogoutDialogActivity instance) {
        // Assigns the repository to the activity's field through its generated members injector.
        LogoutDialogActivity_MembersInjector.injectMILogoutRepository(instance, logoutRepository());
        return instance;
    }
}
